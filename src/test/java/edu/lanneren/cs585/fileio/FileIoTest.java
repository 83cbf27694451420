/*
 * Tests the file and web readers and a logging Writer. The web test runs a local HTTP server and
 * points the JVM's HTTP proxy at it, then captures what readFromWeb prints. The TestWriter test
 * checks that text reaches the wrapped writer while each call is logged to standard output.
 */
package edu.lanneren.cs585.fileio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import edu.lanneren.cs585.SystemOutCapture;

import java.io.File;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetSocketAddress;

import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileIoTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void testWriteThenReadFile() throws Exception {
		Readers readers = new Readers();
		File file = new File(folder.getRoot(), "bar.txt");
		// The writer is closed before reading so the text is flushed to disk first.
		try(Writer writer = readers.openForWriting(file)) {
			// The "\r\n" ending checks that neither side translates line endings.
			writer.write("key -> value\r\n");
		}
		try(Reader reader = readers.openFile(file)) {
			assertEquals("key -> value\r\n", IOUtils.toString(reader));
		}
	}

	/**
	 * The web read goes through the JVM's proxy settings to a server on this machine.
	 */
	@Test
	public void testReadFromWebPrintsChunks() throws Throwable {
		String body = "Twenty-four characters! and the rest";
		StringBuilder requested = new StringBuilder();
		// Port 0 lets the system choose a free port on the loopback address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Requests sent through a proxy carry the absolute URL, so the full address is
			// recorded.
			requested.append(exchange.getRequestURI());
			// The body is ASCII, so its character count equals its byte count, 36.
			exchange.sendResponseHeaders(200, body.length());
			exchange.getResponseBody().write(body.getBytes());
			exchange.close();
		});
		server.start();
		// These proxy properties apply to the whole JVM, which is why the finally block clears
		// them.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			String printed = SystemOutCapture.capture(() -> new Readers().readFromWeb());
			assertEquals("http://blog.example/foo.txt", requested.toString());
			// The 36-byte body is expected as a 24-byte chunk ("Twenty-four characters! ")
			// followed by the remaining 12.
			assertEquals("24 bytes: Twenty-four characters! " + System.lineSeparator()
					+ "12 bytes: and the rest" + System.lineSeparator(), printed);
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}

	@Test
	public void testTestWriterReportsAndPassesOn() throws Throwable {
		StringWriter target = new StringWriter();
		String printed = SystemOutCapture.capture(() -> {
			// Closing the PrintWriter also closes the TestWriter it wraps, which produces the
			// close() log line.
			try(PrintWriter writer = new PrintWriter(new TestWriter(target))) {
				writer.print("Hello");
				writer.flush();
			}
		});
		assertEquals("Hello", target.toString());
		assertTrue(printed, printed.contains("TestWriter: Writing 'Hello'"));
		assertTrue(printed, printed.contains("TestWriter: flush()"));
		assertTrue(printed, printed.contains("TestWriter: close()"));
	}
}
