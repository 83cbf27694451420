/*
 * Builds a string of the requested length by appending one character per step from the inherited
 * getRandomChar. A length of 0 yields an empty string, and a negative length makes the
 * StringBuilder constructor throw NegativeArraySizeException.
 */
package edu.lanneren.cs585.assignment4;

public class MyFetcher extends RandomCharGenerator implements StringFetcher {

	@Override
	public String getRandomString(int length) {
		final StringBuilder builder = new StringBuilder(length);
		for (int i=0; i<length; ++i)
		{
			builder.append(getRandomChar());
		}
		return builder.toString();
	}

}
