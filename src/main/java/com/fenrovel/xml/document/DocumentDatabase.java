/*
 * Reads and writes string values addressed by an attribute name plus a key, with a
 * boolean-returning write and a void asynchronous variant.
 */
package com.fenrovel.xml.document;

import com.fenrovel.common.utils.Cross;

/**
 * 本地数据库代理，获取 或者更新 数据
 */
public interface DocumentDatabase extends Cross {
	
	public String getValueByKey(String attributeName,String key);
	
	public boolean setValueByKey(String attributeName,String key,String value);
	public void setValueByKeyAsync(String attributeName,String key,String value);
}
