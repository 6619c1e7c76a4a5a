package com.app.net.service.http;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;

/**
 * HTTP calls of the library: get a text, build a URL with a query, post bytes.
 */
public interface HttpService {
	/**
	 * The lists below are raw; their entries are read as RequestParam.
	 */
	String get(String path) throws IOException;

	/**
	 * @param params {@link RequestParam}s for the query string
	 */
	String buildUrl(String url, List params);

	/**
	 * @param params {@link RequestParam}s sent as headers
	 */
	HttpResponse post(String url, byte[] body, List params) throws IOException;
}
