/*
 * Stand-in for the outside library com.apoapsys.astronomy, which no registry serves: a position
 * as equatorial right ascension and declination.
 */
package com.apoapsys.astronomy.coords;

import com.apoapsys.astronomy.math.Angle;

public class EquatorialRightAscension {
	private final Angle rightAscension;
	private final Angle declination;

	public EquatorialRightAscension(Angle rightAscension, Angle declination) {
		this.rightAscension = rightAscension;
		this.declination = declination;
	}

	public Angle getRightAscension() {
		return rightAscension;
	}

	public Angle getDeclination() {
		return declination;
	}
}
