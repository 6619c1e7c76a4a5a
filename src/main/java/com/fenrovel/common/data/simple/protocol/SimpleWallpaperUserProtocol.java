/*
 * Describes the simple:wallpaper:user exchange in the wallpaper domain, namespace
 * jabber:iq:wallpaper, at version 0. It carries a list of WallpaperUserData and a type string,
 * both exposed as DataField columns named like their fields.
 */
package com.fenrovel.common.data.simple.protocol;

import com.fenrovel.common.data.simple.local.WallpaperUserData;
import com.fenrovel.common.data.simple.parent.SimpleProtocol;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

import java.util.ArrayList;
import java.util.List;

public class SimpleWallpaperUserProtocol 
    extends SimpleProtocol{
	
	/**
	 * Public string constants; setType stores any string and does not check it against them.
	 */
	public static final String TYPE_WALLPAPER = "wallpaper";
	public static final String TYPE_RESOURCE = "resource";
	
    /**
     * Starts as an empty list but can be replaced through setWallpaperUserList, including with
     * null.
     */
    @DataField(columnName="wallpaperUserList")
    private List<WallpaperUserData> wallpaperUserList = new ArrayList<WallpaperUserData>();
    
    @DataField(columnName="type")
    private String type = null;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
    
    public List<WallpaperUserData> getWallpaperUserList() {
		return wallpaperUserList;
	}

	public void setWallpaperUserList(List<WallpaperUserData> wallpaperUserList) {
		this.wallpaperUserList = wallpaperUserList;
	}

	public SimpleWallpaperUserProtocol(){}
    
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
		return "simple:wallpaper:user";
	}

	@Override
	public int getVersion() {
		return 0;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.simple_wallpaper_user;
	}

}
