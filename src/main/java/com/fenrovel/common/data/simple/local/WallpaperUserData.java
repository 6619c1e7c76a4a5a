package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

/**
 * A user's wallpaper entry with an id and a start and end time, under the wallpaper_user data name.
 */
public class WallpaperUserData extends KnownData {

    /**
     * start_time and end_time are kept as raw strings; nothing here parses them or checks that the
     * start comes before the end.
     */
    @DataField(columnName = "end_time")
    private String end_time;
    @DataField(columnName = "id")
    private String id;
    @DataField(columnName = "start_time")
    private String start_time;

    public WallpaperUserData() {

    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the end_time
     */
    public String getEnd_time() {
        return end_time;
    }

    /**
     * @param end_time the end_time to set
     */
    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * @return the start_time
     */
    public String getStart_time() {
        return start_time;
    }

    /**
     * @param start_time the start_time to set
     */
    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.wallpaper_user;
    }
}
