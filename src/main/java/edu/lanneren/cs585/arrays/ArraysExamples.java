/*
 * Loads the bright-star catalogue from the classpath, sorts it brightest first, and hands it to a
 * Swing star map window that plots it in galactic coordinates.
 */
package edu.lanneren.cs585.arrays;

import com.google.common.collect.Ordering;
import com.google.common.primitives.Doubles;

import java.util.Collections;
import java.util.List;

public class ArraysExamples {
	public static void starMap() {
		List<Star> stars = StarMapLoader.loadStarArray("bright_star_db_v5-2_rest.json");

		// The loader returns null after an I/O error, and exiting with status 1 keeps an empty
		// window from opening.
		if(stars == null || stars.size() == 0) {
			System.err.println("No stars! Database failed to load");
			System.exit(1);
		}

		System.err.println("Star Array Contains " + stars.size() + " stars");

		// Sort stars by ascending visual magnitude, so the brightest (lowest magnitude) come first.
		Ordering<Star> starOrdering = new Ordering<Star>() {
			@Override
			public int compare(Star left, Star right) {
				return Doubles.compare(left.getVisualMagnitude(), right.getVisualMagnitude());
			}
		};

		// The panel draws stars in list order, so dimmer stars are painted over brighter ones.
		Collections.sort(stars, starOrdering);

		StarRenderer renderer = new StarMapApp();
		CoordinateToXYConverter coordinateConverter = new GalacticCoordinateToXYConverter();
		
		renderer.setCoordinateConverter(coordinateConverter);
		renderer.addStar(stars);
		renderer.create();
	}

	public static void main(String[] args) {
		starMap();
	}
}
