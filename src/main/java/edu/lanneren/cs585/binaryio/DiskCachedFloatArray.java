/*
 * Keeps a fixed-size float array in a file instead of memory. Element i occupies the 4 bytes at
 * offset i*4. set and get seek there and convert through ByteConversions, and close releases the
 * file. main round-trips random values at random indices.
 */
package edu.lanneren.cs585.binaryio;

import com.apoapsys.astronomy.util.ByteConversions;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Random;

public class DiskCachedFloatArray {
	
	private int size;
	private RandomAccessFile raf;
	
	public DiskCachedFloatArray(int size, File file) throws IOException
	{
		this.size = size;
		this.raf = new RandomAccessFile(file,"rw");
		// The file length is set up front so every valid index falls inside the file; size 4098
		// gives 16392 bytes.
		this.raf.setLength(size * 4);
	}
	
	public void set(final int index, float value) throws IOException
	{
		if (index < 0 || index >= this.size) {
			throw new IndexOutOfBoundsException();
		}
		
		final byte[] buffer = ByteConversions.floatToBytes(value);
		
		// For example, index 3 maps to bytes 12 through 15.
		final long fileIndex = index * 4;
		this.raf.seek(fileIndex);
		this.raf.write(buffer);
	}
	
	public float get(final int index) throws IOException
	{
		if (index < 0 || index >= this.size) {
			throw new IndexOutOfBoundsException();
		}
		
		final long fileIndex = index * 4;
		this.raf.seek(fileIndex);
		final byte[] buffer = new byte[4];
		
		raf.read(buffer);
		
		final float value = ByteConversions.bytesToFloat(buffer);
				
		return value;
	}
	
	public void close() throws IOException
	{
		this.raf.close();
	}
	
	public int size() { return this.size; }
	
	public static void main(final String[] args) throws IOException
	{
		final DiskCachedFloatArray array = new DiskCachedFloatArray(4098, new File("D:/tmp/array.flt"));
		
		final Random rand = new Random(System.currentTimeMillis());
		
		for (int i=0; i<100000; ++i)
		{
			// nextInt(size - 1) yields indices 0 through 4096.
			final int index = rand.nextInt(array.size() - 1);
			final float value = rand.nextFloat();
			
			array.set(index, value);
			
			final float readBack = array.get(index);
			
			assertTrue(value == readBack);
		}
		
		array.close();
	}

	private static void assertTrue(boolean b) {
		if(!b) throw new AssertionError();	
	}

}
