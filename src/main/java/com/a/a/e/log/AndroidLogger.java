package com.a.a.e.log;

import com.fenrovel.common.utils.log.AndroidLog;

/**
 * AndroidLog with trace, writing to android.util.Log at VERBOSE level.
 */
public class AndroidLogger extends AndroidLog implements Logger {
	public AndroidLogger(String tag) {
		super(tag);
	}

	/**
	 * There is no trace level of its own; trace goes out as verbose.
	 */
	public void trace(String message) {
		verbose(message);
	}
}
