/*
 * Entry point that only creates an empty Stack with the diamond operator and discards it.
 */
package edu.lanneren.cs585.generics;

import java.util.Stack;

public class Sandbox {
	
	public static void main(String args[]) {
		new Stack<>();
	}

}
