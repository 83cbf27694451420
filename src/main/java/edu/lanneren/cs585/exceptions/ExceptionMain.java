/*
 * Shows exception chaining: topMethod throws, middleMethod wraps that exception in a
 * CustomException, and startMethod catches it and prints its stack trace.
 */
package edu.lanneren.cs585.exceptions;

public class ExceptionMain {
	
	public void topMethod() throws Exception
	{
		throw new Exception("Original Exception");
	}
	
	public void middleMethod() throws CustomException
	{
		try
		{
			topMethod();
		}
		catch (final Exception ex)
		{
			throw new CustomException("Chained Exception", ex);
		}
	}
	
	public void startMethod()
	{
		try
		{
			middleMethod();
		}
		catch (final CustomException ex)
		{
			ex.printStackTrace();
		}
	}
	
	public static void main(String[] args)
	{
		final ExceptionMain main = new ExceptionMain();
		main.startMethod();
	}

}
