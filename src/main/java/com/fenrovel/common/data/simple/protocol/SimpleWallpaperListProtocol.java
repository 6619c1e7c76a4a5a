/*
 * Describes the simple:wallpaper:list exchange in the wallpaper domain, namespace
 * jabber:iq:wallpaper, at version 3. It carries a list of WallpaperLocalData plus time, full_time
 * and type strings, all exposed as DataField columns named like their fields.
 */
package com.fenrovel.common.data.simple.protocol;

import com.fenrovel.common.data.simple.local.WallpaperLocalData;
import com.fenrovel.common.data.simple.parent.SimpleProtocol;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

import java.util.ArrayList;
import java.util.List;

public class SimpleWallpaperListProtocol 
    extends SimpleProtocol{
    public SimpleWallpaperListProtocol(){}
    
    /**
     * Final with no setter, so one list lasts for the object's life and is filled through
     * getLocalList.
     */
    @DataField(columnName="localList")
    private final List<WallpaperLocalData> localList = new ArrayList<WallpaperLocalData>();
    
    @DataField(columnName="time")
    private String time = null;
    
    /**
     * The column name keeps the underscore, so the property key is full_time, not fullTime.
     */
    @DataField(columnName="full_time")
    private String full_time = null;
    
    @DataField(columnName="type")
    private String type = null;
    
    public String getFull_time() {
        return full_time;
    }

    public void setFull_time(String full_time) {
        this.full_time = full_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<WallpaperLocalData> getLocalList() {
        return localList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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
        return "simple:wallpaper:list";
    }

    @Override
    public int getVersion() {
        return 3;
    }

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.simple_wallpaper_list;
	}
}
