/*
 * Saves a 2-D float grid to a file with no header, row by row, at 4 bytes per value, and reads it
 * back. Because no sizes are stored, read must be given the same rows and columns used when
 * writing, or the values shift. main round-trips a random 1024x1024 grid and asserts that each
 * value matches.
 */
package edu.lanneren.cs585.binaryio;

import com.apoapsys.astronomy.util.ByteConversions;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class FloatingPointRaster {
	
	public static void write(final File path, final float[][] raster) throws IOException
	{
		final OutputStream out = new BufferedOutputStream(new FileOutputStream(path));
		// One 4-byte buffer serves every value, because it is written out right after each
		// conversion.
		final byte[] buffer = new byte[4];
		for(int r=0; r<raster.length; ++r)
		{
			for(int c=0; c<raster[r].length; ++c)
			{
				ByteConversions.floatToBytes(raster[r][c], buffer);
				out.write(buffer);
			}
		}
		out.close();
	}
	
	public static float[][] read(final File path, final int columns, final int rows) throws IOException
	{
		final InputStream in = new BufferedInputStream(new FileInputStream(path));
		
		// Rows form the outer index, matching the order write used.
		final float[][] raster = new float[rows][columns];
		
		final byte[] buffer = new byte[4];
		for(int r=0; r<rows; ++r)
		{
			for(int c=0; c<columns; ++c)
			{				
				in.read(buffer);
				raster[r][c] = ByteConversions.bytesToFloat(buffer);
			}
		}
		
		in.close();
		return raster;
	}

	public static void main(final String[] args) throws IOException
	{
		final Random rand = new Random(System.currentTimeMillis());
		
		final float[][] raster = new float[1024][1024];
		for(int r=0; r<raster.length; ++r)
		{
			for(int c=0; c<raster[r].length; ++c)
			{
				raster[r][c] = rand.nextFloat();
			}
		}
		
		// This grid fills 1024*1024*4 = 4,194,304 bytes.
		final File rasterFile = new File("D:/tmp/raster.bin");
		
		FloatingPointRaster.write(rasterFile, raster);
		
		final float[][] loaded = FloatingPointRaster.read(rasterFile, 1024, 1024);
		
		for(int r=0; r<raster.length; ++r)
		{
			for(int c=0; c<raster[r].length; ++c)
			{
				assertTrue(loaded[r][c] == raster[r][c]);				
			}
		}
	}
	
	private static void assertTrue(boolean b) {
		if(!b) throw new AssertionError();		
	}

}
