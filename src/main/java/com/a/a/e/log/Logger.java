package com.a.a.e.log;

import com.fenrovel.common.utils.log.ILogger;

/**
 * ILogger with a trace level, as LoggerFactory2 hands it out.
 */
public interface Logger extends ILogger {

	/** TRACE 级别的跟踪日志记录 */
	public void trace(String message);
}
