/*
 * Tests the generic queue's first-in-first-out order and its empty behaviour, NamedFoo comparison
 * by name including null, and runs the generics demo programs.
 */
package edu.lanneren.cs585.generics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GenericsTest {
	@Test
	public void testQueueIsFirstInFirstOut() {
		MyQueue<String> queue = new MyQueue<String>();
		// An empty queue returns null from peek and poll rather than throwing.
		assertNull(queue.peek());
		assertNull(queue.poll());

		queue.push("a");
		queue.push("b");
		// peek leaves the head in place, so the size is still 2 afterwards.
		assertEquals("a", queue.peek());
		assertEquals(2, queue.size());
		assertEquals("a", queue.poll());
		assertEquals("b", queue.poll());
		assertNull(queue.poll());
		assertEquals(0, queue.size());
	}

	@Test
	public void testNamedFooCompare() {
		NamedFoo foo = new NamedFoo("foo");
		assertTrue(foo.compare(new NamedFoo("foo")));
		assertFalse(foo.compare(new NamedFoo("bar")));
		assertFalse(foo.compare(null));
	}

	@Test
	public void testProgramsRun() {
		// An empty list is expected even though an item is passed in.
		assertTrue(GenericMethods.createList("item").isEmpty());
		GenericMethods.main(new String[0]);
		Sandbox.main(new String[0]);
	}
}
