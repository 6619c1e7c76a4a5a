/*
 * Its final null data name makes getData_name report the runtime class name.
 */
package com.fenrovel.common.data.simple.parent;

import com.fenrovel.common.data.simple.util.DATA_NAME;

public class SimpleMethod 
    extends KnownData {

    @Override
    public final DATA_NAME getDataName() {
        return null;
    }
    
}
