/*
 * Base shape whose getArea returns 0 unless a subclass overrides it.
 */
package edu.lanneren.cs585.day4;

public class Shape {
	
	public double getArea()
	{
		return 0;
	}

}
