/*
 * Serves one client connection on its own thread. It opens the socket streams, reads one
 * function-code byte and looks up the matching ServerFunction in the shared map. That handler
 * reads the rest of the request and writes the reply, and the socket is closed after this single
 * request.
 */
package edu.lanneren.cs585.gui.server;

import edu.lanneren.cs585.gui.shared.ChatRoom;
import edu.lanneren.cs585.gui.shared.ServerFunctionEnum;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.List;
import java.util.Map;

public class ClientHandlerThread extends Thread {
	private final Socket client;
	private List<ChatRoom> rooms;
	private Map<ServerFunctionEnum, ServerFunction> serverFunctions;
	
	public ClientHandlerThread(Socket client, List<ChatRoom> rooms,
			Map<ServerFunctionEnum, ServerFunction> serverFunctions) {
		this.client = client;
		this.rooms = rooms;
		this.serverFunctions = serverFunctions;
	}
	
	@Override
	public void run() {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new BufferedInputStream(client.getInputStream());
			out = client.getOutputStream();
		} catch (IOException e) {
			// Something unexpected happened.  Just bail out
			e.printStackTrace();
			return;
		}
		// Read in the function.
		try (client) {
			int b = in.read();
			ServerFunction function = getServerFunctionForCode(b);
			if (function != null) {
				function.handle(in, out);
			} else {
				// Unknown function code.  Just close up shop
				System.err.println("Unrecognized function indicator value: " + b);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Turns the byte into an enum value and then uses that value as the key into the handler map;
	 * a code with no registered handler yields null.
	 */
	protected ServerFunction getServerFunctionForCode(int code) {
		ServerFunctionEnum function = ServerFunctionEnum.getByCode(code);
		return serverFunctions.get(function);
	}
}
