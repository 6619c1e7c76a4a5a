/*
 * Describes the simple:advertise exchange in the application domain, namespace
 * jabber:iq:application, at version 1. It carries a list of WallpaperAdvertiseData and two timing
 * strings. All three are DataField columns named like their fields, so KnownData can read and
 * write them by key.
 */
package com.fenrovel.common.data.simple.protocol;

import com.fenrovel.common.data.simple.local.WallpaperAdvertiseData;
import com.fenrovel.common.data.simple.parent.SimpleProtocol;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

import java.util.ArrayList;
import java.util.List;

public class SimpleAdvertiseProtocol
    extends SimpleProtocol{

    /**
     * There is no setter, so entries go in through the list that getAdvertiseList returns.
     */
    @DataField(columnName="advertiseList")
    private List<WallpaperAdvertiseData> advertiseList = new ArrayList<WallpaperAdvertiseData>();
    
    public List<WallpaperAdvertiseData> getAdvertiseList() {
        return advertiseList;
    }
    
    public SimpleAdvertiseProtocol(){}
    
    /**
     * Kept as a string; this class does no parsing of either timing value.
     */
    @DataField(columnName="refreshTimeSpace")
    private String refreshTimeSpace;
    
    @DataField(columnName="lastAdvertiseTime")
    private String lastAdvertiseTime;
    

    public String getRefreshTimeSpace() {
        return refreshTimeSpace;
    }

    public void setRefreshTimeSpace(String refreshTimeSpace) {
        this.refreshTimeSpace = refreshTimeSpace;
    }

    public String getLastAdvertiseTime() {
        return lastAdvertiseTime;
    }

    public void setLastAdvertiseTime(String lastAdvertiseTime) {
        this.lastAdvertiseTime = lastAdvertiseTime;
    }

    @Override
    public String getDomain() {
        return  "application";
    }

    @Override
    public String getXmlns() {
        return "jabber:iq:application";  
    }

    @Override
    public String getMethod() {
        return "simple:advertise";
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.simple_advertise;
    }

    @Override
    public int getVersion() {
        return 1;
    }
}
