/*
 * Base for server functions that gives subclasses stream-based read and write helpers, each
 * delegating directly to the matching static method of SimpleChatProtocol. Routing every read and
 * write through that one class keeps all functions on a single wire format. The helpers hold no
 * state of their own.
 */
package edu.lanneren.cs585.gui.server;

import edu.lanneren.cs585.gui.shared.SimpleChatProtocol;
import edu.lanneren.cs585.gui.shared.UserStatement;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class AbstractServerFunction implements ServerFunction {

	protected UserStatement readStatement(InputStream in, boolean expectTimestamp) throws Exception {
		return SimpleChatProtocol.readStatement(in, expectTimestamp);
	}
	
	protected String readString(InputStream in) throws Exception {
		return SimpleChatProtocol.readString(in);
	}
	
	protected long readLong(InputStream in) throws Exception {
		return SimpleChatProtocol.readLong(in);
	}
	
	protected int readNakedInt(InputStream in) throws Exception {
		return SimpleChatProtocol.readNakedInt(in);
	}
	
	protected byte[] readChunk(InputStream in) throws Exception {
		return SimpleChatProtocol.readChunk(in);
	}
	
	protected void writeStatements(List<UserStatement> statements, OutputStream out) throws Exception {
		SimpleChatProtocol.writeStatements(statements, out);
	}
	
	protected void writeStatement(UserStatement statement, OutputStream out) throws Exception {
		SimpleChatProtocol.writeStatement(statement, out);
	}
	
	protected void writeString(String string, OutputStream out) throws Exception {
		SimpleChatProtocol.writeString(string, out);
	}
	
	protected void writeLong(long value, OutputStream out) throws Exception {
		SimpleChatProtocol.writeLong(value, out);
	}
	
	protected void writeNakedInt(int value, OutputStream out) throws Exception {
		SimpleChatProtocol.writeNakedInt(value, out);
	}
	
	/**
	 * The length byte is passed separately from the buffer and forwarded as given.
	 */
	protected void writeChunk(byte length, byte[] buffer, OutputStream out) throws Exception {
		SimpleChatProtocol.writeChunk(length, buffer, out);
	}
}
