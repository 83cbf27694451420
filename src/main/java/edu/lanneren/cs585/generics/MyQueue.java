/*
 * First-in, first-out queue backed by an ArrayList: push appends at the end, while peek and poll
 * read index 0 and return null when empty.
 */
package edu.lanneren.cs585.generics;

import java.util.ArrayList;
import java.util.List;

public class MyQueue<T> {
	
	private List<T> queue = new ArrayList<T>();
	
	public void push(T o) {
		queue.add(o);
	}
	
	public T peek() {
		if(queue.size() > 0)
			return queue.get(0);
		return null;
	}
	
	public T poll() {
		if(queue.size() > 0)
			return queue.remove(0);
		return null;
	}
	
	public int size() {
		return queue.size();
	}

}
