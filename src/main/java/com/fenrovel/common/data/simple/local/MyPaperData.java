/*
 * Wraps a single ListMap of WallpaperLocalData entries under the localMap column and reports the
 * mypaper data name.
 */
package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;
import com.fenrovel.common.data.simple.util.ListMap;

public class MyPaperData extends KnownData {

    /**
     * The field is final, so one container exists per instance; getLocalMap returns that same
     * object for callers to fill in place.
     */
    @DataField(columnName = "localMap")
    private final ListMap<WallpaperLocalData> localMap = new ListMap<WallpaperLocalData>();

    public MyPaperData() {

    }

    /**
     * @return the localMap
     */
    public ListMap<WallpaperLocalData> getLocalMap() {
        return localMap;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.mypaper;
    }
}
