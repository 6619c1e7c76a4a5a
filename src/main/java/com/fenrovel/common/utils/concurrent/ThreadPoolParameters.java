/*
 * Holds the sizing of one thread pool and the name under which the provider caches it. Defaults
 * are 2 core threads, 8 maximum, 5 idle seconds and a 64-slot queue.
 */
package com.fenrovel.common.utils.concurrent;

public class ThreadPoolParameters {
	final static String DEFAULT_NAME = "default_threadPool";

	private static final int MAX_CORE_THREAD_SIZE = 2;

	private static final int MAX_THREAD_SIZE = 8;

	private static final int MAX_THREAD_IDLE_SECOND = 5;

	private static final int MAX_TASK_QUEUE_SIZE = 64;

	private int coreThreadSize = MAX_CORE_THREAD_SIZE;

	private int threadMaxSize = MAX_THREAD_SIZE;

	private int threadIdleSeconde = MAX_THREAD_IDLE_SECOND;

	private int queueMaxSize = MAX_TASK_QUEUE_SIZE;

	private String name = DEFAULT_NAME;

	/**
	 * Package-private, so outside callers must use the four-argument constructor.
	 */
	ThreadPoolParameters() {

	}

	/**
	 * The name stays DEFAULT_NAME unless setName is called, so different sizes without a name all
	 * resolve to the one default pool in the provider.
	 */
	public ThreadPoolParameters(int core_size, int max_size, int idleSecond,
			int maxQueueSize) {
		coreThreadSize = core_size;
		threadMaxSize = max_size;
		threadIdleSeconde = idleSecond;
		queueMaxSize = maxQueueSize;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getCoreThreadSize() {
		return coreThreadSize;
	}

	public int getThreadMaxSize() {
		return threadMaxSize;
	}

	public int getThreadIdleSeconde() {
		return threadIdleSeconde;
	}

	public int getQueueMaxSize() {
		return queueMaxSize;
	}

}
