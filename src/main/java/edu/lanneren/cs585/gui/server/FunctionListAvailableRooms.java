/*
 * Sends the client the room list: first the number of rooms, then each room's id followed by its
 * name, in list order. No request data is read after the function code.
 */
package edu.lanneren.cs585.gui.server;

import com.google.common.collect.ImmutableList;

import edu.lanneren.cs585.gui.shared.ChatRoom;
import edu.lanneren.cs585.gui.shared.ServerFunctionEnum;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class FunctionListAvailableRooms extends AbstractServerFunction implements ServerFunction {
	private List<ChatRoom> rooms;
	
	public FunctionListAvailableRooms(List<ChatRoom> rooms) {
		this.rooms = rooms;
	}
	
	@Override
	public ServerFunctionEnum getFunctionCode() {
		return ServerFunctionEnum.FUNCTION_LIST_AVAILABLE_ROOMS;
	}

	@Override
	public void handle(InputStream in, OutputStream out)
			throws FunctionException {
		try {
			// The count and the entries come from one immutable copy, so the count written matches
			// the number of entries that follow even if the shared list changes meanwhile.
			List<ChatRoom> roomsFrozen = ImmutableList.copyOf(rooms);
			writeNakedInt(roomsFrozen.size(), out);
			for (int i = 0; i < roomsFrozen.size(); i++) {
				ChatRoom room = roomsFrozen.get(i);
				writeNakedInt(room.getId(), out);
				writeString(room.getName(), out);
			}
		} catch (Exception ex) {
			throw new FunctionException("Failed to write available rooms to client: " + ex.getMessage(), ex);
		}
	}
}
