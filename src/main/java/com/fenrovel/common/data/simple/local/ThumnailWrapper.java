/*
 * Abstract KnownData base that makes subclasses supply a thumbnail FileData and a readable,
 * writable string id.
 */
package com.fenrovel.common.data.simple.local;

import com.fenrovel.common.data.simple.config.FileData;
import com.fenrovel.common.data.simple.parent.KnownData;

public abstract class ThumnailWrapper extends KnownData {

    public abstract FileData getThumbnail();

    public abstract String getId();
    
    public abstract void setId(String id);
}
