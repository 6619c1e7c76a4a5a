package com.app.parser.xml.error;

/**
 * XML that can't be read, or that lacks what the reader expects.
 */
public class XmlParseException extends Exception {
	private static final long serialVersionUID = -3185563962418713360L;

	public XmlParseException(String message) {
		super(message);
	}

	/**
	 * Wraps a lower parser error as the cause.
	 */
	public XmlParseException(Throwable cause) {
		super(cause);
	}
}
