/*
 * Stand-in for the outside library com.apoapsys.astronomy, which no registry serves: converts
 * equatorial positions (J2000) to the ecliptic, galactic and horizon frames.
 */
package com.apoapsys.astronomy.coords;

import com.apoapsys.astronomy.geo.Coordinate;
import com.apoapsys.astronomy.math.Angle;
import com.apoapsys.astronomy.time.DateTime;

public class CoordinateConversionUtil {
	/** J2000 mean obliquity of the ecliptic, in degrees. */
	private static final double OBLIQUITY = 23.4392911;
	/** J2000 galactic north pole, and the galactic longitude of the celestial north pole. */
	private static final double GALACTIC_POLE_RA = 192.85948;
	private static final double GALACTIC_POLE_DEC = 27.12825;
	private static final double GALACTIC_LONGITUDE_OF_CELESTIAL_POLE = 122.93192;

	public static Ecliptic convertEquatorialRightAscensionToEcliptic(EquatorialRightAscension coordinates) {
		double ra = coordinates.getRightAscension().getRadians();
		double dec = coordinates.getDeclination().getRadians();
		double e = Math.toRadians(OBLIQUITY);
		double latitude = Math.asin(Math.sin(dec) * Math.cos(e) - Math.cos(dec) * Math.sin(e) * Math.sin(ra));
		double longitude = Math.atan2(Math.sin(ra) * Math.cos(e) + Math.tan(dec) * Math.sin(e), Math.cos(ra));
		return new Ecliptic(Angle.fromDegrees(toSignedDegrees(longitude)), Angle.fromRadians(latitude));
	}

	public static Galactic convertEquatorialRightAscensionToGalactic(EquatorialRightAscension coordinates) {
		double ra = coordinates.getRightAscension().getRadians();
		double dec = coordinates.getDeclination().getRadians();
		double poleDec = Math.toRadians(GALACTIC_POLE_DEC);
		double hourAngle = ra - Math.toRadians(GALACTIC_POLE_RA);
		double latitude = Math.asin(Math.sin(dec) * Math.sin(poleDec) + Math.cos(dec) * Math.cos(poleDec) * Math.cos(hourAngle));
		double longitude = Math.toRadians(GALACTIC_LONGITUDE_OF_CELESTIAL_POLE) - Math.atan2(Math.cos(dec) * Math.sin(hourAngle),
				Math.sin(dec) * Math.cos(poleDec) - Math.cos(dec) * Math.sin(poleDec) * Math.cos(hourAngle));
		return new Galactic(Angle.fromDegrees(toSignedDegrees(longitude)), Angle.fromRadians(latitude));
	}

	/**
	 * The hour angle comes from the Greenwich mean sidereal time of the moment plus the observer's
	 * east longitude; the azimuth is counted from north through east.
	 */
	public static Horizon convertEquatorialRightAscensionToHorizon(EquatorialRightAscension coordinates, DateTime datetime, Coordinate latitude, Coordinate longitude) {
		double greenwichSiderealDegrees = 280.46061837 + 360.98564736629 * (datetime.getJulianDay() - 2451545.0);
		double hourAngle = Math.toRadians(greenwichSiderealDegrees + longitude.getDegrees()) - coordinates.getRightAscension().getRadians();
		double dec = coordinates.getDeclination().getRadians();
		double lat = Math.toRadians(latitude.getDegrees());
		double altitude = Math.asin(Math.sin(lat) * Math.sin(dec) + Math.cos(lat) * Math.cos(dec) * Math.cos(hourAngle));
		double azimuth = Math.atan2(-Math.cos(dec) * Math.sin(hourAngle), Math.sin(dec) * Math.cos(lat) - Math.cos(dec) * Math.sin(lat) * Math.cos(hourAngle));
		double azimuthDegrees = (Math.toDegrees(azimuth) + 360.0) % 360.0;
		return new Horizon(Angle.fromRadians(altitude), Angle.fromDegrees(azimuthDegrees));
	}

	/** An angle in radians as degrees from -180 to +180. */
	private static double toSignedDegrees(double radians) {
		double degrees = Math.toDegrees(radians) % 360.0;
		if(degrees > 180.0) return degrees - 360.0;
		if(degrees < -180.0) return degrees + 360.0;
		return degrees;
	}
}
