/*
 * Answers a one-byte request with that byte plus one, so 1 comes back as 2.
 */
package edu.lanneren.cs585.gui.server;

import edu.lanneren.cs585.gui.shared.ServerFunctionEnum;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FunctionEchoPlusOne implements ServerFunction {
	@Override
	public void handle(InputStream in, OutputStream out)
			throws FunctionException {
		try {
			int b = in.read();
			// OutputStream.write keeps only the low eight bits, so 255 wraps around to 0.
			out.write(b + 1);
			System.err.println("Server handled function EchoPlusOne");
		} catch (IOException e) {
			throw new FunctionException("Failed client interaction: " + e.getMessage(), e);
		}
	}

	@Override
	public ServerFunctionEnum getFunctionCode() {
		return ServerFunctionEnum.FUNCTION_ECHO_P1;
	}
}
