/*
 * Stand-in for the outside library com.apoapsys.astronomy, which no registry serves.
 */
package com.apoapsys.astronomy.math;

public class MathExt {
	public static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}
}
