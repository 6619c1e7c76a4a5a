package com.app.net.service.exec;

/**
 * Runs the request of a {@link RequestHandler} and gives its result.
 */
public interface HttpExecutor {
	/**
	 * Returns whatever the handler's handleResponse gives.
	 */
	Object execute(RequestHandler handler);
}
