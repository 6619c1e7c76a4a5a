/*
 * Singleton watchdog that reports on threads which mark themselves busy. Code brackets work with
 * enter and quit, which record and clear the calling thread's start time in a shared concurrent
 * map. After start, one background thread wakes every minute and logs at debug level each
 * registered thread's elapsed time and current stack trace.
 */
package com.fenrovel.common.utils;

import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class ThreadMonitor implements Runnable {

	private static final int THREAD_MONITOR_WAIT_SECOND = 60;

	private static ThreadMonitor instance = new ThreadMonitor();

	private static ILogger log = LoggerFactory.getLogger(ThreadMonitor.class);

	private static ConcurrentHashMap<Thread, Long> threads = new ConcurrentHashMap<Thread, Long>();

	private AtomicBoolean running = new AtomicBoolean(false);

	private ThreadMonitor() {
	}

	public final static void start() {
		// compareAndSet lets only the first call made while the monitor is not running create a
		// thread, even if several callers race here.
		if (instance.running.compareAndSet(false, true)) {
			new Thread(instance, "ThreadMonitor").start();
		}
	}
	public final static void stop() {
		// Only the flag is cleared, so the loop sees it after the current sleep and the thread may
		// run up to a minute longer.
		instance.running.set(false);
	}

	public final static void enter() {
		try {
			// Keyed by thread, so a second enter from the same thread overwrites its earlier start
			// time.
			threads.put(Thread.currentThread(), System.currentTimeMillis());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final static void quit() {
		try {
			threads.remove(Thread.currentThread());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		while (running.get() && !Thread.interrupted()) {
			try {
				Thread.sleep(THREAD_MONITOR_WAIT_SECOND * 1000);
				StringBuffer strbuff = new StringBuffer();
				strbuff.append("\n====================================\n");
				for (Thread thread : threads.keySet()) {
					StackTraceElement[] trace = thread.getStackTrace();
					Long startTime = threads.get(thread);
					// A thread can call quit between keySet iteration and get, leaving startTime
					// null; such entries are skipped.
					if (trace != null && startTime != null) {
						strbuff.append("[TH:] [").append(thread).append(
								"] [cost: ");
						long timePast = System.currentTimeMillis() - startTime;
						strbuff.append(timePast).append("ms]").append("\n");

						for (StackTraceElement ele : trace) {
							strbuff.append(ele).append("\n");
						}
						strbuff
								.append("------------------------------------------\n");
					}
				}
				strbuff.append("\n****************************************\n");
				if (threads.size() > 0) {
					log.debug("[WARNING THREAD] [{}]\n\n{}", threads.size(),
							strbuff.toString());
				} else {
					log.debug("[NO WARNING THREAD EXIST]");
				}
			} catch (Exception e) {
				// An interrupt during sleep lands here and clears the interrupt status, so the
				// loop goes on while running stays true.
				log.error("", e);
			}
		}
	}

}
