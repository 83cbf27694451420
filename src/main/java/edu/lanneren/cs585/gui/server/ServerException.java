/*
 * Checked exception for server-level failures, with an optional wrapped cause.
 */
package edu.lanneren.cs585.gui.server;

public class ServerException extends Exception {
	public ServerException(String message) {
		super(message);
	}
	
	public ServerException(String message, Throwable thrown) {
		super(message, thrown);
	}
}
