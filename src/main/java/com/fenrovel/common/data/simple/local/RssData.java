/*
 * Holds a ListMap of RssChannelData, where each channel has its own item list, plus an update_time
 * string, and reports the rss data name.
 */
package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;
import com.fenrovel.common.data.simple.util.ListMap;

public class RssData extends KnownData {

    /**
     * Final and created eagerly, so getChannelMap never returns null and callers add channels to
     * this very instance.
     */
    @DataField(columnName = "channelMap")
    private final ListMap<RssChannelData> channelMap = new ListMap<RssChannelData>();
    /**
     * update_time starts null until setUpdate_time is called.
     */
    @DataField(columnName = "")
    private String update_time = null;

    public RssData() {

    }

    /**
     * @return the update_time
     */
    public String getUpdate_time() {
        return update_time;
    }

    /**
     * @param update_time the update_time to set
     */
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * @return the channelMap
     */
    public ListMap<RssChannelData> getChannelMap() {
        return channelMap;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.rss;
    }

}
