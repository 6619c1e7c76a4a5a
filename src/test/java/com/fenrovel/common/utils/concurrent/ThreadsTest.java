/*
 * Checks that ThreadPoolExecutorProvider shares pools by name and that a pool runs tasks and
 * reports its status. It also checks that ThreadMonitor lists a thread between enter and quit. Two
 * latches keep a task running while the pool's status is read.
 */
package com.fenrovel.common.utils.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenrovel.common.utils.ThreadMonitor;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadsTest {

    @Test
    public void poolsAreSharedByNameAndRunTasks() throws Exception {
        // The status line later shows core:1 for these parameters.
        ThreadPoolParameters parameters = new ThreadPoolParameters(1, 2, 5, 4);
        parameters.setName("downloads");
        ThreadPoolTaskExecutor pool = ThreadPoolExecutorProvider.getThreadPool(parameters);
        assertSame(pool, ThreadPoolExecutorProvider.getThreadPool(parameters));
        // With null parameters the provider hands back a different pool from the named one.
        assertNotSame(pool, ThreadPoolExecutorProvider.getThreadPool(null));

        assertEquals(6 * 7, pool.executeTask(new Callable<Integer>() {
            public Integer call() {
                return 6 * 7;
            }
        }).get(5, TimeUnit.SECONDS));

        // "started" makes the test wait until the task is running, and "release" holds the task
        // there until the status has been read.
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        pool.execute(new Runnable() {
            public void run() {
                started.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        assertTrue(started.await(5, TimeUnit.SECONDS));
        assertFalse(pool.isFree());
        // The message shows the whole status text if the expected prefix is missing.
        assertTrue(pool.getThreadPoolStatus(), pool.getThreadPoolStatus().startsWith("[Thread pool status] [active:1] [poll:1] [core:1]"));
        assertTrue(pool.getHtmlThreadPoolStatus().contains("<br>active:1"));
        // Releases the worker so that the task ends and the pool thread is freed.
        release.countDown();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void monitorListsThreadsBetweenEnterAndQuit() throws Exception {
        // Reflection reads ThreadMonitor's private static "threads" map, which has no public
        // accessor here.
        Field field = ThreadMonitor.class.getDeclaredField("threads");
        field.setAccessible(true);
        Map<Thread, Long> threads = (Map<Thread, Long>) field.get(null);
        ThreadMonitor.enter();
        assertTrue(threads.containsKey(Thread.currentThread()));
        ThreadMonitor.quit();
        assertFalse(threads.containsKey(Thread.currentThread()));
    }
}
