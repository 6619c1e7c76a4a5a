/*
 * Checks that LoggerFactory gives a cached AndroidLog for this class and an EmptyLogger for the
 * nested class Q. Messages fill "{}" placeholders in order, and what is written shows up in
 * Robolectric's ShadowLog under the class's simple name.
 */
package com.fenrovel.common.utils.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.a.a.e.log.Logger;
import com.a.a.e.log.LoggerFactory2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    static class Q {
    }

    @Test
    public void loggersWriteToAndroidLogWithPlaceholders() {
        ILogger log = LoggerFactory.getLogger(LoggerTest.class);
        assertTrue(log instanceof AndroidLog);
        // A second request for the same class returns the same logger.
        assertSame(log, LoggerFactory.getLogger(LoggerTest.class));
        // There are three placeholders but only two arguments, so the last "{}" is left as text.
        log.info("sent {} of {} {}", 2, 3);
        log.error("failed", new IllegalStateException("down"));

        assertTrue(LoggerFactory.getLogger(Q.class) instanceof EmptyLogger);
        LoggerFactory.getLogger(Q.class).info("dropped");

        Logger log2 = LoggerFactory2.getLogger(LoggerFactory2.class);
        log2.trace("tracing");

        // Exactly two entries carry this tag, which means the message sent through the Q logger
        // added nothing.
        List<LogItem> items = ShadowLog.getLogsForTag("LoggerTest");
        assertEquals(2, items.size());
        assertEquals(Log.INFO, items.get(0).type);
        assertEquals("sent 2 of 3 {}", items.get(0).msg);
        assertEquals("down", items.get(1).throwable.getMessage());
        assertTrue(ShadowLog.getLogsForTag("Q").isEmpty());
        assertEquals("tracing", ShadowLog.getLogsForTag("LoggerFactory2").get(0).msg);
        // A trace call is written at Android's VERBOSE level.
        assertEquals(Log.VERBOSE, ShadowLog.getLogsForTag("LoggerFactory2").get(0).type);
    }
}
