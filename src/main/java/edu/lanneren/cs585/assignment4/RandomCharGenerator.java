package edu.lanneren.cs585.assignment4;

import java.util.Random;

public abstract class RandomCharGenerator {
	
	private Random random = new Random(System.currentTimeMillis());

	protected char getRandomChar() {
		int i = ((int)'a') + (Math.abs(random.nextInt()) % 26);
		// Flipping bit 0x20 switches to the upper-case letter
		if (random.nextBoolean()) { i = (i ^ 0x20);	}
		return (char)i;
	}

}
