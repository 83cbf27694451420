/*
 * Stand-in for the outside library com.apoapsys.astronomy, which no registry serves: galactic
 * longitude (-180 to +180 degrees) and latitude.
 */
package com.apoapsys.astronomy.coords;

import com.apoapsys.astronomy.math.Angle;

public class Galactic extends SphericalCoordinates {
	public Galactic(Angle longitude, Angle latitude) {
		super(longitude, latitude);
	}
}
