/*
 * Holds one name and treats another NameComparable as equal when its getName returns an equal
 * string.
 */
package edu.lanneren.cs585.generics;

public class NamedFoo implements NameComparable {
	
	private String name;
	
	public NamedFoo(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean compare(NameComparable other) {
		return other != null && name.equals(other.getName());
	}
}
