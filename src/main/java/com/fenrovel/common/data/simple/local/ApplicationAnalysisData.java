package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;

/**
 * Analysis data of an application; it has no DATA_NAME, so its data name is its class name.
 */
public class ApplicationAnalysisData extends KnownData {
    @Override
    public DATA_NAME getDataName() {
        // Callers of getDataName must accept null, as this type has none.
        return null;
    }
}
