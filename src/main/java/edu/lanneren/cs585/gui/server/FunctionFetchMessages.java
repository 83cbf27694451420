/*
 * Returns every statement of one room: it reads the room number from the client, copies that
 * room's statement list and passes the copy to the shared statement writer.
 */
package edu.lanneren.cs585.gui.server;

import com.google.common.collect.ImmutableList;

import edu.lanneren.cs585.gui.shared.ChatRoom;
import edu.lanneren.cs585.gui.shared.ServerFunctionEnum;
import edu.lanneren.cs585.gui.shared.UserStatement;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class FunctionFetchMessages extends AbstractServerFunction implements ServerFunction {
	private List<ChatRoom> rooms;
	
	public FunctionFetchMessages(List<ChatRoom> rooms) {
		this.rooms = rooms;
	}
	
	@Override
	public void handle(InputStream in, OutputStream out)
			throws FunctionException {
		try {
			int roomId = readNakedInt(in);
			// Room numbers are 1-based, so room 1 is index 0; a number outside the list throws,
			// and that is rethrown as FunctionException. The copy is immutable, so the list being
			// sent cannot change while it is written.
			List<UserStatement> statementsFrozen = ImmutableList.copyOf(rooms.get(roomId - 1).getUserStatements());
			writeStatements(statementsFrozen, out);
		} catch (Exception e) {
			throw new FunctionException("Failed to write statements to client: " + e.getMessage(), e);
		}
	}

	@Override
	public ServerFunctionEnum getFunctionCode() {
		return ServerFunctionEnum.FUNCTION_FETCH_MESSAGES;
	}
}
