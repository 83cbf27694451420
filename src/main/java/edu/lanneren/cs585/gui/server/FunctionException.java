/*
 * Checked exception that server function handlers throw, optionally wrapping the underlying cause.
 */
package edu.lanneren.cs585.gui.server;

public class FunctionException extends Exception {
	public FunctionException(String message) {
		super(message);
	}
	
	public FunctionException(String message, Throwable thrown) {
		super(message, thrown);
	}
}
