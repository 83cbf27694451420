/*
 * Returns the statements of one room whose id is greater than an id the client supplies, so a
 * client that keeps the last id it saw can fetch only newer ones. It reads the room number and the
 * start id, filters a copy of the room's list and writes the matches.
 */
package edu.lanneren.cs585.gui.server;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import edu.lanneren.cs585.gui.shared.ChatRoom;
import edu.lanneren.cs585.gui.shared.ServerFunctionEnum;
import edu.lanneren.cs585.gui.shared.UserStatement;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class FunctionFetchMessagesAfterId extends AbstractServerFunction implements ServerFunction {
	private List<ChatRoom> rooms;
	
	public FunctionFetchMessagesAfterId(List<ChatRoom> rooms) {
		this.rooms = rooms;
	}
	
	@Override
	public ServerFunctionEnum getFunctionCode() {
		return ServerFunctionEnum.FUNCTION_FETCH_MESSAGES_AFTER_ID;
	}

	@Override
	public void handle(InputStream in, OutputStream out)
			throws FunctionException {
		try {
			int roomId = readNakedInt(in);
			// Read after the room number, matching the order in which the client writes the two
			// ints.
			int startId = readNakedInt(in);
			List<UserStatement> statementsSince = findStatementsAfterId(roomId, startId);
			writeStatements(statementsSince, out);
		} catch (Exception e) {
			throw new FunctionException("Failed to write statements to client: " + e.getMessage(), e);
		}
	}
	
	private List<UserStatement> findStatementsAfterId(int roomId, int startId) {
		List<UserStatement> statements = rooms.get(roomId - 1).getUserStatements();
		List<UserStatement> statementsFrozen = ImmutableList.copyOf(statements);
		List<UserStatement> statementsSince = Lists.newArrayList();
		for (UserStatement statement : statementsFrozen) {
			// The test is strictly greater: with startId 1014, statement 1014 itself is left out
			// and 1015 onward is returned.
			if (statement.getId() > startId) {
				statementsSince.add(statement);
			}
		}
		return statementsSince;
	}
}
