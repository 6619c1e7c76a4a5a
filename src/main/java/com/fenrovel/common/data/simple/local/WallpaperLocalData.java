/*
 * Holds a wallpaper kept on the device: its id and three flags, unread, exist and staticbg, all
 * strings mapped by @DataField to columns of the same names; getDataName returns
 * DATA_NAME.wallpaper_local.
 */
package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

/**
 * A wallpaper kept on the device, with its unread, exist and static background flags.
 */
public class WallpaperLocalData extends KnownData {

    @DataField(columnName = "id")
    private String id;
    /**
     * The flags are plain strings; this class accepts any value, including null, and checks none
     * of them.
     */
    @DataField(columnName = "unread")
    private String unread;
    @DataField(columnName = "exist")
    private String exist;
    @DataField(columnName = "staticbg")
    private String staticbg;

    /**
     * Unlike WallpaperItemData, this id accessor overrides nothing in the base class.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getExist() {
        return exist;
    }

    public void setExist(String exist) {
        this.exist = exist;
    }

    public String getStaticbg() {
        return staticbg;
    }

    public void setStaticbg(String staticbg) {
        this.staticbg = staticbg;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.wallpaper_local;
    }
}
