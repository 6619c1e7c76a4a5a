/*
 * Marks one RSS channel item with no fields of its own; getDataName returns DATA_NAME.rss_item.
 */
package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;

/**
 * One item of an RSS channel.
 */
public class RssItemData extends KnownData {
    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.rss_item;
    }
}
