/*
 * Contract for one request type: the enum code it answers to, and a handler that reads the request
 * body and writes the reply.
 */
package edu.lanneren.cs585.gui.server;

import edu.lanneren.cs585.gui.shared.ServerFunctionEnum;

import java.io.InputStream;
import java.io.OutputStream;

public interface ServerFunction {
	public ServerFunctionEnum getFunctionCode();
	
	public void handle(InputStream in, OutputStream out) throws FunctionException;
}
