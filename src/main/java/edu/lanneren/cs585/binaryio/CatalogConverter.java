/*
 * Turns a pipe-delimited text star catalog into a compact binary file. readLines pulls fixed-width
 * 451-byte lines, parseLines splits each on pipes and keeps the HIP number and five float columns,
 * and writeRecords emits each record as one int and five floats, 24 bytes per record. The three
 * calls must run in that order, as main does.
 */
package edu.lanneren.cs585.binaryio;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CatalogConverter {
	
	/**
	 * An inner, non-static class, so it is created through a converter instance, as parseLines
	 * does.
	 */
	public class Record {
		
		public int HIP;
		public float rightAscension;
		public float declination;
		public float parallax;
		public float magBT;
		public float magVT;
	}
	
	protected float parseFloat(String s)
	{ 
		s = s.trim();
		// A blank column becomes 0 instead of making Float.parseFloat throw.
		if(s.isEmpty()){ return 0f; }
		return Float.parseFloat(s);
	}
	
	public List<Record> parseLines(final List<String> lines)
	{
		final List<Record> records = new ArrayList<Record>();
		
		for(final String line : lines)
		{
			// split takes a regex, so the pipe is escaped; parts[0] is the text before the first
			// pipe.
			final String[] parts = line.split("\\|");
			final Record record = new Record();
			record.HIP = Integer.parseInt(parts[1].trim());
			record.rightAscension = this.parseFloat(parts[8]);
			record.declination = this.parseFloat(parts[9]);
			record.parallax = this.parseFloat(parts[11]);
			record.magBT = this.parseFloat(parts[32]);
			record.magVT = this.parseFloat(parts[34]);
			records.add(record);
		}
		
		return records;
	}
	
	// Reads the catalog as fixed-width lines of 451 bytes each
	public List<String> readLines(final String inPath) throws IOException
	{
		final InputStream in = new BufferedInputStream(new FileInputStream(new File(inPath)));
		
		final byte[] line = new byte[451];
		final List<String> lines = new ArrayList<String>();
		
		int bytesRead = 0;
		int ttlRead = 0;
		
		for(int i=0; i<118218; ++i)
		{
			ttlRead = 0;
			// Keeps reading into the rest of the buffer. Once 451 bytes are in, the requested
			// length is 0, read returns 0, and the loop stops.
			while(( bytesRead = in.read(line, ttlRead, (line.length - ttlRead))) > 0)
			{
				ttlRead += bytesRead;
			}
			// new String decodes the bytes with the platform default charset.
			lines.add(new String(line));
		}
		
		in.close();
		
		return lines;
	}
	
	public void writeRecords(final List<Record> records, final String outPath) throws IOException
	{
		final DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(new File(outPath))));
		for(final Record r : records)
		{
			// DataOutputStream writes big-endian values, 4 bytes each.
			out.writeInt(r.HIP);
			out.writeFloat(r.rightAscension);
			out.writeFloat(r.declination);
			out.writeFloat(r.parallax);
			out.writeFloat(r.magBT);
			out.writeFloat(r.magVT);
		}
		out.close();
	}
	
	public static void main(String[] args) throws IOException
	{
		String inPath = "D:\\catalog\\hip_main.dat";
		String outPath = "D:\\catalog\\hip_main.bin";
		
		final CatalogConverter converter = new CatalogConverter();
		
		final List<String> lines = converter.readLines(inPath);
		final List<Record> records = converter.parseLines(lines);
		
		System.out.println("Loaded " + records.size() + " records");
		
		converter.writeRecords(records, outPath);
	}

}
