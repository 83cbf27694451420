package edu.lanneren.cs585.generics;

public interface NameComparable {

	public abstract String getName();

	/**
	 * Compares a name with this object's name and returns true
	 * if the two objects are equal.
	 * 
	 * @param name The name to compare to, which may be of a <code>NameComparable</code> type
	 * @return <code>True</code> if the two objects have the same name, <code>false</code> otherwise
	 */
	public abstract boolean compare(NameComparable name);

}
