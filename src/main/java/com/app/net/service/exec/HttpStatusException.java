package com.app.net.service.exec;

import java.io.IOException;

/**
 * A response whose status is not a success, with the body the server sent.
 */
public class HttpStatusException extends IOException {
	private static final long serialVersionUID = 4630571832931203851L;

	public HttpStatusException(int status, String body) {
		// The status and body live only in the message text.
		super("http status " + status + ": " + body);
	}
}
