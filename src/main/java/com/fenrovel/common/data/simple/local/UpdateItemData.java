/*
 * Pairs one OPERATE_TYPE with a FileData under the update_item data name.
 */
package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.config.FileData;
import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

public class UpdateItemData extends KnownData {

    /**
     * type has no initializer, so it is null, not none, until setType is called.
     */
    @DataField(columnName = "type")
    private OPERATE_TYPE type;
    /**
     * Final and created at construction, so getFileData always returns a non-null FileData that
     * callers fill in place.
     */
    @DataField(columnName = "fileData")
    private final FileData fileData = new FileData();

    public UpdateItemData() {

    }

    /**
     * @return the fileData
     */
    public FileData getFileData() {
        return fileData;
    }

    /**
     * @param type the type to set
     */
    public void setType(OPERATE_TYPE type) {
        this.type = type;
    }

    /**
     * @return the type
     */
    public OPERATE_TYPE getType() {
        return type;
    }

    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.update_item;
    }

    public enum OPERATE_TYPE {
        none,
        add,
        update,
        remove
    }
}
