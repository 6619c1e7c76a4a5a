/*
 * Hooks called when a statistics send starts, finishes or fails.
 */
package com.fenrovel.connection.statistics;

import com.fenrovel.common.utils.Cross;

public interface UaCallBack extends Cross {

	public void onStart();

	public void onFinish();

	public void onException();
}
