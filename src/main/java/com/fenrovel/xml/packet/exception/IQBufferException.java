/*
 * Checked IOException subtype thrown when a packet builder call breaks tag order or targets a
 * finished packet, with message and cause forms.
 */
package com.fenrovel.xml.packet.exception;

import java.io.IOException;

public class IQBufferException extends IOException {
	private static final long serialVersionUID = 5688274878755654335L;

	public IQBufferException(String message) {
		super(message);
	}

	public IQBufferException(String message, Throwable throwable) {
		super(message, throwable);
	}

	public IQBufferException(Throwable throwable) {
		super(throwable);
	}

}
