/*
 * Lookup-or-create registry of task executors keyed by the parameters' name, so callers asking for
 * the same name share one pool. Null parameters map to the default name and default sizes.
 */
package com.fenrovel.common.utils.concurrent;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Description: thread pool executor utilities to provide threadPool based on
 * threadPool parameters.
 * </p>
 */
public class ThreadPoolExecutorProvider {
	/**
	 * A plain HashMap, guarded only by getThreadPool being synchronized.
	 */
	private static Map<String, ThreadPoolTaskExecutor> threadPoolMaps =
			new HashMap<String, ThreadPoolTaskExecutor>();

	private static ThreadPoolTaskExecutor createThreadPool(ThreadPoolParameters parameters) { 
		return new ThreadPoolTaskExecutor(parameters == null ? new ThreadPoolParameters()
				: parameters);
	}

	public synchronized static ThreadPoolTaskExecutor getThreadPool(ThreadPoolParameters parameters) {
		String name = null;
		if (parameters == null) {
			name = ThreadPoolParameters.DEFAULT_NAME;
		} else {
			name = parameters.getName();
		}
		// Once a name is registered, later parameters with that name are ignored and the first
		// pool is returned.
		if (!threadPoolMaps.containsKey(name)) {
			threadPoolMaps.put(name, createThreadPool(parameters));
		}
		return threadPoolMaps.get(name);
	}
}
