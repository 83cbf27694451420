/*
 * Holds one chat message: an id, the sender's name, the text and a millisecond timestamp. Equality
 * covers all four fields, while ordering uses the timestamp alone.
 */
package edu.lanneren.cs585.gui.shared;

import java.util.Objects;

public class UserStatement implements Comparable<UserStatement> {
	private int id;
	private String user;
	private String message;
	private long timeMillis;

	/**
	 * Stamps the statement with the current time.
	 */
	public UserStatement(int id, String user, String message) {
		this(id, user, message, System.currentTimeMillis());
	}

	public UserStatement(int id, String user, String message, long timeMillis) {
		this.id = id;
		this.user = user;
		this.message = message;
		this.timeMillis = timeMillis;
	}

	public int getId() {return id;}
	/**
	 * The id feeds hashCode, so changing it while the statement sits in a hash-based collection
	 * makes it unfindable there.
	 */
	public void setId(int id) {this.id = id;}
	public String getUser() {return user;}
	public String getMessage() {return message;}
	public long getTimeMillis() {return timeMillis;}
	
	@Override
	public boolean equals(Object o) {
		if ((o == null) || (!(o instanceof UserStatement)))
			return false;
		else {
			UserStatement other = (UserStatement)o;
			if (id == other.id && timeMillis == other.timeMillis && Objects.equals(user, other.user)
					&& Objects.equals(message, other.message))
				return true;
			else
				return false;
		}
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(id, user, message, timeMillis);
	}
	
	/**
	 * Sorts by time only, so two different statements with the same timestamp compare as 0; a null
	 * argument ranks below this one.
	 */
	@Override
	public int compareTo(UserStatement other) {
		if (other != null) 
			return Long.compare(timeMillis, other.timeMillis);
		else
			return 1;
	}
}
