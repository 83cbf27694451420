/*
 * Stand-in for the outside library com.apoapsys.astronomy, which no registry serves: a moment,
 * given in milliseconds since 1970-01-01 UTC.
 */
package com.apoapsys.astronomy.time;

public class DateTime {
	private final long epochMillis;

	public DateTime(long epochMillis) {
		this.epochMillis = epochMillis;
	}

	/**
	 * Julian day number of this moment; the Unix epoch is JD 2440587.5.
	 */
	public double getJulianDay() {
		return epochMillis / 86400000.0 + 2440587.5;
	}
}
