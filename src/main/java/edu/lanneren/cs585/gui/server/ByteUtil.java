/*
 * Converts between ints, longs and byte arrays for the socket protocol. Ints are stored low byte
 * first and longs high byte first, and each to-bytes method can fill a caller's buffer instead of
 * allocating a new one.
 */
package edu.lanneren.cs585.gui.server;

/**
 * ByteUtil contains some byte-oriented utility methods to support
 * converting byte arrays and other types of bit buffers back and
 * forth. Used by socket protocols.
 */
public class ByteUtil {
	
	public static byte[] intToBytes(int bits) {
		return intToBytes(bits, null);
	}
	
	/**
	 * 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}; a supplied buffer needs at least four bytes.
	 */
	public static byte[] intToBytes(int bits, byte[] buffer) {
		if(buffer == null)
			buffer = new byte[4];
	    buffer[0] = (byte)(0xff & bits);
	    buffer[1] = (byte)(0xff & (bits >>> 8));
	    buffer[2] = (byte)(0xff & (bits >>> 16));
	    buffer[3] = (byte)(0xff & (bits >>> 24));
	    return buffer;
	}
	
	public static int bytesToInt(byte[] buffer) {
		byte b00 = buffer[0];
		byte b01 = buffer[1];
		byte b10 = buffer[2];
		byte b11 = buffer[3];
		// Masking with 0xFF stops negative bytes from sign-extending into the higher bits.
		int intBits = (b11 & 0xFF) << 24 | (b10 & 0xFF) << 16 | (b01 & 0xFF) << 8 | (b00 & 0xFF);
		return intBits;
	}
	
	public static long bytesToLong(byte[] bytes) {
	    long longBits = 0L;
	    for(int i = 0; i < 8; i++) {
	        longBits <<= 8;
	        // After the shift the low eight bits are zero, so XOR acts as OR; {0,0,0,0,0,0,1,2}
	        // yields 258.
	        longBits ^= (long) bytes[i] & 0xFF;
	    }
		return longBits;
	}
	
	public static byte[] longToBytes(long bits) {
		return longToBytes(bits, null);
	}
	
	public static byte[] longToBytes(long bits, byte[] buffer) {
		if(buffer == null)
			buffer = new byte[8];
	    buffer[0] = (byte) (bits >>> 56);
	    buffer[1] = (byte) (bits >>> 48);
	    buffer[2] = (byte) (bits >>> 40);
	    buffer[3] = (byte) (bits >>> 32);
	    buffer[4] = (byte) (bits >>> 24);
	    buffer[5] = (byte) (bits >>> 16);
	    buffer[6] = (byte) (bits >>> 8);
	    buffer[7] = (byte) bits;
	    return buffer;
	}
}
