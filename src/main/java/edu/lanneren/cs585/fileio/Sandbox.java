/*
 * Writes one line to a file through a PrintWriter wrapping TestWriter, so the console shows each
 * write, flush and close that reaches it.
 */
package edu.lanneren.cs585.fileio;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class Sandbox {

	public static void main(String[] args)
	{
		try(final PrintWriter writer = new PrintWriter(new TestWriter(new FileWriter("D:/blah.txt"))))
		{
			writer.println("Hello");
			writer.flush();
			writer.close();
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}
}
