/*
 * Holds two independent FrontData slots, server and download, each tagged with a column name, and
 * reports DATA_NAME.fronts as its kind.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

public class FrontsData extends KnownData {

	/**
	 * Both slots start null, and nothing here fills them, so getServer and getDownload return null
	 * until the setters run.
	 */
	@DataField(columnName = "server")
	private FrontData server = null;
	
	@DataField(columnName = "download")
	private FrontData download = null;

	public FrontData getServer() {
		return server;
	}

	public void setServer(FrontData server) {
		this.server = server;
	}

	public FrontData getDownload() {
		return download;
	}

	public void setDownload(FrontData download) {
		this.download = download;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.fronts;
	}
}
