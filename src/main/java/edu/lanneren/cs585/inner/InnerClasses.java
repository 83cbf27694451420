/*
 * Declares a one-method interface and keeps a private anonymous implementation of it that prints
 * "Hi".
 */
package edu.lanneren.cs585.inner;

public class InnerClasses {

	public interface SaysHi {
		void sayHi();
	}

	private SaysHi instance = new SaysHi() {

		@Override
		public void sayHi() {System.out.println("Hi");}
	};

}
