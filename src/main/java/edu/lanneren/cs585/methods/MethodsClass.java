/*
 * Calls a static method directly and an instance method through a new object, so main prints "Hi"
 * and then "There".
 */
package edu.lanneren.cs585.methods;

public class MethodsClass {

	public static void myStaticMethod() {
		System.out.println("Hi");
	}
	
	public void myMethod() {
		System.out.println("There");
	}
	
	public void methodNoParams() {
		
	}

	public static void main(String[] args) {
		myStaticMethod();
		
		MethodsClass instance = new MethodsClass();
		instance.myMethod();
	}

}
