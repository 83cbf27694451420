/*
 * Tests the binary I/O helpers: a byte array copier, a text-catalogue-to-binary converter, a
 * file-backed float array and a float raster. Each one is checked by reading back what it wrote.
 */
package edu.lanneren.cs585.binaryio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BinaryIoTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void testArrayCopier() throws Exception {
		byte[] source = new byte[100];
		// Seed 7 makes the 100 bytes the same on every run.
		new Random(7).nextBytes(source);
		assertArrayEquals(source, ArrayCopier.copy(source));
		assertThrows(IllegalArgumentException.class, () -> ArrayCopier.copy(null));
	}

	/**
	 * A hip_main.dat line: HIP in field 1, RA 8, Dec 9, parallax 11, BT 32, VT 34; blank fields read as 0.
	 */
	private static String catalogLine(String hip, String ra, String dec, String parallax, String bt, String vt) {
		// The 78 fields are joined with "|", and fields that are not set stay as a single space.
		String[] fields = new String[78];
		Arrays.fill(fields, " ");
		fields[0] = "H";
		fields[1] = hip;
		fields[8] = ra;
		fields[9] = dec;
		fields[11] = parallax;
		fields[32] = bt;
		fields[34] = vt;
		return String.join("|", fields);
	}

	@Test
	public void testCatalogConverterParsesAndWritesRecords() throws Exception {
		CatalogConverter converter = new CatalogConverter();
		List<CatalogConverter.Record> records = converter.parseLines(Arrays.asList(
				catalogLine("       32349", "101.28715539", "-16.71611582", " 379.21", "-1.088", " -1.088"),
				catalogLine("           7", "000.00500000", "+38.85928608", "       ", "      ", "  9.043")));
		File out = folder.newFile("hip_main.bin");
		converter.writeRecords(records, out.getPath());

		// Each record is one int for HIP plus five floats, 4 + 5 × 4 = 24 bytes, so two records
		// take 48 bytes with no header.
		assertEquals(2 * 24, out.length());
		// DataInputStream reads big-endian values, which fixes the expected byte order of the
		// output. A zero tolerance requires the stored float to equal the float literal of the
		// same text.
		try(DataInputStream in = new DataInputStream(new FileInputStream(out))) {
			assertEquals(32349, in.readInt());
			assertEquals(101.28715539f, in.readFloat(), 0f);
			assertEquals(-16.71611582f, in.readFloat(), 0f);
			assertEquals(379.21f, in.readFloat(), 0f);
			assertEquals(-1.088f, in.readFloat(), 0f);
			assertEquals(-1.088f, in.readFloat(), 0f);
			assertEquals(7, in.readInt());
			// The text "000.00500000" must come back as 0.005f.
			assertEquals(0.005f, in.readFloat(), 0f);
			assertEquals(38.85928608f, in.readFloat(), 0f);
			// The blank parallax and BT read back as 0.
			assertEquals(0f, in.readFloat(), 0f);
			assertEquals(0f, in.readFloat(), 0f);
			assertEquals(9.043f, in.readFloat(), 0f);
		}
	}

	@Test
	public void testDiskCachedFloatArray() throws Exception {
		// The array has ten slots, indices 0 to 9, backed by the given file.
		DiskCachedFloatArray array = new DiskCachedFloatArray(10, folder.newFile("array.flt"));
		array.set(0, 1.5f);
		array.set(9, -2.25f);
		array.set(4, Float.MAX_VALUE);
		assertEquals(1.5f, array.get(0), 0f);
		assertEquals(-2.25f, array.get(9), 0f);
		assertEquals(Float.MAX_VALUE, array.get(4), 0f);
		// Index 5 is never set, so it is expected to read 0.
		assertEquals(0f, array.get(5), 0f);

		// Index 10 equals the size, so it is out of range, just like -1.
		assertThrows(IndexOutOfBoundsException.class, () -> array.set(10, 1f));
		assertThrows(IndexOutOfBoundsException.class, () -> array.get(-1));
		array.close();
	}

	@Test
	public void testFloatingPointRasterReadsBackWhatItWrote() throws Exception {
		// Two rows of three values, including a very small value and negative zero.
		float[][] raster = { { 0.5f, -1f, 3.25f }, { 1e-20f, 7f, -0f } };
		File file = folder.newFile("raster.bin");
		FloatingPointRaster.write(file, raster);
		// Six floats at 4 bytes each make 24 bytes, so the file holds no header.
		assertEquals(6 * 4, file.length());

		// 3 and 2 are the raster's column and row counts.
		float[][] loaded = FloatingPointRaster.read(file, 3, 2);
		for(int r = 0; r < raster.length; r++) {
			assertArrayEquals(raster[r], loaded[r], 0f);
		}
	}
}
