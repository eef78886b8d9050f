/*
 * A checked exception carrying a message and, optionally, the underlying cause it wraps.
 */
package com.selrelio.exception;

public class XXException extends Exception {
 	private static final long serialVersionUID = 1L;

	public XXException(String message, Throwable cause) {
		super(message, cause);
	}

	public XXException(String message) {
		super(message);
	}

}
