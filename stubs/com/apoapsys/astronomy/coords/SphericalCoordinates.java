/*
 * Stand-in for the outside library com.apoapsys.astronomy, which no registry serves: the
 * longitude and latitude that the ecliptic and galactic frames share.
 */
package com.apoapsys.astronomy.coords;

import com.apoapsys.astronomy.math.Angle;

public abstract class SphericalCoordinates {
	private final Angle longitude;
	private final Angle latitude;

	protected SphericalCoordinates(Angle longitude, Angle latitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public Angle getLongitude() {
		return longitude;
	}

	public Angle getLatitude() {
		return latitude;
	}
}
