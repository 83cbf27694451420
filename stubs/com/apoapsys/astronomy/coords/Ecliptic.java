/*
 * Stand-in for the outside library com.apoapsys.astronomy, which no registry serves: ecliptic
 * longitude (-180 to +180 degrees) and latitude.
 */
package com.apoapsys.astronomy.coords;

import com.apoapsys.astronomy.math.Angle;

public class Ecliptic extends SphericalCoordinates {
	public Ecliptic(Angle longitude, Angle latitude) {
		super(longitude, latitude);
	}
}
