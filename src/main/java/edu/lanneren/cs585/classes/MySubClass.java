/*
 * Creates an instance and prints its default toString to standard error.
 */
package edu.lanneren.cs585.classes;

public class MySubClass {
	
	public static void main(String[] args)
	{
		MySubClass a = new MySubClass();
		System.err.println(a.toString());
	}

}
