/*
 * Holds a chat room's id and display name together with its list of posted statements, which the
 * constructor wraps so each single list call is synchronized.
 */
package edu.lanneren.cs585.gui.shared;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class ChatRoom {
	private int id;
	private String name;
	private List<UserStatement> statements = Lists.newArrayList();

	public ChatRoom(int id, String name) {
		this.id = id;
		this.name = name;
		// Wrap the list so individual operations are synchronized
		statements = Collections.synchronizedList(statements);
	}

	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	/**
	 * Returns the live synchronized list, not a copy; code iterating it must hold the list's own
	 * lock, as Collections.synchronizedList requires.
	 */
	public List<UserStatement> getUserStatements() {
		return statements;
	}
	
	@Override
	public String toString() {return name;}
}
