/*
 * JUnit base fixture that, before each test, starts a ChatServer on the local host in a background
 * ServerThread and waits until it listens, then shuts it down and joins the thread afterwards.
 * Subclasses post statements through postABunchOfStatements, which talks to the server over fresh
 * sockets, and ServerThread reports a failed listen back to begin.
 */
package edu.lanneren.cs585.gui;

import edu.lanneren.cs585.gui.server.ChatServer;
import edu.lanneren.cs585.gui.server.ServerException;
import edu.lanneren.cs585.gui.shared.ServerFunctionEnum;
import edu.lanneren.cs585.gui.shared.SimpleChatProtocol;

import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import junit.framework.Assert;

import org.junit.After;
import org.junit.Before;

public class AbstractClientTest {

	private ChatServer server;
	private ServerThread thread;
	private InetAddress serverAddress;
	private int serverPort = 12456;
	
	@Before
	public void begin() throws UnknownHostException {
		System.err.println("Starting test server");
		serverAddress = InetAddress.getLocalHost();
		server = new ChatServer(serverAddress, serverPort);
		
		thread = new ServerThread(server);
		thread.start();
		
		//wait for thread to start
		long start = System.currentTimeMillis();
		// Polls every 250 ms; the test fails if listen threw, or the server is shut down and the
		// test fails after 6 seconds without a bound, listening socket.
		while(! thread.isReady()) {
			if(thread.isFailed())
				Assert.fail("Server failed to initialize: " + thread.getFailException().getMessage());
			if(System.currentTimeMillis() - start > 6 * 1000) {
				System.err.println("Server failed to become ready in a reasonable amount of time");
				thread.shutdown();
				Assert.fail("Server failed to become ready in a reasonable amount of time");
			}
			try {
				Thread.sleep(250);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		System.err.println("Server started in " + ((System.currentTimeMillis() - start) / 1000.0) + " seconds");
		
		System.err.println("Server is ready, proceeding with test...");
	}
	
	@After
	public void end() throws InterruptedException {
		System.err.println("Shutting down test server");
		// Shutting down closes the listen socket, which ends listen's accept loop so that join can
		// return.
		if(thread.isReady())
			thread.shutdown();
		thread.join();
	}
	
	/**
	 * Posts count messages to roomId, one socket per message, each text being messagePrefix plus
	 * offset+i; count 3 and offset 5 send suffixes 5, 6 and 7. Returns the last id the server
	 * reported, or -1 when count is 0.
	 */
	protected int postABunchOfStatements(String userName, String messagePrefix, int count, int offset, int roomId) throws Exception {
		
		int id;
		int lastId = -1;
		for(int i = 0; i < count; i++) {
			Socket socket = createClientSocket();
			SimpleChatProtocol protocol = new SimpleChatProtocol(socket);
			
			protocol.writeFunction(ServerFunctionEnum.FUNCTION_POST_MESSAGE);
			protocol.writeNakedInt(roomId);
			protocol.writeNakedInt(0);
			protocol.writeString(userName);
			protocol.writeString(messagePrefix + (offset+i));
			id = protocol.readNakedInt();		// id of the posted user statement
			// Ids must grow strictly from one post to the next.
			Assert.assertTrue(id > lastId);
			lastId = id;
			socket.close();
			Thread.sleep(100);
		}
		
		return lastId;
	}

	protected Socket createClientSocket() throws Exception {
		Socket socket = new Socket(serverAddress, serverPort);
		return socket;
	}
	
	/**
	 * Test thread that will start the server listening process thread
	 * in order to wait for the state to update to ready.
	 *
	 */
	public class ServerThread extends Thread {
		
		private ChatServer server;
		private boolean failed = false;
		private Exception failException = null;
		
		public ServerThread(ChatServer server) {
			this.server = server;
		}
		
		/**
		 * True only once the server's socket is open and bound and listen has set its flag.
		 */
		public boolean isReady() {
			return server.isListening();
		}

		@Override
		public void run() {
			try {
				System.err.println("Setting server to listen in test thread");
				server.listen();
			} catch (ServerException e) {
				e.printStackTrace();
				failed = true;
				failException = e;
			}
		}
		
		public boolean isFailed() {
			return failed;
		}
		
		public Exception getFailException() {
			return failException;
		}
		
		public void shutdown() {
			try {
				server.shutdown();
			} catch (ServerException e) {
				e.printStackTrace();
			}
		}
	}
}
