/*
 * Sends each level that AbstractLogger routes through v, d, i, w and e to the android.util.Log
 * call of the same level, passing tag, message and throwable on unchanged. Linking this class
 * needs android.util.Log on the class path.
 */
package com.fenrovel.common.utils.log;

import android.util.Log;

/**
 * Logger that writes to android.util.Log; LoggerFactory picks it when that class loads.
 */
public class AndroidLog extends AbstractLogger {
	public AndroidLog(String tag) {
		super(tag);
	}

	@Override
	protected void v(String tag, String message, Throwable throwable) {
		Log.v(tag, message, throwable);
	}

	@Override
	protected void d(String tag, String message, Throwable throwable) {
		Log.d(tag, message, throwable);
	}

	@Override
	protected void i(String tag, String message, Throwable throwable) {
		Log.i(tag, message, throwable);
	}

	@Override
	protected void w(String tag, String message, Throwable throwable) {
		Log.w(tag, message, throwable);
	}

	@Override
	protected void e(String tag, String message, Throwable throwable) {
		Log.e(tag, message, throwable);
	}
}
