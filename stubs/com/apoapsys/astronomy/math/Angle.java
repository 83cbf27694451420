/*
 * Stand-in for the outside library com.apoapsys.astronomy, which no registry serves: an angle
 * kept in degrees.
 */
package com.apoapsys.astronomy.math;

public class Angle {
	private final double degrees;

	private Angle(double degrees) {
		this.degrees = degrees;
	}

	public static Angle fromDegrees(double degrees) {
		return new Angle(degrees);
	}

	public static Angle fromRadians(double radians) {
		return new Angle(Math.toDegrees(radians));
	}

	public double getDegrees() {
		return degrees;
	}

	public double getRadians() {
		return Math.toRadians(degrees);
	}
}
