/*
 * Describes the simple:wallpaper request of the wallpaper domain: namespace jabber:iq:wallpaper,
 * version 0, and DATA_NAME.simple_wallpaper for its data. Each getter returns a constant, so all
 * instances are alike.
 */
package com.fenrovel.common.data.simple.protocol;

import com.fenrovel.common.data.simple.parent.SimpleProtocol;
import com.fenrovel.common.data.simple.util.DATA_NAME;

/**
 * Protocol for "simple:wallpaper" in the wallpaper domain.
 */
public class SimpleWallpaperProtocol 
    extends SimpleProtocol{

	@Override
	public String getDomain() {
		return "wallpaper";
	}

	@Override
	public String getXmlns() {
		return "jabber:iq:wallpaper";
	}

	@Override
	public String getMethod() {
		return "simple:wallpaper";
	}

	@Override
	public int getVersion() {
		return 0;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.simple_wallpaper;
	}

}
