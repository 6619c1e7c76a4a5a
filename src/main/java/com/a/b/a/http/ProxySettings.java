/*
 * Sets the configured proxy host and port as the default route proxy on the given HttpParams, and
 * leaves them untouched when no proxy host is configured.
 */
package com.a.b.a.http;

import com.app.core.env.config.AppConfig;
import com.a.a.e.log.LoggerFactory2;
import com.fenrovel.common.utils.string.StringUtils;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.params.HttpParams;

public class ProxySettings {
	
    public static void applyProxy(HttpParams params) {
		String host=AppConfig.getProxyHost();
		
		if (!StringUtils.isEmpty(host)) {
			int port=AppConfig.getProxyPort();
			HttpHost proxy = new HttpHost(host, port);
			LoggerFactory2.getLogger(ProxySettings.class).info("proxy {}:{}", host, port);
			params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
		}
		
	}
}
