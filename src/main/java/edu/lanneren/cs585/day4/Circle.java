/*
 * Holds a radius and computes area as π times radius squared, so a radius of 2 gives 4π ≈ 12.566.
 */
package edu.lanneren.cs585.day4;

public class Circle extends Shape {
	
	private double radius;
	
	public Circle(double radius) {
		this.radius = radius;
	}
	
	public double getRadius()
	{
		return radius;
	}
	
	@Override
	public double getArea()
	{
		return Math.PI * Math.pow(radius, 2.0);
	}
}
