/*
 * Stand-in for the outside library com.apoapsys.astronomy, which no registry serves: altitude
 * above the horizon and azimuth from north through east.
 */
package com.apoapsys.astronomy.coords;

import com.apoapsys.astronomy.math.Angle;

public class Horizon {
	private final Angle altitude;
	private final Angle azimuth;

	public Horizon(Angle altitude, Angle azimuth) {
		this.altitude = altitude;
		this.azimuth = azimuth;
	}

	public Angle getAltitude() {
		return altitude;
	}

	public Angle getAzimuth() {
		return azimuth;
	}
}
