package com.a.a.e.log;

import com.fenrovel.common.utils.log.EmptyLogger;

/**
 * EmptyLogger with trace; it drops every message too.
 */
public class NullLogger extends EmptyLogger implements Logger {
	/**
	 * Empty like every level of EmptyLogger, so trace output is dropped too.
	 */
	public void trace(String message) {
	}
}
