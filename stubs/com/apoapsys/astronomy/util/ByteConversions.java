/*
 * Stand-in for the outside library com.apoapsys.astronomy, which no registry serves: floats to
 * and from 4 bytes, most significant byte first.
 */
package com.apoapsys.astronomy.util;

public class ByteConversions {
	public static byte[] floatToBytes(float value) {
		return floatToBytes(value, new byte[4]);
	}

	public static byte[] floatToBytes(float value, byte[] buffer) {
		int bits = Float.floatToIntBits(value);
		for(int i = 0; i < 4; i++) {
			buffer[i] = (byte)(bits >>> (24 - 8 * i));
		}
		return buffer;
	}

	public static float bytesToFloat(byte[] buffer) {
		int bits = 0;
		for(int i = 0; i < 4; i++) {
			bits = (bits << 8) | (buffer[i] & 0xFF);
		}
		return Float.intBitsToFloat(bits);
	}
}
