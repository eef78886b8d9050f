/*
 * A checked exception that carries only a message string.
 */
package com.selrelio.exception;

public class XXAdressMalformedException extends Exception {
	private static final long serialVersionUID = 1L;

	public XXAdressMalformedException(String message) {
		super(message);
	}
}
