/*
 * Checks fib against known values for 0 to 9. It then checks that the loop version matches the
 * recursive one up to 19, and checks the loop version alone at 50.
 */
package edu.lanneren.cs585.recursion;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FibonacciTest {
	@Test
	public void testRecursiveAndLoopAgree() {
		long[] expected = { 0, 1, 1, 2, 3, 5, 8, 13, 21, 34 };
		for(int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], Fibonacci.fib(i));
		}
		for(long i = 0; i < 20; i++) {
			assertEquals(Fibonacci.fib(i), Fibonacci.fibNoRecursion(i));
		}
		assertEquals(4181, Fibonacci.fibNoRecursion(19));
		// fib(50) = 12586269025 exceeds the int maximum of 2147483647, so it only fits in a long.
		assertEquals(12586269025L, Fibonacci.fibNoRecursion(50));
	}
}
