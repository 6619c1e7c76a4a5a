/*
 * Marks a software update with no fields of its own; getDataName ties it to DATA_NAME.update_soft.
 */
package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;

/**
 * A software update.
 */
public class UpdateSoftData extends KnownData {
    @Override
    public DATA_NAME getDataName() {
        return DATA_NAME.update_soft;
    }
}
