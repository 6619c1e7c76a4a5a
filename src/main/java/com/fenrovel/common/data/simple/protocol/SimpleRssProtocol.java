/*
 * Describes the simple:rss request of the rss domain: namespace jabber:iq:rss, version 0, and
 * DATA_NAME.simple_rss for its data. Each getter returns a constant, so all instances are alike.
 */
package com.fenrovel.common.data.simple.protocol;

import com.fenrovel.common.data.simple.parent.SimpleProtocol;
import com.fenrovel.common.data.simple.util.DATA_NAME;

/**
 * Protocol for "simple:rss" in the rss domain.
 */
public class SimpleRssProtocol 
    extends SimpleProtocol{

	@Override
	public String getDomain() {
		return "rss";
	}

	@Override
	public String getXmlns() {
		return "jabber:iq:rss";
	}

	@Override
	public String getMethod() {
		return "simple:rss";
	}

	@Override
	public int getVersion() {
		return 0;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.simple_rss;
	}

}
