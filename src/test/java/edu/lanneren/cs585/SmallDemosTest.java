/*
 * Smoke tests for small demo programs. The first test captures standard output and compares it
 * exactly. The second passes as long as each main returns without throwing.
 */
package edu.lanneren.cs585;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmallDemosTest {
	@Test
	public void testMethodsClassPrintsHiThere() throws Throwable {
		String printed = SystemOutCapture.capture(() -> edu.lanneren.cs585.methods.MethodsClass.main(new String[0]));
		// println ends lines with the platform separator, so the expected text uses
		// System.lineSeparator to match on every OS.
		assertEquals("Hi" + System.lineSeparator() + "There" + System.lineSeparator(), printed);
	}

	@Test
	public void testDemosRunWithoutError() {
		String[] args = new String[0];
		edu.lanneren.cs585.classes.MySubClass.main(args);
		edu.lanneren.cs585.sandbox.Sandbox.main(args);
		edu.lanneren.cs585.arrays.Sandbox.main(args);
		edu.lanneren.cs585.inner.SomeOtherClass.main(args);
	}
}
