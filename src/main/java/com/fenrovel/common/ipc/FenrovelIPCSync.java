/*
 * Base for a value kept in sync under a fixed key: each instance registers with the shared center
 * when built, sends values through doSync and receives incoming ones in onSyncNeeded.
 */
package com.fenrovel.common.ipc;

public abstract class FenrovelIPCSync {
    public enum IPC_KEY {
        document,
    }

    private final String key;

    public String getKey() {
        return key;
    }

    public FenrovelIPCSync(IPC_KEY key) {
        // The enum name is the key used both in outgoing messages and in the center's lookup.
        this.key = key.name();
        // A later instance with the same key replaces the earlier one in the center's map.
        FenrovelIPCSyncCenter.getInstance().register(this);
    }

    public void doSync(String value) {
        FenrovelIPCSyncCenter.getInstance().doSync(key, value);
    }

    public abstract void onSyncNeeded(String value);
}
