/*
 * Checks areas, volume and surface area for radius or side 2. A circle gives 4π, a 2×3 square
 * gives 6, and a sphere gives 4/3·π·8 = 32π/3 volume and 4π·4 = 16π surface.
 */
package edu.lanneren.cs585.day4;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ShapeTest {
	@Test
	public void testAreas() {
		Shape circle = new Circle(2.0);
		Shape square = new Square(2.0, 3.0);
		assertEquals(4.0 * Math.PI, circle.getArea(), 1e-9);
		assertEquals(6.0, square.getArea(), 1e-9);

		Sphere sphere = new Sphere(2.0);
		assertEquals(32.0 / 3.0 * Math.PI, sphere.getVolume(), 1e-9);
		assertEquals(16.0 * Math.PI, sphere.getSurfaceArea(), 1e-9);
	}
}
