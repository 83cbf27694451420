/*
 * Common contract for sky objects: each exposes its position as equatorial right ascension and
 * declination.
 */
package edu.lanneren.cs585.arrays;

import com.apoapsys.astronomy.coords.EquatorialRightAscension;

public interface CelestialObject {
	/**
	 * Return the object's coordinates in the Equatorial RA reference frame
	 * @return
	 */
	public EquatorialRightAscension getCoordinates();
}
