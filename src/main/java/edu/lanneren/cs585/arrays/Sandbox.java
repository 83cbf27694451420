/*
 * Builds a six-element int array and makes an independent copy of its values with clone().
 */
package edu.lanneren.cs585.arrays;

public class Sandbox {
	public static void main(String[] args) {
		int firstValue = 1;
		int[] values = new int[] { firstValue, 1, 2, 3, 4, 5 };
		int[] copy = values.clone();
		
		int unused = 0;
	}
}
