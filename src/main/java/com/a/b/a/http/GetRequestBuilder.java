/*
 * Builds a GET request for one path and turns a successful response into UTF-8 text. An executor
 * calls createRequest with its params, runs the request, then hands the response to
 * handleResponse.
 */
package com.a.b.a.http;

import com.app.net.service.exec.RequestHandler;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

final class GetRequestBuilder implements RequestHandler {

	final ApacheHttpClient	owner;
	final String path;

	GetRequestBuilder(ApacheHttpClient owner, String path) {
		super();
		this.owner = owner;
		this.path = path;
	}

	/**
	 * @return the body text of a successful response
	 */
	@Override
	public final Object handleResponse(HttpResponse response) throws IOException {
		// The entity that ApacheHttpClient.checkResponse returns is read to the end and decoded as
		// UTF-8, so the result is the whole body as one String.
		return EntityUtils.toString(ApacheHttpClient.checkResponse(response), "UTF-8");
	}

	@Override
	public final HttpUriRequest createRequest(HttpParams params) {
		// The same timeouts as PostRequestBuilder: 15 s to connect and 30 s to read.
		params.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
		params.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
		return new HttpGet(this.path);
	}
}
