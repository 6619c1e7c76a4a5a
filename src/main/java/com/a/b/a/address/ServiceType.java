package com.a.b.a.address;

/**
 * The kinds of server that the address servers list.
 */
public enum ServiceType {
	/**
	 * Constant names are lowercase; their name() text is exactly these words.
	 */
	server, download
}
