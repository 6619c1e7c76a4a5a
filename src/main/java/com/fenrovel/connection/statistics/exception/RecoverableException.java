/*
 * Checked exception for a send failure worth retrying; HttpRunnable retries the same address when
 * it is thrown.
 */
package com.fenrovel.connection.statistics.exception;

public class RecoverableException extends Exception {
	private static final long serialVersionUID = -6096412961747027704L;

	public RecoverableException() {
		super();
	}

	public RecoverableException(String message) {
		super(message);
	}

	public RecoverableException(String message, Throwable cause) {
		super(message, cause);
	}
}
