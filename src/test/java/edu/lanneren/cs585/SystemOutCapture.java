package edu.lanneren.cs585;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.function.ThrowingRunnable;

/**
 * Runs a piece of code and returns what it printed to standard output.
 */
public class SystemOutCapture {
	public static String capture(ThrowingRunnable code) throws Throwable {
		PrintStream original = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			code.run();
		} finally {
			System.setOut(original);
		}
		return printed.toString();
	}
}
