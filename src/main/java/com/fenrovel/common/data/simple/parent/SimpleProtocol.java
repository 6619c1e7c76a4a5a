/*
 * Adds the four values every protocol must supply: domain, XML namespace, method and version.
 */
package com.fenrovel.common.data.simple.parent;

public abstract class SimpleProtocol 
    extends KnownData{
    
	public abstract String getDomain();
	public abstract String getXmlns();
	public abstract String getMethod();
	public abstract int getVersion();

}
