/*
 * Checked exception for a send failure not retried at that address; send moves to the next address
 * or gives up.
 */
package com.fenrovel.connection.statistics.exception;

public class UnrecoverableException extends Exception {
	private static final long serialVersionUID = -6532100652537105096L;

	public UnrecoverableException() {
		super();
	}

	public UnrecoverableException(String message) {
		super(message);
	}

	public UnrecoverableException(String message, Throwable cause) {
		super(message, cause);
	}
}
