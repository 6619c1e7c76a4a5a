/*
 * Describes the simple:wallpaper:source exchange in the wallpaper domain, namespace
 * jabber:iq:wallpaper, at version 0. It pairs a string id with a WallpaperSourceData object, and
 * both are DataField columns named like their fields.
 */
package com.fenrovel.common.data.simple.protocol;

import com.fenrovel.common.data.simple.local.WallpaperSourceData;
import com.fenrovel.common.data.simple.parent.SimpleProtocol;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

public class SimpleWallpaperSourceProtocol 
    extends SimpleProtocol{
    
    
    @DataField(columnName="wallpaperSourceData")
    private WallpaperSourceData wallpaperSourceData = null;

    /**
     * A String here, unlike the long wallpaper_id in the download protocol; it stays null until
     * set.
     */
    @DataField(columnName="id")
    private String id = null;
    
    

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public WallpaperSourceData getWallpaperSourceData() {
        return wallpaperSourceData;
    }

    public void setWallpaperSourceData(WallpaperSourceData wallpaperSourceData) {
        this.wallpaperSourceData = wallpaperSourceData;
    }

    public SimpleWallpaperSourceProtocol(){}
    
    @Override
    public String getDomain() {
        return  "wallpaper";
    }

    @Override
    public String getXmlns() {
        return  "jabber:iq:wallpaper";
    }

    @Override
    public String getMethod() {
        return "simple:wallpaper:source";
    }

    @Override
    public int getVersion() {
        return 0;
    }

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.simple_wallpaper_source;
	}

}
