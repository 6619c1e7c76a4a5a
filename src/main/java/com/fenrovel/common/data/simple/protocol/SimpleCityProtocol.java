/*
 * Describes the simple:city request of the weather domain: namespace jabber:iq:weather, version 0,
 * and DATA_NAME.simple_city for its data. Each getter returns a constant, so all instances are
 * alike.
 */
package com.fenrovel.common.data.simple.protocol;

import com.fenrovel.common.data.simple.parent.SimpleProtocol;
import com.fenrovel.common.data.simple.util.DATA_NAME;

/**
 * Protocol for "simple:city" in the weather domain.
 */
public class SimpleCityProtocol 
    extends SimpleProtocol{

	@Override
	public String getDomain() {
		return "weather";
	}

	@Override
	public String getXmlns() {
		return "jabber:iq:weather";
	}

	@Override
	public String getMethod() {
		return "simple:city";
	}

	@Override
	public int getVersion() {
		return 0;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.simple_city;
	}

}
