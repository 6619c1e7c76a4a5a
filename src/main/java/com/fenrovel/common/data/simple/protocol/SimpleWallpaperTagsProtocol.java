/*
 * Describes the simple:wallpaper:tags exchange in the wallpaper domain, namespace
 * jabber:iq:wallpaper, at version 1, carrying a list of WallpaperTagData.
 */
package com.fenrovel.common.data.simple.protocol;

import com.fenrovel.common.data.simple.local.WallpaperTagData;
import com.fenrovel.common.data.simple.parent.SimpleProtocol;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

import java.util.ArrayList;
import java.util.List;

public class SimpleWallpaperTagsProtocol 
    extends SimpleProtocol{
    
    /**
     * Final with no setter, so callers fill the list returned by getTagList.
     */
    @DataField(columnName="tagList")
    private final List<WallpaperTagData> tagList = new ArrayList<WallpaperTagData>();
    
    public List<WallpaperTagData> getTagList() {
        return tagList;
    }

    public SimpleWallpaperTagsProtocol(){}
    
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
		return "simple:wallpaper:tags";
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.simple_wallpaper_tags;
	}

	@Override
	public int getVersion() {
		return 1;
	}

}
