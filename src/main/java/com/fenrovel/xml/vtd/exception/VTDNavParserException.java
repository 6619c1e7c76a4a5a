package com.fenrovel.xml.vtd.exception;

import com.app.parser.xml.error.XmlParseException;

/**
 * A failure of VTD-XML while parsing or navigating, with its cause.
 */
public class VTDNavParserException extends XmlParseException {
	private static final long serialVersionUID = 2350948305766398611L;

	/**
	 * Keeps the VTD-XML failure as the cause, so its stack trace is not lost.
	 */
	public VTDNavParserException(Throwable cause) {
		super(cause);
	}
}
