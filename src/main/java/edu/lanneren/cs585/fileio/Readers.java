/*
 * Shows character I/O. readText echoes a local text file in 24-character chunks, writeText writes
 * each system property as a "key -> value" line, and readFromWeb echoes a URL's contents the same
 * way. openFile and openForWriting add buffering, and try-with-resources closes each stream even
 * when reading fails. Errors are printed, not thrown, so main's three calls all run in order.
 */
package edu.lanneren.cs585.fileio;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;

public class Readers {
	
	public Reader openFile(final File path) throws FileNotFoundException
	{
		final FileReader fileReader = new FileReader(path);
		final BufferedReader bufferedReader = new BufferedReader(fileReader);
		return bufferedReader;
	}
	
	public Writer openForWriting(final File path) throws IOException
	{
		return new BufferedWriter(new FileWriter(path));
	}
	
	public void readText()
	{
		try(final Reader reader = this.openFile(new File("D:/foo.txt")))
		{
			final char[] buffer = new char[24];
			int bytesRead = 0;
			// read counts characters, not bytes. It returns -1 at the end, and the last chunk may
			// hold fewer than 24.
			while((bytesRead = reader.read(buffer)) > 0)
			{
				final String read = new String(buffer,0,bytesRead);
				System.out.println(bytesRead + " bytes: " + read);
			}
		}
		catch (FileNotFoundException ex)
		{
			ex.printStackTrace();
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}
	
	public void writeText()
	{
		try(final PrintWriter writer = new PrintWriter(this.openForWriting(new File("D:/bar.txt"))))
		{
			for(final Object key : System.getProperties().keySet())
			{
				// The key is cast because keySet yields Objects, and getProperty takes a String.
				final String value = System.getProperty((String)key);
				// Writing \r\n explicitly gives the same line ending on every platform.
				writer.printf("%s -> %s\r\n", key, value);
			}
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}
	
	public void readFromWeb()
	{
		URL url = null;
		try
		{
			url = new URL("http://blog.example/foo.txt");
		}
		catch (MalformedURLException ex)
		{
			ex.printStackTrace();
			// Without a URL there is nothing to open, so the method stops here.
			return;
		}
		
		// InputStreamReader without a charset decodes with the platform default.
		try(final Reader reader = new BufferedReader(new InputStreamReader(url.openStream())))
		{
			final char[] buffer = new char[24];
			int bytesRead = 0;
			while((bytesRead = reader.read(buffer)) > 0)
			{
				final String read = new String(buffer,0,bytesRead);
				System.out.println(bytesRead + " bytes: " + read);
			}
		}
		catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	public static void main(final String[] args) throws FileNotFoundException
	{
		final Readers r = new Readers();
		r.readText();
		r.writeText();
		r.readFromWeb();
	}

}
