/*
 * Posts a message to a room. It reads the room number and a statement from the client, gives the
 * statement a fresh id and appends it to that room's list. It then replies with the id, which the
 * client can later use to ask for statements after it.
 */
package edu.lanneren.cs585.gui.server;

import edu.lanneren.cs585.gui.shared.ChatRoom;
import edu.lanneren.cs585.gui.shared.ServerFunctionEnum;
import edu.lanneren.cs585.gui.shared.UserStatement;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class FunctionMessageIngestor extends AbstractServerFunction implements ServerFunction {
	private List<ChatRoom> rooms;
	private StatementIdGenerator idGenerator;
	
	public FunctionMessageIngestor(List<ChatRoom> rooms) {
		this.rooms = rooms;
		// Ids start at 1000 and come from a generator owned by this instance.
		this.idGenerator = new StatementIdGenerator(1000);
	}
	
	@Override
	public void handle(InputStream in, OutputStream out) throws FunctionException {
		try {
			int roomId = readNakedInt(in);
			UserStatement statement = readStatement(in, false);
			// Overwrites whatever id the incoming statement carried.
			statement.setId(idGenerator.getNext());
			rooms.get(roomId - 1).getUserStatements().add(statement);
			writeNakedInt(statement.getId(), out);
			System.err.println("(" + statement.getId() + ") User '" + statement.getUser() + "': " + statement.getMessage());
		} catch (Exception e) {
			throw new FunctionException("Error when communicating with client: " + e.getMessage(), e);
		}
	}

	@Override
	public ServerFunctionEnum getFunctionCode() {
		return ServerFunctionEnum.FUNCTION_POST_MESSAGE;
	}
}
