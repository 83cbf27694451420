/*
 * Contract for producing a random string of a requested length.
 */
package edu.lanneren.cs585.assignment4;

public interface StringFetcher {
	
	public String getRandomString(int length);

}
