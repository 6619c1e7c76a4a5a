package com.app.net.service.exec;

import com.a.b.a.http.ProxySettings;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

/**
 * Runs each request on a new DefaultHttpClient whose params carry the proxy setting. An
 * IOException reaches the caller as itself, undeclared.
 */
public class DefaultHttpExecutor implements HttpExecutor {

	@Override
	public Object execute(RequestHandler handler) {
		HttpParams params = new BasicHttpParams();
		// The proxy goes into the params before the client is built from them.
		ProxySettings.applyProxy(params);
		try {
			// createRequest gets the same params the client holds, so timeouts it sets apply to
			// this call.
			HttpResponse response = new DefaultHttpClient(params).execute(handler.createRequest(params));
			return handler.handleResponse(response);
		} catch (IOException e) {
			// sneakyThrow always throws; the throw keyword here only satisfies the compiler.
			throw sneakyThrow(e);
		}
	}

	// 不声明受检异常, 原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
