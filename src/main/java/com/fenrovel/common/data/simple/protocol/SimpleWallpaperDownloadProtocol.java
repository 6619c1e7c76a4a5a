/*
 * Describes the simple:wallpaper:download exchange in the wallpaper domain, namespace
 * jabber:iq:wallpaper, at version 0. It holds a wallpaper id with msg and result strings. All
 * three are DataField columns, so their keys match the field names.
 */
package com.fenrovel.common.data.simple.protocol;

import com.fenrovel.common.data.simple.parent.SimpleProtocol;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

public class SimpleWallpaperDownloadProtocol 
    extends SimpleProtocol{

    @DataField(columnName="msg")
    private String msg = null;
    @DataField(columnName="result")
    private String result = null;
    /**
     * A primitive long, so it reads 0 rather than null until it is set.
     */
    @DataField(columnName="wallpaper_id")
    private long wallpaper_id;
    
    public SimpleWallpaperDownloadProtocol(){}
    
    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
    public long getWallpaper_id() {
        return wallpaper_id;
    }

    public void setWallpaper_id(long wallpaperId) {
        wallpaper_id = wallpaperId;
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
        return "simple:wallpaper:download";
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.simple_wallpaper_download;
    }
}
