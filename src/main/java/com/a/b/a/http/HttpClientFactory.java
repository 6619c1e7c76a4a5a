package com.a.b.a.http;

import com.app.net.service.http.HttpService;

/**
 * Gives the library's one HTTP client.
 */
public class HttpClientFactory {
	/**
	 * Created once when the class loads; every caller shares this instance.
	 */
	private static final HttpService client = new ApacheHttpClient();

	public static HttpService getClient() {
		return client;
	}
}
