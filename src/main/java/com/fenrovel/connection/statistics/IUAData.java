/*
 * Contract for statistics collectors: append items, send all or only important ones, register a
 * progress callback.
 */
package com.fenrovel.connection.statistics;

import com.fenrovel.common.utils.Cross;

public interface IUAData extends Cross {

	public void sendUAData();

	public IUAData append(String key, String value, String id);

	public void sendImportantUAData();

	public void regCallBack(UaCallBack callback);
}
