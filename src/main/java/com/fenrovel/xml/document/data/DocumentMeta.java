/*
 * Cache entry that pairs parsed document data with the millisecond time it was stored; when the
 * data is null, the provider parses the file again.
 */
package com.fenrovel.xml.document.data;

import com.fenrovel.common.data.simple.SimpleData;

public class DocumentMeta {
    private SimpleData simpleData = null;
    private long time = 0;
    public SimpleData getSimpleData() {
        return simpleData;
    }
    public void setSimpleData(SimpleData simpleData) {
        this.simpleData = simpleData;
    }
    public long getTime() {
        return time;
    }
    public void setTime(long time) {
        this.time = time;
    }
    
}
