/*
 * Implements the HTTP service with Apache HttpClient. get and post wrap each call in a request
 * builder run by a DefaultHttpExecutor, buildUrl appends an encoded query string, and
 * checkResponse accepts only 200 and 206.
 */
package com.a.b.a.http;

import com.a.a.e.log.Logger;
import com.a.a.e.log.LoggerFactory2;
import com.app.net.service.exec.DefaultHttpExecutor;
import com.app.net.service.exec.HttpExecutor;
import com.app.net.service.exec.HttpStatusException;
import com.app.net.service.http.HttpService;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.util.EntityUtils;

/**
 * 使用apache httpclient实现的httpclient
 */
public class ApacheHttpClient implements HttpService {

    private static final Logger log = LoggerFactory2.getLogger(ApacheHttpClient.class);

    private final HttpExecutor  executor; 

    /**
     * 检查http response代码.如果值异常,将抛出 {@link HttpStatusException} 异常
     *
     * @param response
     * @return {@link HttpEntity}
     */
    public static HttpEntity checkResponse(final HttpResponse response) {
        try {
            HttpEntity entity = response.getEntity();
            int status = response.getStatusLine().getStatusCode();
            log.info("response code:{}",status);
            // 206 Partial Content is accepted alongside 200, and any other status reads the body
            // as the error text of an HttpStatusException.
            if (status == 200 || status == 206) {
                return entity;
            }

            String error = EntityUtils.toString(entity);
            throw new HttpStatusException(status, error);
        } catch (Exception e) {
            // This rethrows the HttpStatusException from above, or an IOException from reading the
            // body, unwrapped and undeclared.
            throw sneakyThrow(e);
        }
    }

    /** 构造ApacheHttpClient实例 */
    public ApacheHttpClient() {
        executor = new DefaultHttpExecutor();
    }
    @Override
    public final String get(String path) {
    	return (String) executor.execute(new GetRequestBuilder(this, path));
    }
	@Override
	public final String buildUrl(String url, List params) {
		if (url != null) {
			// A null params list adds no query at all; otherwise the parameters are form-encoded
			// as UTF-8.
			String uri=params==null?"":"?"+URLEncodedUtils.format(params, "UTF-8");
			
			if(!url.startsWith("http://")&&!url.startsWith("https://")) {
				url="http://"+url+uri;
			}else {
				url=url+uri;
			}
		}
		
		return url;
	}
    
    @Override
	public final HttpResponse post(String url,byte[] body, List param) {
		 PostRequestBuilder request = new PostRequestBuilder(this, url,body, param);
		 log.debug("http post url:{}", url);
		 return (HttpResponse) executor.execute(request);
	}

    // 不声明受检异常, 原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape undeclared, and the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
