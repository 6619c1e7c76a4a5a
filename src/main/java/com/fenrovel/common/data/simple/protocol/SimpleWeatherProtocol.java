/*
 * Describes the simple:weather exchange in the weather domain, namespace jabber:iq:weather, at
 * version 0. It carries request strings (city_code, type, url), a result string, raw response
 * bytes and a WorldWeatherData object. Each one is a DataField column named like its field, so
 * KnownData can reach them all by key.
 */
package com.fenrovel.common.data.simple.protocol;

import com.fenrovel.common.data.simple.local.WorldWeatherData;
import com.fenrovel.common.data.simple.parent.SimpleProtocol;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

public class SimpleWeatherProtocol 
    extends SimpleProtocol{
    
    @DataField(columnName="city_code")
    private String city_code = null;
    
    @DataField(columnName="type")
    private String type = null;
    
    @DataField(columnName="result")
    private String result = null;
    
    @DataField(columnName="url")
    private String url = null;
    
    /**
     * Held by reference: setResponse stores the caller's array and getResponse hands back the same
     * array, so later changes to it are visible on both sides.
     */
    @DataField(columnName="response")
    private byte[] response = null;
    
    /**
     * Null until set through setWorldWeatherData or putProperty, like every other field here.
     */
    @DataField(columnName="worldWeatherData")
    private WorldWeatherData worldWeatherData = null;
    
    public WorldWeatherData getWorldWeatherData() {
        return worldWeatherData;
    }
    public void setWorldWeatherData(WorldWeatherData worldWeatherData) {
        this.worldWeatherData = worldWeatherData;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    
    public String getCity_code() {
        return city_code;
    }
    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }
    public String getResult() {
        return result;
    }
    public void setResult(String result) {
        this.result = result;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public byte[] getResponse() {
        return response;
    }
    public void setResponse(byte[] response) {
        this.response = response;
    }

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.simple_weather;
	}
    
    @Override
    public String getDomain() {
        return "weather";
    }

    @Override
    public String getXmlns() {
        return "jabber:iq:weather";
    }

    @Override
    public String getMethod() {
        return "simple:weather";
    }

    @Override
    public int getVersion() {
        return 0;
    }
}
