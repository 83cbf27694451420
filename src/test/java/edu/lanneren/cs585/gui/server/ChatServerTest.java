/*
 * Exercises the server end to end over real sockets. Each test opens a client connection, writes a
 * function code and its request fields through the shared protocol helper, then reads and checks
 * the reply. Several tests first post batches of statements through a base-class helper and then
 * fetch them back by room, by timestamp or by id.
 */
package edu.lanneren.cs585.gui.server;

import com.google.common.collect.Sets;

import edu.lanneren.cs585.gui.AbstractClientTest;
import edu.lanneren.cs585.gui.shared.ServerFunctionEnum;
import edu.lanneren.cs585.gui.shared.SimpleChatProtocol;
import edu.lanneren.cs585.gui.shared.UserStatement;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import junit.framework.Assert;

import org.junit.Test;

public class ChatServerTest extends AbstractClientTest {
	@Test
	public void testSimpleConnectEcho() throws Exception {
		Socket socket = createClientSocket();
		OutputStream out = socket.getOutputStream();
		InputStream in = socket.getInputStream();
		
		// The code byte goes first, because the server picks the handler from it before reading
		// anything else.
		out.write(ServerFunctionEnum.FUNCTION_ECHO_P1.code());
		byte testByte = 0x01;
		out.write(testByte);
		int b = in.read();
		// The echo handler replies with the sent byte plus one, so 1 comes back as 2.
		Assert.assertEquals(2, b);
		socket.close();
	}
	
	@Test
	public void testUnknownFunctionClosesConnection() throws Exception {
		Socket socket = createClientSocket();
		// 99 has no handler, so the server closes the socket and read returns -1 for end of
		// stream.
		socket.getOutputStream().write(99);
		Assert.assertEquals(-1, socket.getInputStream().read());
		socket.close();
	}
	
	@Test
	public void testStatementsEqualOnlyWithSameContent() throws Exception {
		// Two statements built from identical arguments must be equal and hash alike, so the set
		// keeps only one of them.
		UserStatement statement = new UserStatement(1000, "testuser", "hello", 5L);
		UserStatement same = new UserStatement(1000, "testuser", "hello", 5L);
		Assert.assertEquals(statement, same);
		Assert.assertEquals(1, Sets.newHashSet(statement, same).size());
		Assert.assertFalse(statement.equals(new UserStatement(1001, "other", "bye", 5L)));
	}
	
	@Test
	public void testPostMessage() throws Exception {
		Socket socket = createClientSocket();
		SimpleChatProtocol protocol = new SimpleChatProtocol(socket);
		
		protocol.writeFunction(ServerFunctionEnum.FUNCTION_POST_MESSAGE);
		String userName = "testuser";
		String message = "This is a test message *=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*=+";
		
		// The request body is room number 1, then an int 0, then the user name and then the
		// message, in that order.
		protocol.writeNakedInt(1);
		protocol.writeNakedInt(0);
		protocol.writeString(userName);
		protocol.writeString(message);
		
		int id = protocol.readNakedInt();
		// The server assigns ids starting at 1000, so any id above zero passes.
		Assert.assertTrue(id > 0);
		socket.close();
	}
	
	@Test
	public void testFetchMessages() throws Exception {
		String userName = "testuser";
		String message = "This is a test message #";
		int messageCount = 20;
		
		long startingTimestamp = System.currentTimeMillis();
		// The fourth argument is the first message number and the fifth is the room. Message i is
		// expected to read "This is a test message #" followed by i.
		postABunchOfStatements(userName, message, messageCount, 0, 1);
		
		Socket socket = createClientSocket();
		SimpleChatProtocol protocol = new SimpleChatProtocol(socket);
		
		protocol.writeFunction(ServerFunctionEnum.FUNCTION_FETCH_MESSAGES);
		protocol.writeNakedInt(1);
		int listLength = protocol.readNakedInt();
		System.err.println("Fetching " + listLength + " messages");
		
		// Reads the expected count of statements rather than listLength. Each one is checked for
		// user, numbered text and a time no earlier than the start of posting.
		for (int i = 0; i < messageCount; i++) {
			UserStatement statement = protocol.readStatement(true);
			String messageUserName = statement.getUser();
			String messageText = statement.getMessage();
			long timestamp = statement.getTimeMillis();
			Assert.assertEquals(userName, messageUserName);
			Assert.assertEquals(message + i, messageText);
			Assert.assertTrue(timestamp >= startingTimestamp);
		}
		
		socket.close();
	}
	
	@Test
	public void testFetchMessagesSince() throws Exception {
		String userName = "testuser";
		String message = "This is a test message #";
		int initialPostCount = 15;
		postABunchOfStatements(userName, message, initialPostCount, 0, 1);
		// The pause keeps the first batch's timestamps well before sinceTimestamp. The server's
		// filter is inclusive, so a first-batch statement in the same millisecond would otherwise
		// be returned too.
		Thread.sleep(250);
		
		int messageCount = 20;
		long sinceTimestamp = System.currentTimeMillis();
		// Numbering starts at 15, so the second batch holds messages 15 to 34.
		postABunchOfStatements(userName, message, messageCount, initialPostCount, 1);
		
		Socket socket = createClientSocket();
		SimpleChatProtocol protocol = new SimpleChatProtocol(socket);
		
		protocol.writeFunction(ServerFunctionEnum.FUNCTION_FETCH_MESSAGES_SINCE);
		protocol.writeNakedInt(1);
		protocol.writeLong(sinceTimestamp);
		
		int listLength = protocol.readNakedInt();
		System.err.println("Fetching " + listLength + " messages");
		
		for (int i = 0; i < messageCount; i++) {
			UserStatement statement = protocol.readStatement(true);
			String messageUserName = statement.getUser();
			String messageText = statement.getMessage();
			long timestamp = statement.getTimeMillis();
			Assert.assertEquals(userName, messageUserName);
			// Reply entry i must be message i + 15, which shows that none of the first batch came
			// back.
			Assert.assertEquals(message + (i + initialPostCount), messageText);
			Assert.assertTrue(timestamp >= sinceTimestamp);
		}
		
		socket.close();
	}
	
	@Test
	public void testListAvailableRooms() throws Exception {
		Socket socket = createClientSocket();
		SimpleChatProtocol protocol = new SimpleChatProtocol(socket);
		
		protocol.writeFunction(ServerFunctionEnum.FUNCTION_LIST_AVAILABLE_ROOMS);
		int roomCount = protocol.readNakedInt();
		// The server is expected to hold exactly ten rooms, with ids 1 to 10 named "Room #1" to
		// "Room #10", in that order.
		Assert.assertEquals(10, roomCount);
		
		for (int i = 0; i < roomCount; i++) {
			int roomId = protocol.readNakedInt();
			String roomName = protocol.readString();
			Assert.assertEquals(i + 1, roomId);
			Assert.assertEquals("Room #" + (i + 1), roomName);
		}
		
		socket.close();
	}
	
	@Test
	public void testFetchMessagesAfterId() throws Exception {
		String userName = "testuser";
		String message = "This is a test message #";
		int initialPostCount = 15;
		// The helper's return value is kept as the id after which the later fetch asks for
		// statements.
		int lastId = postABunchOfStatements(userName, message, initialPostCount, 0, 1);
		
		int messageCount = 20;
		long sinceTimestamp = System.currentTimeMillis();
		postABunchOfStatements(userName, message, messageCount, initialPostCount, 1);
		
		Socket socket = createClientSocket();
		SimpleChatProtocol protocol = new SimpleChatProtocol(socket);
		
		protocol.writeFunction(ServerFunctionEnum.FUNCTION_FETCH_MESSAGES_AFTER_ID);
		protocol.writeNakedInt(1);
		// The server keeps only ids strictly greater than this one, so only the 20 later
		// statements qualify.
		protocol.writeNakedInt(lastId);
		
		int listLength = protocol.readNakedInt();
		System.err.println("Fetching " + listLength + " messages");
		
		for (int i = 0; i < messageCount; i++) {
			UserStatement statement = protocol.readStatement(true);
			int id = statement.getId();
			String messageUserName = statement.getUser();
			String messageText = statement.getMessage();
			long timestamp = statement.getTimeMillis();
			Assert.assertTrue(id > lastId);
			Assert.assertEquals(userName, messageUserName);
			Assert.assertEquals(message + (i + initialPostCount), messageText);
			Assert.assertTrue(timestamp >= sinceTimestamp);
		}
		
		socket.close();
	}
	
	@Test
	public void testSeperationOfRoomStatements() throws Exception {
		int messageCount = 10;
		postABunchOfStatements("foo", "For room #1 - ", messageCount, 0, 1);
		postABunchOfStatements("foo", "For room #2 - ", messageCount, 0, 2);
		postABunchOfStatements("foo", "For room #3 - ", messageCount, 0, 3);
		
		// Each room gets its own connection, since the server handles one request per connection.
		// The exact count check shows that statements posted to other rooms are not mixed in.
		for (int roomId = 1; roomId <= 3; roomId++) {
			Socket socket = createClientSocket();
			SimpleChatProtocol protocol = new SimpleChatProtocol(socket);
			
			protocol.writeFunction(ServerFunctionEnum.FUNCTION_FETCH_MESSAGES);
			protocol.writeNakedInt(roomId);
			
			int listLength = protocol.readNakedInt();
			Assert.assertEquals(messageCount, listLength);
			System.err.println("Fetching " + listLength + " messages");
			
			for (int i = 0; i < messageCount; i++) {
				UserStatement statement = protocol.readStatement(true);
				Assert.assertEquals("For room #" + roomId + " - " + i, statement.getMessage());
			}
			
			socket.close();
		}
	}
}
