package com.fenrovel.common.utils.log;

/**
 * Logger that drops every message; LoggerFactory hands it out for null classes and one-letter
 * names.
 */
public class EmptyLogger extends AbstractLogger {
	public EmptyLogger() {
		// No tag is needed, since nothing is ever written.
		super(null);
	}

	/**
	 * Every level does nothing, so one instance can serve any caller.
	 */
	@Override
	protected void v(String tag, String message, Throwable throwable) {
	}

	@Override
	protected void d(String tag, String message, Throwable throwable) {
	}

	@Override
	protected void i(String tag, String message, Throwable throwable) {
	}

	@Override
	protected void w(String tag, String message, Throwable throwable) {
	}

	@Override
	protected void e(String tag, String message, Throwable throwable) {
	}
}
