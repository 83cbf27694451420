/*
 * Copies a byte array by streaming it from a ByteArrayInputStream into a ByteArrayOutputStream in
 * 24-byte chunks. main fills a random source and checks the copy byte by byte.
 */
package edu.lanneren.cs585.binaryio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class ArrayCopier {
	
	public static byte[] copy(final byte[] src) throws IOException
	{
		if (null == src) {
			throw new IllegalArgumentException("Source array cannot be null");
		}
		
		final InputStream in = new ByteArrayInputStream(src);
		// Presizing the output to the source length avoids regrowing its internal array.
		final ByteArrayOutputStream out = new ByteArrayOutputStream(src.length);
		final byte[] buffer = new byte[24];
		int bytesRead = 0;
		// read returns -1 at end of stream, which ends the loop; an empty source returns an empty
		// array. For 4098 bytes this runs 171 times: 170 full chunks and one of 18 bytes.
		while ((bytesRead = in.read(buffer)) > 0) {
			out.write(buffer, 0, bytesRead);
		}
		return out.toByteArray();
	}
	
	public static void main(final String[] args)
	{
		final Random rand = new Random(System.currentTimeMillis());
		final byte[] source = new byte[4098];
		rand.nextBytes(source);
		
		byte[] dest = null;
		try {
			dest = ArrayCopier.copy(source);
		} catch (final IOException e) {
			e.printStackTrace();
			return;
		}
		
		for (int i=0; i<source.length; ++i)
		{
			assertTrue(dest[i] == source[i]);
		}
		
		System.out.println("Array Copied Successfully!");
	}
	
	private static void assertTrue(final boolean b) {
		if(!b) throw new AssertionError();		
	}

}
