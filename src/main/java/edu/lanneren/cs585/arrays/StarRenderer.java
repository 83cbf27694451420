/*
 * Abstraction over a star display: callers set a coordinate converter and add stars, then call
 * create() to show the result. StarMapApp implements it as a Swing window, and the list overload
 * adds every star in order.
 */
package edu.lanneren.cs585.arrays;

import java.util.List;

public interface StarRenderer {

	/**
	 * Used by this renderer to convert stars to map coordinates
	 * @return
	 */
	public CoordinateToXYConverter getCoordinateConverter();
	
	/**
	 * Set the converter for translating star coordinates to map coordinates
	 * @param coordinateConverter
	 */
	public void setCoordinateConverter(CoordinateToXYConverter coordinateConverter);
	
	/**
	 * Add a star to this renderer
	 * @param star
	 */
	public void addStar(Star star);

	/**
	 * Add all stars in this list to this renderer
	 * @param stars
	 */
	public void addStar(List<Star> stars);

	/**
	 * Draw star map graphics using the stars in the map
	 */
	public void create();

}
