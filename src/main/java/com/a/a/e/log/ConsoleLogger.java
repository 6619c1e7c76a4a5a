package com.a.a.e.log;

import com.fenrovel.common.utils.log.DefaultLogger;

/**
 * DefaultLogger with trace, writing to standard output at VERBOSE level.
 */
public class ConsoleLogger extends DefaultLogger implements Logger {
	public ConsoleLogger(String tag) {
		super(tag);
	}

	/**
	 * There is no trace level of its own; trace goes out as verbose.
	 */
	public void trace(String message) {
		verbose(message);
	}
}
