/*
 * Hands out increasing int ids starting at 1 or at a given value. getNext returns the current
 * value and then increments it, e.g. 1000, then 1001. This happens under a per-instance lock, so
 * two threads never receive the same id.
 */
package edu.lanneren.cs585.gui.server;

public class StatementIdGenerator {
	private int currentId = 1;
	private Integer mutex = new Integer(0);
	
	public StatementIdGenerator() {
		this(1);
	}
	
	public StatementIdGenerator(int startAt) {
		this.currentId = startAt;
	}
	
	public int getNext() {
		synchronized(mutex) {
			return currentId++;
		}
	}
}
