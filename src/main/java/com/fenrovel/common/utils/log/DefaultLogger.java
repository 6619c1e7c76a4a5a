/*
 * Prints each record to standard output as bracketed fields: timestamp, level, tag, and the line
 * number of the first stack frame whose class name ends with the tag. The message follows, then
 * the throwable's stack trace if there is one.
 */
package com.fenrovel.common.utils.log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DefaultLogger extends AbstractLogger {
	public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
	/**
	 * One formatter is shared by all instances. SimpleDateFormat is not thread-safe, so getTime is
	 * synchronized on the class.
	 */
	private static SimpleDateFormat format = new SimpleDateFormat(
			DEFAULT_DATE_FORMAT);
	private static final boolean LINE_NUMBER_ENABLE = true;
	private static final boolean TIME_ENABLE = true;// use for show time
	public DefaultLogger(String tag) {
		super(tag);
	}
	protected static synchronized String getTime() {
		if (format != null) {
			return format.format(new Date(System.currentTimeMillis()));
		} else {
			return "";
		}
	}
	private void log(String level, String tag, String message, Throwable throwable) {
		if (TIME_ENABLE) {
			System.out.print("[");
			System.out.print(getTime());
			System.out.print("] ");
		}

		System.out.print("[");
		System.out.print(level);
		System.out.print("] ");

		System.out.print("[");
		System.out.print(tag);
		System.out.print("] ");

		if (LINE_NUMBER_ENABLE) {
			StackTraceElement[] elements = Thread.currentThread()
					.getStackTrace();
			// Walks from the innermost frame outward and prints only the first match. A line
			// number appears only when the tag is a class-name suffix, such as the simple name
			// LoggerFactory passes.
			for (StackTraceElement element : elements) {
				if (element.getClassName().endsWith(tag)) {
					System.out.print("[");
					System.out.print(element.getLineNumber());
					System.out.print("] ");
					break;
				}
			}
		}
		System.out.println(message);
		if (throwable != null) {
			throwable.printStackTrace(System.out);
		}
	}

	@Override
	protected void v(String tag, String message, Throwable throwable) {
		log("VERBOSE", tag, message, null);
	}

	@Override
	protected void d(String tag, String message, Throwable throwable) {
		log("DEBUG", tag, message, throwable);
	}

	@Override
	protected void i(String tag, String message, Throwable throwable) {
		log("INFO", tag, message, throwable);
	}

	@Override
	protected void w(String tag, String message, Throwable throwable) {
		log("WARN", tag, message, throwable);
	}

	@Override
	protected void e(String tag, String message, Throwable throwable) {
		log("ERROR", tag, message, throwable);
	}
}
