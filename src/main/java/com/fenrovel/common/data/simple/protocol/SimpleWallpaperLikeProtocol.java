/*
 * Describes the simple:wallpaper:like exchange in the wallpaper domain, namespace
 * jabber:iq:wallpaper, at version 0, carrying a list of WallpaperLikedData.
 */
package com.fenrovel.common.data.simple.protocol;

import com.fenrovel.common.data.simple.local.WallpaperLikedData;
import com.fenrovel.common.data.simple.parent.SimpleProtocol;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

import java.util.ArrayList;
import java.util.List;

public class SimpleWallpaperLikeProtocol 
	extends SimpleProtocol{
    
    /**
     * The column key is list even though the getter is getWallpaperLikedList; there is no setter,
     * so entries are added to the returned list.
     */
    @DataField(columnName="list")
    private List<WallpaperLikedData> list = new ArrayList<WallpaperLikedData>();
    
    public List<WallpaperLikedData> getWallpaperLikedList(){
        return list;
    }
    
    public SimpleWallpaperLikeProtocol(){}
    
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
		return "simple:wallpaper:like";
	}

	@Override
	public int getVersion() {
		return 0;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.simple_wallpaper_like;
	}

}
