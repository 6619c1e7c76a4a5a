/*
 * Carries two column-tagged strings, channel and smsshareduid, with plain accessors, and reports
 * DATA_NAME.channel as its kind.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

public class ChannelData extends KnownData {

	/**
	 * Starts null, so getSmsshareduid returns null until setSmsshareduid runs; channel follows the
	 * same rule.
	 */
	@DataField(columnName = "smsshareduid")
	private String smsshareduid = null;
	
	@DataField(columnName = "channel")
	private String channel = null;

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getSmsshareduid() {
		return smsshareduid;
	}

	public void setSmsshareduid(String smsshareduid) {
		this.smsshareduid = smsshareduid;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.channel;
	}
}
