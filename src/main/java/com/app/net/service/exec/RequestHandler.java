package com.app.net.service.exec;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.params.HttpParams;

/**
 * Builds one request and turns its response into the caller's result.
 */
public interface RequestHandler {
	/**
	 * Settings written to params here, such as timeouts, apply to this request.
	 */
	HttpUriRequest createRequest(HttpParams params);

	Object handleResponse(HttpResponse response) throws IOException;
}
