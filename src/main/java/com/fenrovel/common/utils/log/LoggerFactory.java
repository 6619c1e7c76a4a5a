/*
 * Hands out one cached ILogger per tag string. The implementation is chosen when a tag is first
 * seen, and the same instance is returned afterwards. Both getLogger methods are synchronized on
 * the class, which also guards the shared map and the lazily built empty logger.
 */
package com.fenrovel.common.utils.log;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches one logger per tag in a plain HashMap, which the synchronized getLogger methods guard.
 */
public class LoggerFactory {
    public static final boolean LOGGER_FILE_ENABLE = true;
    private static final boolean LOGGER_ENABLE = true;
    private static Map<String, ILogger> loggerMappings = new HashMap<String, ILogger>();
    private static ILogger emptyLog;
    
    public static synchronized ILogger getLogger(Class<?> cl) {
        ILogger logger;
        if (cl == null) {
            logger = createEmptyLogger();
        } else {
            // Loggers are keyed by simple name, so same-named classes in different packages share
            // one logger. Names of one character or fewer, such as an anonymous class's empty
            // name, get the shared empty logger.
            String tag = cl.getSimpleName();
            if (!loggerMappings.containsKey(tag)) {
                ILogger log;
                if (cl.getSimpleName().length() <= 1) {
                    log = createEmptyLogger();
                } else {
                    log = createLogger(cl);
                }
                loggerMappings.put(tag, log);
            }
            logger = loggerMappings.get(tag);
        }
        return logger;
    }

    public static synchronized ILogger getLogger(String tag) {
        if (!loggerMappings.containsKey(tag)) {
            loggerMappings.put(tag, createLogger(tag));
        }
        return loggerMappings.get(tag);
    }

    /**
     * Builds one shared instance lazily, relying on the class lock held by the getLogger callers.
     */
    private static ILogger createEmptyLogger() {
           if (emptyLog == null) {
               emptyLog = new EmptyLogger();
           } 
           return emptyLog;
    }


    private static ILogger createLogger(String tag) {
        if (!LOGGER_ENABLE) {
            return createEmptyLogger();
        }
        AbstractLogger logger;
        try {
            // Probes the classpath. If android.util.Log loads, an AndroidLog is used; otherwise
            // the ClassNotFoundException is caught and the console DefaultLogger is used.
            Class.forName("android.util.Log");
            logger = new AndroidLog(tag);
        } catch (Exception e) {
            logger = new DefaultLogger(tag);
        }
        return logger;
    }
    
    private static ILogger createLogger(Class<?> cl) {
        if (!LOGGER_ENABLE) {
            return createEmptyLogger();
        }
        AbstractLogger logger;
        try {
            Class.forName("android.util.Log");
            logger = new AndroidLog(cl.getSimpleName());
        } catch (Exception e) {
            logger = new DefaultLogger(cl.getSimpleName());
        }
        return logger;
    }

}
