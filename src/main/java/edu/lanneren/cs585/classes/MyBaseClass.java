/*
 * Wraps a single string value supplied at construction.
 */
package edu.lanneren.cs585.classes;

public class MyBaseClass {
	
	private String value;
	
	public MyBaseClass(final String value)
	{
		this.value = value;
	}

}
