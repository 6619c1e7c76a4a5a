package com.fenrovel.common.utils.time;

import android.os.SystemClock;

import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;
import com.fenrovel.common.utils.sync.SyncSharedPreferences;

/**
 * the TimeSharedPreferences is a config save tool for ServerTimeSynchronizer
 * @Note  don't call this class directly,should use {@link ServerTimeSynchronizer}
 *
 */
class TimeSharedPreferences {
    private static final ILogger log = LoggerFactory.getLogger(TimeSharedPreferences.class);
    /**base default time*/
    public static final long BOOTBASE_DEFAULT_TIME = -1;
    
    private static final String KEY_SERVER_TIME_DIFFERENCE = "key_server_time_difference";
    private static final String KEY_BOOT_TIME = "key_boot_time";
    private static final String KEY_BASE_TIME = "key_base_time";
    private SyncSharedPreferences preferences;
    private static TimeSharedPreferences instance = new TimeSharedPreferences();
    
    private TimeSharedPreferences() {
        preferences = SyncSharedPreferences.getInstance();
    }
    /**
     * get Instance Of TimeSharedPreferences
     * @return the TimeSharedPreferences Instance
     */
    static TimeSharedPreferences getInstance() {
        return instance;
    }
    
    /**get The ServerTime Difference */
    long getServerTimeDifference() {
        return getLongData(KEY_SERVER_TIME_DIFFERENCE, 0);
    }
    
    /** set The ServerTime Difference */
    void setServerTimeDifference(long time) {
        log.info("call setServerTimeDifference(long time)");
        // Every offset write also resets the reference pair, so the next clock-change check
        // measures from this moment. All three keys go in one commit.
        preferences.write(KEY_BOOT_TIME, String.valueOf(SystemClock.elapsedRealtime()));
        preferences.write(KEY_BASE_TIME, String.valueOf(System.currentTimeMillis()));
        preferences.write(KEY_SERVER_TIME_DIFFERENCE, String.valueOf(time));
        preferences.commit();
    }
    
    /** init The base Boot Time */
    void initBootTime() {
        log.info("call initBootTime()");
        preferences.write(KEY_BOOT_TIME, String.valueOf(SystemClock.elapsedRealtime()));
        preferences.write(KEY_BASE_TIME, String.valueOf(System.currentTimeMillis()));
        preferences.commit();
    }
    /**
     * get base boot Time
     * @return boot Time
     */
    long getBootTime() {
        return getLongData(KEY_BOOT_TIME, BOOTBASE_DEFAULT_TIME);
    }
    /**
     * get base Time
     * @return boot Time
     */
    long getBaseTime() {
        return getLongData(KEY_BASE_TIME, BOOTBASE_DEFAULT_TIME);
    }
    
    private long getLongData(String key, long defaultData) {
        String value = preferences.read(key);
        // Long.valueOf throws NumberFormatException on non-numeric stored text; callers of
        // getCurrentServerTime catch it.
        return value != null ? Long.valueOf(value) : defaultData;
    }
    /**
     * remove the base boot Time
     */
    void removeBootTime() {
        // Writes the -1 marker rather than deleting, so hasInitBootTime becomes false.
        preferences.write(KEY_BOOT_TIME, String.valueOf(BOOTBASE_DEFAULT_TIME));
        preferences.write(KEY_BASE_TIME, String.valueOf(BOOTBASE_DEFAULT_TIME));
        preferences.commit();
    }
}
