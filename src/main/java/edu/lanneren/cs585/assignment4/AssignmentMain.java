/*
 * Prints random strings of lengths 10 through 20 from a MyFetcher, each followed by its measured
 * length.
 */
package edu.lanneren.cs585.assignment4;

public class AssignmentMain {
	
	public static void main(final String[] args)
	{
		final StringFetcher fetcher = new MyFetcher();
		
		for (int i=10; i<=20; ++i)
		{
			final String s = fetcher.getRandomString(i);
			System.out.println(i + ": " + s + " -> " + s.length());
		}
	}

}
