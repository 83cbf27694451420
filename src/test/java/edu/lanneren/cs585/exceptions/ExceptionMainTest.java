/*
 * Verifies that middleMethod throws CustomException with message "Chained Exception" and keeps the
 * original Exception, with its message, as the cause.
 */
package edu.lanneren.cs585.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ExceptionMainTest {
	@Test
	public void testChainedExceptionKeepsCause() {
		CustomException ex = assertThrows(CustomException.class, () -> new ExceptionMain().middleMethod());
		assertEquals("Chained Exception", ex.getMessage());
		// The exact class is compared, so a subclass of Exception as the cause would fail the
		// test.
		assertEquals(Exception.class, ex.getCause().getClass());
		assertEquals("Original Exception", ex.getCause().getMessage());
	}
}
