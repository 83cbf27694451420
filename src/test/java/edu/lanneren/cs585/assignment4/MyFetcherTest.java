/*
 * Checks that MyFetcher returns exactly the requested number of characters, all ASCII letters, for
 * every length from 0 to 20.
 */
package edu.lanneren.cs585.assignment4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MyFetcherTest {
	@Test
	public void testRandomStringHasLengthLetters() {
		StringFetcher fetcher = new MyFetcher();
		// Length 0 is included, and the empty string still matches the pattern.
		for(int length = 0; length <= 20; length++) {
			String s = fetcher.getRandomString(length);
			assertEquals(length, s.length());
			assertTrue(s, s.matches("[a-zA-Z]*"));
		}
	}
}
