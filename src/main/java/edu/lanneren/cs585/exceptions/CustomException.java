/*
 * A checked exception that carries a message together with the cause it wraps.
 */
package edu.lanneren.cs585.exceptions;

public class CustomException extends Exception {
	public CustomException(String message, Throwable thrown) {
		super(message, thrown);
	}
}
