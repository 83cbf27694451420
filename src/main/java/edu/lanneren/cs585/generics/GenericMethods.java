package edu.lanneren.cs585.generics;

import java.util.ArrayList;
import java.util.List;

public class GenericMethods {
	/**
	 * This is a demonstration of generics on methods.  Inside the method is fully expressive code written
	 * as if it is used with the generic type <code>T</code>.  However, keep in mind that at runtime, the
	 * <code>T</code> is erased (removed and never written in the bytecode) and replaced with a type that
	 * is assumed to be a super-type of the parameter T.
	 * 
	 * @param obj The object of type <code>T</code> that was passed to the method.  Again, at runtime the type
	 * of T is <em>erased</em> and replaced with <code>Object</code>.
	 */
	public static <T> void genericMethod(T obj) {
		System.out.println("Type: " + obj.getClass().getName());
	}
	
	
	/*
	 * This still doesn't accept a specific type
	 */
	public static <A> List<A> createList(A item) {
		return new ArrayList<A>();
	}

	
	public static <A> List<A> createList() {
		return new ArrayList<A>();
	}
	
	
	public static <T extends Sandbox> void process(List<T> list) {
		
	}
	

	public static void main(String args[]) {
		//Can do this because A has changed to type Integer
		GenericMethods.createList(new Integer(0));
	}
}
