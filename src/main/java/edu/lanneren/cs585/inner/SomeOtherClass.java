/*
 * Declares an entry point with an empty body, so running it does nothing and exits.
 */
package edu.lanneren.cs585.inner;

public class SomeOtherClass {
	
	public static void main(String[] args) {
	}

}
