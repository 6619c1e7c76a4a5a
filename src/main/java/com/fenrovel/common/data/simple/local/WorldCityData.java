/*
 * Links one CityItemData with an update_time string and a dayMap ListMap of WorldWeatherData,
 * reported as world_city. WeatherData keeps these objects in its cityMap, giving a weather, city,
 * day nesting.
 */
package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;
import com.fenrovel.common.data.simple.util.ListMap;

public class WorldCityData extends KnownData {

    @DataField(columnName = "update_time")
    private String update_time = null;
    /**
     * dayMap is final and created eagerly, so it is never null.
     */
    @DataField(columnName = "dayMap")
    private final ListMap<WorldWeatherData> dayMap = new ListMap<WorldWeatherData>();
    /**
     * Unlike dayMap, cityItemData is not final and starts null, so getCityItemData returns null
     * until setCityItemData stores the given reference.
     */
    @DataField(columnName = "cityItemData")
    private CityItemData cityItemData = null;

    public WorldCityData() {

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
     * @return the cityItemData
     */
    public CityItemData getCityItemData() {
        return cityItemData;
    }

    /**
     * @param cityItemData the cityItemData to set
     */
    public void setCityItemData(CityItemData cityItemData) {
        this.cityItemData = cityItemData;
    }

    /**
     * @return the dayMap
     */
    public ListMap<WorldWeatherData> getDayMap() {
        return dayMap;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.world_city;
    }
}
