/*
 * Uses the same linear projection as the ecliptic converter but from galactic coordinates, so the
 * galactic plane runs across the middle row.
 */
package edu.lanneren.cs585.arrays;

import com.apoapsys.astronomy.coords.Galactic;

public class GalacticCoordinateToXYConverter implements CoordinateToXYConverter {
	@Override
	public int getX(Star star, int width) {
		Galactic coords = star.getGalacticCoordinates();
		int x = (int)Math.round((1.0 - ((coords.getLongitude().getDegrees() + 180f) / 360.0)) * width);
		return x;
	}

	@Override
	public int getY(Star star, int height) {
		Galactic coords = star.getGalacticCoordinates();
		// Latitude +90 gives y 0, −90 gives the full height, and 0 gives the middle.
		int y = (int)Math.round((1.0 - ((coords.getLatitude().getDegrees() + 90f) / 180.0)) * height);
		return y;
	}
}
