/*
 * Keeps one channel's RssItemData entries in an ArrayList under the rssList column, identified as
 * rss_channel.
 */
package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

import java.util.ArrayList;
import java.util.List;

public class RssChannelData extends KnownData {

    @DataField(columnName = "rssList")
    private final List<RssItemData> rssList = new ArrayList<RssItemData>();

    public RssChannelData() {

    }

    /**
     * @return the rssList
     */
    public List<RssItemData> getRssList() {
        // Returns the live list, not a copy, so additions by callers change this object directly.
        return rssList;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.rss_channel;
    }
}
