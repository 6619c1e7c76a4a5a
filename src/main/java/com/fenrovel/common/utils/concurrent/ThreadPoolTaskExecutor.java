/*
 * Wraps a ThreadPoolExecutor with a bounded ArrayBlockingQueue built from the given parameters,
 * forwards tasks to it and reports its counters as plain or HTML text. A static map shared by all
 * instances records the threads that register through addThreadListener, keyed by thread with
 * their registration time.
 */
package com.fenrovel.common.utils.concurrent;

import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;
import com.fenrovel.common.utils.string.StringUtils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolTaskExecutor {
	private static final ILogger log = LoggerFactory.getLogger(ThreadPoolExecutor.class);

	/**
	 * Static, so every executor instance writes into the same map.
	 */
	private static ConcurrentHashMap<Thread, Long> threads =
			new ConcurrentHashMap<Thread, Long>();

	private ArrayBlockingQueue<Runnable> queue;

	private ThreadPoolExecutor executor;

	public ThreadPoolTaskExecutor(ThreadPoolParameters parameters) {
		// Extra threads beyond core start only once the queue is full; with defaults, tasks 3 to
		// 66 wait in the queue, the 67th starts a third thread, and once 8 threads run and 64
		// tasks wait, execute throws RejectedExecutionException.
		queue = new ArrayBlockingQueue<Runnable>(parameters.getQueueMaxSize());
		executor = new ThreadPoolExecutor(parameters.getCoreThreadSize(), parameters
				.getThreadMaxSize(), parameters.getThreadIdleSeconde(), TimeUnit.SECONDS,	queue);
	}

	/**
	 * Renames the calling thread when a non-empty name is given, then stamps it with the current
	 * time.
	 */
	public void addThreadListener(String name) {
		try {
			if (!StringUtils.isEmpty(name)) {
				Thread.currentThread().setName(name);
			}
			threads.put(Thread.currentThread(), System.currentTimeMillis());
		} catch (Exception e) {
			log.error("register thread listener error", e);
		}
	}

	public void remvoeThreadListener() {
		try {
			threads.remove(Thread.currentThread());
		} catch (Exception e) {
			log.error("unregister thread listener error", e);
		}
	}

	/**
	 * Exceptions thrown by the callable surface through the returned Future's get, not here.
	 */
	public Future<? extends Object> executeTask(Callable<? extends Object> callable) {
		return executor.submit(callable);
	}

	public void execute(Runnable command) {
		executor.execute(command);
	}

	public void shutdown() {
		if (executor != null) {
			// Stops new submissions; already queued tasks still run.
			executor.shutdown();
		}
	}

	/**
	 * Thread pool status formatted as HTML.
	 */
	public String getHtmlThreadPoolStatus() {
		StringBuffer buf = new StringBuffer();
		buf.append("<p>Thread pool status:");
		buf.append("<br>active:").append(executor.getActiveCount());
		buf.append("<br>poll:").append(executor.getPoolSize());
		buf.append("<br>core:").append(executor.getCorePoolSize());
		buf.append("<br>task:").append(executor.getTaskCount());
		buf.append("<br>complete:").append(executor.getCompletedTaskCount());
		buf.append("<br>queue:").append(queue.size());
		return buf.toString();
	}

	public String getThreadPoolStatus() {
		StringBuffer buf = new StringBuffer();
		buf.append("[Thread pool status] ");
		buf.append("[active:").append(executor.getActiveCount()).append("] ");
		buf.append("[poll:").append(executor.getPoolSize()).append("] ");
		buf.append("[core:").append(executor.getCorePoolSize()).append("] ");
		buf.append("[task:").append(executor.getTaskCount()).append("] ");
		buf.append("[complete:").append(executor.getCompletedTaskCount()).append("] ");
		buf.append("[queue:").append(queue.size()).append("]");
		return buf.toString();
	}

	public int getActive() {
		return executor.getActiveCount();
	}

	public boolean isFree() {
		// True while fewer tasks run than core threads, e.g. 1 active with core 2.
		return executor.getActiveCount() < executor.getCorePoolSize();
	}
	
	public boolean isDeactive(){
		// Counts only running tasks; tasks still waiting in the queue are not considered.
		return executor.getActiveCount()==0;
	}
}
