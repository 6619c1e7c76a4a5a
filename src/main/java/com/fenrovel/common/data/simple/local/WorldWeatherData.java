package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;

/**
 * The weather of one city on one day.
 */
public class WorldWeatherData extends KnownData {
    @Override
    public DATA_NAME getDataName() {
        // Each KnownData subclass names its own DATA_NAME.
        return DATA_NAME.world_weather;
    }
}
