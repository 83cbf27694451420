/*
 * Sphere built on Circle's radius. getArea returns the surface area 4πr², and getVolume returns
 * (4/3)πr³.
 */
package edu.lanneren.cs585.day4;

public class Sphere extends Circle {

	public Sphere(double radius) {
		super(radius);
	}
	
	public double getVolume()
	{
		return (4.0 / 3.0) * Math.PI * Math.pow(this.getRadius(), 3.0);
	}
	
	@Override
	public double getArea()
	{
		return getSurfaceArea();
	}
	
	public double getSurfaceArea()
	{
		return 4.0 * Math.PI * Math.pow(this.getRadius(), 2.0);
	}
}
