/*
 * Routes sync messages between registered FenrovelIPCSync objects and an outside channel. Outgoing
 * values become "SYNC:" + key + "|" + value and go to the callback; incoming strings are parsed
 * back and delivered to the instance registered under that key. One instance is created when the
 * class loads and is shared by all callers.
 */
package com.fenrovel.common.ipc;

import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class FenrovelIPCSyncCenter {
    private final ILogger logger = LoggerFactory.getLogger(getClass());

    private static FenrovelIPCSyncCenter syncCenter = new FenrovelIPCSyncCenter();

    public static FenrovelIPCSyncCenter getInstance() {
        return syncCenter;
    }

    private final Map<String, FenrovelIPCSync> ipcMap = new HashMap<String, FenrovelIPCSync>();

    private FenrovelIPCSyncCenter() {

    }

    private FenrovelIPCSyncCallback mCallback;

    public void setSyncCallback(FenrovelIPCSyncCallback syncCallback) {
        this.mCallback = syncCallback;
    }

    public void register(FenrovelIPCSync ipc) {
        ipcMap.put(ipc.getKey(), ipc);
    }

    public static final String SYNC_PREFIX = "SYNC:";

    /**
     * With no callback set, the message is dropped after a log line.
     */
    public void doSync(String key, String value) {
        String message = SYNC_PREFIX + key + "|" + value;
        if (mCallback != null) {
            // Key document with value abc is sent as SYNC:document|abc.
            mCallback.invoke(message);
            logger.info("mCallback call value:{}", message);
        }
        else {
            logger.info("mCallback is null");
        }
    }

    public void onSyncNeeded(String str) {
        logger.info("mCallback needed value:{}", str);

        // The input must start with SYNC:, because its first five characters are dropped; a
        // shorter string makes substring throw.
        str = str.substring(SYNC_PREFIX.length());

        // The limit keeps an empty value and any bar inside the value.
        String[] split = str.split(Pattern.quote("|"), 2);

        // Text with no bar gives one part and is only logged.
        if (split.length == 2) {
            String key = split[0];
            FenrovelIPCSync ipc = ipcMap.get(key);
            // Messages for keys with no registered instance are ignored.
            if (ipc != null) {
                String value = split[1];
                ipc.onSyncNeeded(value);
            }
        }
        else {
            logger.error("str:{}", str);
        }
    }
}
