package edu.lanneren.cs585.generics;

public class Sandbox {
	
	public static void main(String args[]) {
		new Stack<>();
	}

}
