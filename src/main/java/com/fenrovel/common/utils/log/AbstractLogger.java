/*
 * Implements every ILogger level method by forwarding the fixed tag from the constructor to one of
 * five abstract sinks (v, d, i, w, e), which subclasses supply. The plain and Throwable overloads
 * pass the message through unchanged. The final varargs overloads first fill the "{}" placeholders
 * through format and then pass a null throwable.
 */
package com.fenrovel.common.utils.log;

public abstract class AbstractLogger implements ILogger {
	public static final String DELIM_STR = "{}";
	private final String tag;

	public AbstractLogger(String tag) {
		this.tag = tag;
	}

	public void verbose(String message) {
		v(tag, message, null);
	}

	public void verbose(String message, Throwable t) {
		v(tag, message, t);
	}

	/**
	 * Final, so subclasses cannot skip placeholder substitution. A lone Throwable argument binds
	 * to the Throwable overload above, not to this one.
	 */
	public final void verbose(String message, Object... params) {
		v(tag, format(message, params), null);
	}

	public void debug(String message) {
		d(tag, message, null);
	}

	public void debug(String message, Throwable t) {
		d(tag, message, t);
	}

	public final void debug(String message, Object... params) {
		d(tag, format(message, params), null);
	}

	public void info(String message) {
		i(tag, message, null);
	}

	public void info(String message, Throwable t) {
		i(tag, message, t);
	}

	public final void info(String message, Object... params) {
		i(tag, format(message, params), null);
	}

	public void warn(String message) {
		w(tag, message, null);
	}

	public void warn(String message, Throwable t) {
		w(tag, message, t);
	}

	public final void warn(String message, Object... params) {
		w(tag, format(message, params), null);
	}

	public void error(String message) {
		e(tag, message, null);
	}

	public void error(String message, Throwable t) {
		e(tag, message, t);
	}

	public final void error(String message, Object... params) {
		e(tag, format(message, params), null);
	}

	/**
	 * Replaces each "{}" from left to right with the next argument's string form. Unused arguments
	 * are dropped and extra placeholders stay literal. Example: "a {} b {}" with [1] appends "a ",
	 * then 1, and moves i to 4. With no arguments left, it appends " b {}", giving "a 1 b {}".
	 */
	private String format(String messagePattern, Object[] argArray) {
		try {
			int i = 0;
			int j;
			StringBuffer sbuf = new StringBuffer(messagePattern.length() + 50);
			int l;
			for (l = 0; l < argArray.length; l++) {
				j = messagePattern.indexOf(DELIM_STR, i);
				if (j == -1) {
					// no more variables
					break;
				} else {
					sbuf.append(messagePattern.substring(i, j));
					sbuf.append(argArray[l]);
					i = j + DELIM_STR.length();
				}
			}
			// append the characters following the last {} pair.
			sbuf.append(messagePattern.substring(i, messagePattern.length()));

			return sbuf.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return messagePattern;
	}

	protected abstract void v(String tag, String message, Throwable throwable);

	protected abstract void d(String tag, String message, Throwable throwable);

	protected abstract void i(String tag, String message, Throwable throwable);

	protected abstract void w(String tag, String message, Throwable throwable);

	protected abstract void e(String tag, String message, Throwable throwable);

}
