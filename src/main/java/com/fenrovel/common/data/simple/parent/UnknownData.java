/*
 * Holds any properties in a HashMap, for data that has no declared fields; its name is whatever
 * setData last stored, starting as unknown.
 */
package com.fenrovel.common.data.simple.parent;

import com.fenrovel.common.data.simple.SimpleData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UnknownData 
    implements SimpleData {

    private final Map<String, Object> propertyMap = new HashMap<String, Object>();
    private String data = "unknown";
    
    public String getData_name() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }
    public Set<String> keySet() {
        // Returns the map's live key view, so removing keys through it removes the stored
        // properties.
        return propertyMap.keySet();
    }
    public boolean putProperty(String key, Object value) {
        // Always returns true; a value already under the key is overwritten.
        propertyMap.put(key, value);
        return true;
    }
    public Object getProperty(String key) {
        return propertyMap.get(key);
    }
    public int getData_version() {
        return 0;
    }

}
