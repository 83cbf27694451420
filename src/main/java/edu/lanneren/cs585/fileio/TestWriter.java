/*
 * A Writer decorator that logs each write, flush and close to standard output, then forwards the
 * call to the wrapped Writer.
 */
package edu.lanneren.cs585.fileio;

import java.io.IOException;
import java.io.Writer;

public class TestWriter extends Writer {
	
	private Writer writer;
	
	public TestWriter(Writer writer)
	{
		this.writer = writer;
	}

	@Override
	public void write(char[] cbuf, int off, int len) throws IOException
	{
		System.out.println("TestWriter: Writing '" + new String(cbuf, off, len) + "'");
		// Writer's other write methods route through this three-argument form, so they are logged
		// too.
		writer.write(cbuf, off, len);
	}

	@Override
	public void flush() throws IOException
	{
		System.out.println("TestWriter: flush()");
		this.writer.flush();
	}

	@Override
	public void close() throws IOException
	{
		System.out.println("TestWriter: close()");
		this.writer.close();
	}

}
