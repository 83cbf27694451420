/*
 * Stand-in for the outside library com.apoapsys.astronomy, which no registry serves: an
 * observer's latitude or longitude (east positive) in degrees.
 */
package com.apoapsys.astronomy.geo;

public class Coordinate {
	private final double degrees;

	public Coordinate(double degrees) {
		this.degrees = degrees;
	}

	public double getDegrees() {
		return degrees;
	}
}
