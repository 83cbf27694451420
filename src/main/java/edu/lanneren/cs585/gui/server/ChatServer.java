package edu.lanneren.cs585.gui.server;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import edu.lanneren.cs585.gui.shared.ChatRoom;
import edu.lanneren.cs585.gui.shared.ServerFunctionEnum;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

/**
 * Main Server process.  This code is based on threading, using a ClientHandler as the
 * core of the thread operation.  The server maintains a listen socket and, for each connection
 * from a client, spawns a ClientHandler which takes over processing, functioning as the main
 * application server logic above the base ServerSocket.
 * 
 * See ClientHandlerThread for more details.
 */
public class ChatServer {

	private int port = 1111;
	private InetAddress host;
	private ServerSocket server;
	private List<ChatRoom> rooms = Lists.newArrayList();
	private Map<ServerFunctionEnum, ServerFunction> serverFunctions = Maps.newHashMap();
	private boolean listening = false;
	
	public ChatServer(InetAddress host, int port) {
		this.host = host;
		this.port = port;
		
		/* create rooms */
		for(int i = 1; i <= 10; i++)
			rooms.add(new ChatRoom(i, "Room #" + i));
		
		/* Create server function processors */
		addServerFunction(new FunctionEchoPlusOne());
		addServerFunction(new FunctionMessageIngestor(rooms));
		addServerFunction(new FunctionFetchMessages(rooms));
		addServerFunction(new FunctionFetchMessagesSince(rooms));
		addServerFunction(new FunctionFetchMessagesAfterId(rooms));
		addServerFunction(new FunctionListAvailableRooms(rooms));
	}
	
	/**
	 * Add the given <code>ServerFunction</code> to the chat server. Any
	 * client-side chat protocol that writes the matching function code
	 * to the socket will invoke that server function.
	 *
	 * @param serverFunction The server function to add.
	 */
	protected void addServerFunction(ServerFunction serverFunction) {
		serverFunctions.put(serverFunction.getFunctionCode(), serverFunction);
	}
	
	/**
	 * Returns <code>true</code> if the server is currently in
	 * a state where it may listen, <code>false</code> otherwise.
	 * 
	 * @return <code>true</code> if the server is listening, <code>false</code> otherwise
	 */
	public boolean isListening() {
		if(server != null && ! server.isClosed() && server.isBound() && listening)
			return true;
		return false;
	}
	
	/**
	 * Starts the server.  This method will spawn a new thread for any connected clients,
	 * thus noting that once <code>listen</code> is used, the server cannot be forced
	 * to close programmatically, but rather only by closing of the opened listen socket.
	 * 
	 * @throws ServerException If the underlying ServerSocket is unable to open
	 */
	public void listen() throws ServerException {
		
		try {
			server = new ServerSocket(port, 1024, host);
		} catch (IOException e) {
			throw new ServerException("Failed to open socket listener on port " + port, e);
		}
		
		InetAddress localAddr = server.getInetAddress();
		listening = true;
	    System.err.println("Listening for client connections at " +
	        localAddr.getHostAddress() + ":" + port);
	    
	    while(listening) {
	    	try {
	    		/* creates an object that will process the connection */
	    		ClientHandlerThread handler = new ClientHandlerThread(server.accept(), rooms, serverFunctions);
	    		handler.start();				// spawn a new thread
			} catch (IOException e) {
				/* This could either indicate that shutdown() was called
				 * or, or an actual failure in the IP stack while trying
				 * to accept() a client connection.  If listening == true
				 * then, we'll assume the error state, otherwise, we'll
				 * assume that shutdown() was called abnormally 
				 */
				if(listening)
					throw new ServerException("Failed to accept client connection", e);
			}
	    }
	}
	
	/**
	 * Shuts down the server, should be called from
	 * a separate thread than the thread that this server
	 * object was instantiated from.
	 * 
	 * @throws ServerException If the underlying socket failed in any way to shutdown or if the server was already <code>isListening() == false</code>
	 */
	public void shutdown() throws ServerException {
		if(! isListening())
			throw new ServerException("Cannot shutdown server: not running");
		listening = false;
		
		try {
			server.close();
			System.err.println("Server has closed connections");
		} catch (IOException e) {
			throw new ServerException("Failed to close server socket listener: " + e.getMessage(), e);
		}
	}

	public static void main(String[] args) {
		try {
			ChatServer server = new ChatServer(InetAddress.getLocalHost(), 12456);
			server.listen();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
