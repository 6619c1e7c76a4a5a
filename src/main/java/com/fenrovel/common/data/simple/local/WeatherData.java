/*
 * Stores a manual string and a ListMap of WorldCityData, each city with its own dayMap of
 * WorldWeatherData, under the weather data name.
 */
package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;
import com.fenrovel.common.data.simple.util.ListMap;

public class WeatherData extends KnownData {

    /**
     * manual starts null and changes only through setManual.
     */
    @DataField(columnName = "manual")
    private String manual = null;
    /**
     * The final ListMap is created with the object and returned as-is by getCityMap, so it is
     * never null.
     */
    @DataField(columnName = "cityMap")
    private final ListMap<WorldCityData> cityMap = new ListMap<WorldCityData>();

    public WeatherData() {

    }

    /**
     * @return the manual
     */
    public String getManual() {
        return manual;
    }

    /**
     * @param manual the manual to set
     */
    public void setManual(String manual) {
        this.manual = manual;
    }

    /**
     * @return the cityMap
     */
    public ListMap<WorldCityData> getCityMap() {
        return cityMap;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.weather;
    }
}
