package com.app.net.service.http;

import org.apache.http.message.BasicNameValuePair;

/**
 * A name and value, for a query string or a header.
 */
public class RequestParam extends BasicNameValuePair {
	private static final long serialVersionUID = -2265462745924581396L;

	/**
	 * Name and value are kept as given; nothing is encoded here.
	 */
	public RequestParam(String name, String value) {
		super(name, value);
	}
}
