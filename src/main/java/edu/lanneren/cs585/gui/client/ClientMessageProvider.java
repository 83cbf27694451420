/*
 * Background poller that, every pollDelay milliseconds, asks the chat server for the room's
 * statements with ids above the highest one it holds and appends the reply to two lists. The full
 * list supplies that id, and the new-statements list is drained by getNewStatements. run and
 * resetToNewRoom share one lock, so a room switch never interleaves with a fetch.
 */
package edu.lanneren.cs585.gui.client;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import edu.lanneren.cs585.gui.shared.ServerFunctionEnum;
import edu.lanneren.cs585.gui.shared.SimpleChatProtocol;
import edu.lanneren.cs585.gui.shared.UserStatement;

import java.net.InetAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.List;

/**
 * Client message provider is a thread that connects to the server
 * on a defined delay and fetches all the new messages available on the server.
 * <p/>
 * It maintains a single list of all statements it has ever fetched, as well as
 * a new statements list that is emptied once polled and that contains only what
 * is new since last reset.
 */
public class ClientMessageProvider extends Thread {
	
	private int roomId;
	private InetAddress serverAddress;
	private long pollDelay;
	private boolean paused = false;
	private Long mutex = new Long(10L);
	
	private List<UserStatement> statements = Lists.newArrayList();
	private List<UserStatement> newStatements = Lists.newArrayList();
	
	private volatile boolean running = true;
	
	public ClientMessageProvider(int roomId, InetAddress serverAddress, long pollDelay) {
		this.roomId = roomId;
		this.serverAddress = serverAddress;
		this.pollDelay = pollDelay;
		// Wrapping both lists makes each single call atomic, and getNewStatements relies on the
		// wrapper being its own lock.
		this.statements = Collections.synchronizedList(this.statements);
		this.newStatements = Collections.synchronizedList(this.newStatements);
	}
	
	public void resetToNewRoom(int roomId) {
		this.paused = true;
		synchronized (this.mutex) {
			this.roomId = roomId;
			// Emptying the full list drops the highest known id to 0, so the next poll fetches the
			// new room from its first statement.
			this.statements.clear();
			this.newStatements.clear();
		}
		this.paused = false;
	}
	
	@Override
	public void run() {
		List<UserStatement> retrievedStatements;
		
		try {
			
			while(running) {
				
				if(! paused) {
					synchronized (this.mutex) {
						// Failures are caught inside the loop, so a failed fetch, such as while
						// the server is down, does not stop polling.
						try {
							retrievedStatements = fetchNewStatements();
							statements.addAll(retrievedStatements);
							newStatements.addAll(retrievedStatements);
						} catch(Exception ex) {
							ex.printStackTrace();
						}
					}
				}
				
				Thread.sleep(pollDelay);
			}
			
		} catch(Exception ex) {
			// An interrupted sleep lands here and ends the thread.
			ex.printStackTrace();
		}
	}
	
	/**
	 * Scans the full list for its largest id: ids 3, 9 and 5 give 9, and an empty list gives 0.
	 */
	protected int getMaxIdInStatementsList() {
		int maxId = 0;
		for(UserStatement userStatement : statements) {
			if(userStatement.getId() > maxId)
				maxId = userStatement.getId();
		}
		return maxId;
	}
	
	protected List<UserStatement> fetchAll() throws Exception {
		try (Socket socket = createClientSocket()) {
			SimpleChatProtocol protocol = new SimpleChatProtocol(socket);
			
			protocol.writeFunction(ServerFunctionEnum.FUNCTION_FETCH_MESSAGES);
			protocol.writeNakedInt(roomId);
			int listLength = protocol.readNakedInt();
			if(listLength > 0)
				System.err.println("Provider: reading " + listLength + " messages");
			return protocol.readStatements(listLength, true);
		}
	}
	
	protected List<UserStatement> fetchNewStatements() throws Exception {
		try (Socket socket = createClientSocket()) {
			SimpleChatProtocol protocol = new SimpleChatProtocol(socket);
			int maxId = getMaxIdInStatementsList();
			
			protocol.writeFunction(ServerFunctionEnum.FUNCTION_FETCH_MESSAGES_AFTER_ID);
			protocol.writeNakedInt(roomId);
			protocol.writeNakedInt(maxId);
			int listLength = protocol.readNakedInt();
			if(listLength > 0)
				System.err.println("Provider: reading " + listLength + " messages");
			return protocol.readStatements(listLength, true);
		}
		
	}
	
	public List<UserStatement> getNewStatements() {
		// Locking the synchronized wrapper itself blocks run's addAll between the copy and the
		// clear, so no statement can arrive in that gap and then be cleared unseen.
		synchronized (this.newStatements) {
			List<UserStatement> newStatements = ImmutableList.copyOf(this.newStatements);
			this.newStatements.clear();
			return newStatements;
		}
	}
	
	/**
	 * Returns the live synchronized list, not a copy; iterate it inside a block synchronized on
	 * the list.
	 */
	public List<UserStatement> getUserStatements() {
		return statements;
	}
	
	private Socket createClientSocket() throws Exception {
		Socket socket = new Socket(serverAddress, 12456);
		return socket;
	}
	
	public void cancel() {
		running = false;
	}

}
