/*
 * Maps single-letter stellar spectral classes to display colours, with DEFAULT for any letter not
 * listed.
 */
package edu.lanneren.cs585.arrays;

import com.google.common.base.Strings;

import java.awt.Color;

public enum SpectralClassEnum {
	/**
	 * Each code is 0xRRGGBB with a zero top byte; Color(int) ignores that byte and yields an
	 * opaque colour.
	 */
	DEFAULT(0x00ffffff),
	O(0x009DB4FF),
	B(0x00AABFFF),
	A(0x00CAD8FF),
	F(0x00FBF8FF),
	G(0x00FFF4E8),
	K(0x00FFDDB4),
	M(0x00FFBD6F),
	
	L(0x00F84235),
	T(0x00BA3059),
	Y(0x00605170);
	
	private final int colorCode;
	
	private SpectralClassEnum(int colorCode) {
		this.colorCode = colorCode;
	}
	
	public int colorCode() {
		return this.colorCode;
	}
	
	public Color getAwtColor() {
		Color awtColor = new Color(colorCode());
		return awtColor;
	}
	
	/**
	 * Matching ignores case, so "g" gives G and "X" gives DEFAULT, while null, "" or "G2" throw
	 * IllegalArgumentException.
	 */
	public static SpectralClassEnum getSpectralClassFromString(String s) {
		if(Strings.isNullOrEmpty(s) || s.length() > 1) throw new IllegalArgumentException("Invalid spectral type specification");
		for(SpectralClassEnum spectralClass : SpectralClassEnum.values()) {
			if(spectralClass.toString().equalsIgnoreCase(s)) return spectralClass;
		}
		return DEFAULT;
	}
}
