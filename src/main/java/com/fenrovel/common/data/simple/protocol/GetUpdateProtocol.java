/*
 * Declares the get:update request in the interactive domain, namespace jabber:iq:interactive, at
 * version 0. Its three DataField columns, updateSoftData, contentMap and time, each share their
 * field's name, so those names are the keys KnownData uses in getProperty and putProperty.
 */
package com.fenrovel.common.data.simple.protocol;

import com.fenrovel.common.data.simple.local.UpdateContentData;
import com.fenrovel.common.data.simple.local.UpdateSoftData;
import com.fenrovel.common.data.simple.parent.SimpleProtocol;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

import java.util.HashMap;
import java.util.Map;

public class GetUpdateProtocol 
    extends SimpleProtocol {
    public GetUpdateProtocol(){}

    /**
     * Null until set through setUpdateSoftData or putProperty.
     */
    @DataField(columnName="updateSoftData")
    private UpdateSoftData updateSoftData;
    
    /**
     * Starts as an empty HashMap so callers can add entries without a null check; setContentMap
     * can replace it with any map, or with null.
     */
    @DataField(columnName="contentMap")
    private Map<String, UpdateContentData> contentMap = new HashMap<String, UpdateContentData>();
    
    @DataField(columnName="time")
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setContentMap(Map<String, UpdateContentData> contentMap) {
        this.contentMap = contentMap;
    }

    public UpdateSoftData getUpdateSoftData(){
        return updateSoftData;
    }

    public Map<String, UpdateContentData> getContentMap() {
        return contentMap;
    }

    public void setUpdateSoftData(UpdateSoftData updateSoftData) {
        this.updateSoftData = updateSoftData;
    }
    
    @Override
    public String getDomain() {
        return  "interactive";
    }

    @Override
    public String getXmlns() {
        return  "jabber:iq:interactive";
    }

    @Override
    public String getMethod() {
        return "get:update";
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.get_update;
    }
}
