/*
 * Returns the statements of one room that were posted at or after a client-given time in
 * milliseconds. It reads the room number as an int and the time as a long. It then filters a copy
 * of the room's statement list and writes the matches through the shared writer.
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

public class FunctionFetchMessagesSince extends AbstractServerFunction implements ServerFunction {
	private List<ChatRoom> rooms;
	
	public FunctionFetchMessagesSince(List<ChatRoom> rooms) {
		this.rooms = rooms;
	}
	
	@Override
	public void handle(InputStream in, OutputStream out)
			throws FunctionException {
		try {
			int roomId = readNakedInt(in);
			// Read after the room number, so the client must send the int first and then the long.
			long sinceTimestamp = readLong(in);
			List<UserStatement> statementsSince = findStatementsSince(roomId, sinceTimestamp);
			writeStatements(statementsSince, out);
		} catch (Exception e) {
			throw new FunctionException("Failed to write statements to client: " + e.getMessage(), e);
		}
	}
	
	private List<UserStatement> findStatementsSince(int roomId, long timestamp) {
		List<UserStatement> statements = rooms.get(roomId - 1).getUserStatements();
		List<UserStatement> statementsFrozen = ImmutableList.copyOf(statements);
		List<UserStatement> statementsSince = Lists.newArrayList();
		for (UserStatement statement : statementsFrozen) {
			// The comparison is inclusive: a statement stamped exactly at the given time is
			// returned. A client that polls again with the time of the last statement it received
			// gets that statement a second time.
			if (statement.getTimeMillis() >= timestamp) {
				statementsSince.add(statement);
			}
		}
		return statementsSince;
	}

	@Override
	public ServerFunctionEnum getFunctionCode() {
		return ServerFunctionEnum.FUNCTION_FETCH_MESSAGES_SINCE;
	}
}
