/*
 * Prints areas of a circle, square and sphere through one Shape-typed method; the sphere reports
 * its surface area.
 */
package edu.lanneren.cs585.day4;

public class AreaPrinterOutter {
	
	public void printArea(Shape s)
	{
		System.out.println("Area of " + s.getClass().getSimpleName() + ": " + s.getArea());
	}
	
	public static void main(String[] args)
	{
		Circle c = new Circle(1.0);
		Sphere sp = new Sphere(1.0);
		Square sq = new Square(1.0, 1.0);
		
		AreaPrinterOutter apo = new AreaPrinterOutter();
		
		apo.printArea(c);
		apo.printArea(sq);
		apo.printArea(sp);
	}

}
