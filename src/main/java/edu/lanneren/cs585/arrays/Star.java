/*
 * Holds a star's equatorial position, spectral class and visual magnitude, with no setters, and
 * converts the position on demand to the ecliptic, galactic and horizon frames through the
 * coordinate utility. Nothing is cached, so each conversion call recomputes from the stored
 * equatorial coordinates, and the map converters call one twice per star per paint.
 */
package edu.lanneren.cs585.arrays;

import com.apoapsys.astronomy.coords.CoordinateConversionUtil;
import com.apoapsys.astronomy.coords.Ecliptic;
import com.apoapsys.astronomy.coords.EquatorialRightAscension;
import com.apoapsys.astronomy.coords.Galactic;
import com.apoapsys.astronomy.coords.Horizon;
import com.apoapsys.astronomy.geo.Coordinate;
import com.apoapsys.astronomy.time.DateTime;

public class Star implements CelestialObject {
	private EquatorialRightAscension coordinates;
	private SpectralClassEnum spectralClass;
	private double visualMagnitude;
	
	/**
	 * The class letter is parsed while the arguments are evaluated, so a null, empty or
	 * multi-letter string throws before the null-coordinate check runs.
	 */
	public Star(EquatorialRightAscension coordinates, String spectralClass, double visualMagnitude) {
		this(coordinates, SpectralClassEnum.getSpectralClassFromString(spectralClass), visualMagnitude);
	}
	
	public Star(EquatorialRightAscension coordinates, SpectralClassEnum spectralClass, double visualMagnitude) {
		// Every Star built through these constructors has non-null coordinates, which the
		// conversion methods rely on.
		if(coordinates == null) throw new IllegalArgumentException("Coordinates cannot be null. Star must exist somewhere!");
		this.coordinates = coordinates;
		this.spectralClass = spectralClass;
		this.visualMagnitude = visualMagnitude;
	}
	
	/**
	 * Shares the source star's coordinates object rather than copying it, and is used to wrap
	 * loaded stars as map stars.
	 */
	public Star(Star star) {
		this.coordinates = star.coordinates;
		this.spectralClass = star.spectralClass;
		this.visualMagnitude = star.visualMagnitude;
	}
	
	@Override
	public EquatorialRightAscension getCoordinates() {
		return coordinates;
	}

	/**
	 * This star as seen in ecliptic coordinates
	 * @return
	 */
	public Ecliptic getEclipticCoordinates() {
		Ecliptic eclipticCoords = CoordinateConversionUtil.convertEquatorialRightAscensionToEcliptic(coordinates);
		return eclipticCoords;
	}

	/**
	 * This star as seen from the galactic plane
	 * @return
	 */
	public Galactic getGalacticCoordinates() {
		Galactic galacticCoords = CoordinateConversionUtil.convertEquatorialRightAscensionToGalactic(coordinates);
		return galacticCoords;
	}
	
	/**
	 * This star as seen at the specified location and time
	 * @param datetime
	 * @param latitude
	 * @param longitude
	 * @return
	 */
	public Horizon getHorizonCoordinates(DateTime datetime, Coordinate latitude, Coordinate longitude) {
		// Unlike the other conversions, this result depends on observer time and location as well
		// as the stored position.
		Horizon horizon = CoordinateConversionUtil.convertEquatorialRightAscensionToHorizon(coordinates, datetime, latitude, longitude);
		return horizon;
	}

	/**
	 * This star's spectral class
	 * @return
	 */
	public SpectralClassEnum getSpectralClass() {
		return spectralClass;
	}
	
	/**
	 * The visual magnitude - brightness as seen by the human eye
	 * @return
	 */
	public double getVisualMagnitude() {
		// Lower values are brighter, and the map sorts, filters and sizes stars by this number.
		return visualMagnitude;
	}
}
