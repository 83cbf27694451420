/*
 * Strategy that the star map panel uses to turn a star's sky position into pixel coordinates for a
 * given viewport size.
 */
package edu.lanneren.cs585.arrays;

public interface CoordinateToXYConverter {
	/**
	 * Convert a star's coordinate to an X value on the viewport
	 * @param star
	 * @param width
	 * @return
	 */
	public int getX(Star star, int width);

	/**
	 * Convert a star's coordinate to a Y value on the viewport
	 * @param star
	 * @param height
	 * @return
	 */
	public int getY(Star star, int height);
}
