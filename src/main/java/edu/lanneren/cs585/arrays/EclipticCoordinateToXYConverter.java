/*
 * Projects ecliptic longitude and latitude linearly onto the viewport, with longitude increasing
 * leftward and north at the top.
 */
package edu.lanneren.cs585.arrays;

import com.apoapsys.astronomy.coords.Ecliptic;

public class EclipticCoordinateToXYConverter implements CoordinateToXYConverter {
	@Override
	public int getX(Star star, int width) {
		Ecliptic coordinates = star.getEclipticCoordinates();
		// Longitude 0 maps to 500 for a width of 1000; +180 maps to 0 and −180 to the full width.
		int x = (int)Math.round((1.0 - ((coordinates.getLongitude().getDegrees() + 180f) / 360.0)) * width);
		return x;
	}

	@Override
	public int getY(Star star, int height) {
		Ecliptic coordinates = star.getEclipticCoordinates();
		int y = (int)Math.round((1.0 - ((coordinates.getLatitude().getDegrees() + 90f) / 180.0)) * height);
		return y;
	}
}
