/*
 * Declares five severity levels, each with a plain-message form, a form taking a Throwable, and a
 * varargs form taking parameters.
 */
package com.fenrovel.common.utils.log;

/**
 * 日志输出接口
 */
public interface ILogger {

	/** VERBOSE 级别的常规日志记录 */
	public void verbose(String message);

	public void verbose(String message, Throwable t);

	/**
	 * When a single Throwable is passed, Java chooses the Throwable overload over this varargs
	 * one, so an exception is never treated as a format parameter.
	 */
	public void verbose(String message, Object... params);

	/** DEBUG 级别的常规日志记录 */
	public void debug(String message);

	public void debug(String message, Throwable t);

	public void debug(String message, Object... params);

	/** INFO 级别的统计类日志记录 */
	public void info(String message);

	public void info(String message, Throwable t);

	public void info(String message, Object... params);

	/** WARN 级别的日志记录 */
	public void warn(String message);

	public void warn(String message, Throwable t);

	public void warn(String message, Object... params);

	/** ERROR 级别的异常类日志记录 */
	public void error(String message);

	public void error(String message, Throwable t);

	public void error(String message, Object... params);
}
