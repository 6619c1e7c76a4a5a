/*
 * Describes an update bundle: pet and version strings plus a HashMap from string keys to
 * UpdateItemData, where each item pairs an operation type with a file. It reports the
 * update_content data name.
 */
package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

import java.util.HashMap;
import java.util.Map;

public class UpdateContentData extends KnownData {

    /**
     * pet and version have no initializer, so they are null until their setters run.
     */
    @DataField(columnName = "pet")
    private String pet;
    @DataField(columnName = "version")
    private String version;
    /**
     * HashMap keys are unique, so putting an item under an existing key replaces the earlier one,
     * and iteration order is not insertion order.
     */
    @DataField(columnName = "itemMap")
    private final Map<String, UpdateItemData> itemMap = new HashMap<String, UpdateItemData>();

    public UpdateContentData() {

    }

    /**
     * @return the pet
     */
    public String getPet() {
        return pet;
    }

    /**
     * @param pet the pet to set
     */
    public void setPet(String pet) {
        this.pet = pet;
    }

    /**
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @return the itemMap
     */
    public Map<String, UpdateItemData> getItemMap() {
        return itemMap;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.update_content;
    }
}
