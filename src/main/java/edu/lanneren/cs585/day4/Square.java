/*
 * Holds a width and height and returns their product as the area, so 2 by 3 gives 6.
 */
package edu.lanneren.cs585.day4;

public class Square extends Shape {
	
	private double width;
	private double height;
	
	public Square(double width, double height) {
		this.width = width;
		this.height = height;
	}
	
	@Override
	public double getArea()
	{
		return width * height;
	}
}
