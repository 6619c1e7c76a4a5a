/*
 * Holds a city's code and name as two nullable strings, each tagged with a column name through
 * DataField, and identifies itself by the city_item constant from getDataName.
 */
package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

public class CityItemData extends KnownData {

    /**
     * Both fields start as null and stay null until their setters run, so readers must handle a
     * missing code or name.
     */
    @DataField(columnName = "city_code")
    private String city_code = null;
    @DataField(columnName = "city_name")
    private String city_name = null;

    public CityItemData() {

    }

    /**
     * @param city_code the city_code to set
     */
    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    /**
     * @param city_name the city_name to set
     */
    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * @return the city_code
     */
    public String getCity_code() {
        return city_code;
    }

    /**
     * @return the city_name
     */
    public String getCity_name() {
        return city_name;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.city_item;
    }
}
