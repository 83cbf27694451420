package edu.lanneren.cs585.generics;

import java.awt.Polygon;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is a sample of a generic list.  The class is declared with 
 * generics.  This class will not be accepted unless the paramter is a
 * sub-class of base class <code>Polygon</code>.
 */
public class PolygonList<T extends Polygon> {

	private List<Polygon> polygons = new ArrayList<Polygon>();
}
