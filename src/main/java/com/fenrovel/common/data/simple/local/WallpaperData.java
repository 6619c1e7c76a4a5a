/*
 * Marks a wallpaper with no fields of its own; getDataName ties it to DATA_NAME.wallpaper.
 */
package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;

/**
 * A wallpaper.
 */
public class WallpaperData extends KnownData {
    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.wallpaper;
    }
}
