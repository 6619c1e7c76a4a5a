/*
 * Hands out one cached Logger per class simple name. It picks an Android-backed logger when
 * android.util.Log can be loaded and a console logger otherwise, while a null class gets a shared,
 * lazily created NullLogger.
 */
package com.a.a.e.log;

import java.util.HashMap;
import java.util.Map;

/**
 * 日志生成器
 */
public final class LoggerFactory2 {
	private static Map<String, Logger> loggers = new HashMap<String, Logger>();
	private static boolean   cacheEnabled      = true;
	private static boolean   enabled           = true;
	private static boolean   loggerForShortNames = true;
	private static Logger    instance;

	/**
	 * @param clazz
	 * @return {@link Logger}
	 */
	public static synchronized Logger getLogger(Class clazz) {
		Logger logger;
		if (!cacheEnabled || clazz == null) {
			logger = getDefaultLogger();
		}
		else {
			// Keys are simple names, so two classes with the same simple name in different
			// packages share one logger.
			String name = clazz.getSimpleName();
			if (!loggers.containsKey(name)) {
				// Since loggerForShortNames is true, this condition is always true and every class
				// gets its own logger.
				Logger newLogger = clazz.getSimpleName().length() > 1 || loggerForShortNames ? createLogger(clazz) : getDefaultLogger();
				loggers.put(name, newLogger);
			}
			logger = loggers.get(name);
		}
		return logger;
	}

	public static boolean getEnabled() {
		return enabled;
	}

	private static Logger getDefaultLogger() {
		if (instance == null) {
			instance = new NullLogger();
		}
		return instance;
	}

	private static Logger createLogger(Class clazz) {
		Logger log;
		try{
			// Class.forName only probes for the Android runtime, and a failed lookup throws and
			// selects ConsoleLogger instead.
			Class.forName("android.util.Log");
			log = new AndroidLogger(clazz.getSimpleName());
		}catch (Exception e) {
			log = new ConsoleLogger(clazz.getSimpleName());
		}
		return log;
	}
}
