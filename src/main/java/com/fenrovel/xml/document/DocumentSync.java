package com.fenrovel.xml.document;

import com.fenrovel.common.ipc.FenrovelIPCSync;

/**
 * Tells other processes sharing the document IPC channel to drop a cache entry after a write.
 */
public class DocumentSync extends FenrovelIPCSync {
    public DocumentSync() {
        super(FenrovelIPCSync.IPC_KEY.document);
    }
    
    /**
     * 当发生改变，执行的操作具体操作写在这里
     */
    @Override
    public void onSyncNeeded(String key) {
        // The key received here is a cache key; refresh takes one that is not a listed name as such.
        DocumentProvider.getProvider().refresh(key);
    }
}
