/*
 * Builds the POST request that ApacheHttpClient.post runs. The body is sent as a fixed-length byte
 * entity, each RequestParam becomes a header, and handleResponse passes the raw HttpResponse back
 * unread.
 */
package com.a.b.a.http;

import com.app.net.service.exec.RequestHandler;
import com.app.net.service.http.RequestParam;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;

final class PostRequestBuilder implements RequestHandler {
	
	final ApacheHttpClient	owner;
	final String url;
	final byte[] body;
	final int connectTimeout;
	final int socketTimeout;
	final List params;

	PostRequestBuilder(ApacheHttpClient owner,String url,byte[] body,List param) {
		super();
		this.owner = owner;
		this.url=url;
		this.body=body;
		this.params = param;
		this.connectTimeout = 0;
		// Both timeouts are fixed at 0 here, so createRequest always falls back to 15 s connect
		// and 30 s socket.
		this.socketTimeout = 0;

	}

	@Override
	public final Object handleResponse(HttpResponse response) {
		return response;
	}	
	@Override
	public final HttpUriRequest createRequest(HttpParams params) {
		HttpPost httpPost = new HttpPost(this.url);
		ByteArrayEntity requestEntity=new ByteArrayEntity(this.body);
		// Non-chunked, so the body length goes out in a Content-Length header.
		requestEntity.setChunked(false);
		httpPost.setEntity(requestEntity);
		
		if (this.params != null) {
			for (RequestParam param : (List<RequestParam>) this.params) {
				httpPost.addHeader(param.getName(), param.getValue());
			}
		}
		
		int soTimeout = this.socketTimeout == 0 ? 30000 : this.socketTimeout;
		int connTimeout = this.connectTimeout == 0 ? 15000 : this.connectTimeout;

		// The timeouts are written into the HttpParams the executor passes in, not into the
		// HttpPost itself.
		params.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connTimeout);
		params.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, soTimeout);// 设置请求超时时间

		return httpPost;
	}
}
