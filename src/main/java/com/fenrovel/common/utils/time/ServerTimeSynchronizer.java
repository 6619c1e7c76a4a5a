package com.fenrovel.common.utils.time;

import com.fenrovel.common.phone.util.PhoneSystemStatus;
import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;

/**
 * the ServerTimeSynchronizer is a Synchronize tool between phone and server
 *
 */
public class ServerTimeSynchronizer {
    private static final ILogger log = LoggerFactory.getLogger(ServerTimeSynchronizer.class);
    /**
     * Evaluated once at class load.
     */
    private static boolean isAndroid = PhoneSystemStatus.isAndroidPlatform();
    private static ServerTimeSynchronizer instance = new ServerTimeSynchronizer();
    
    private ServerTimeSynchronizer() {
    }
    
    public static ServerTimeSynchronizer getInstance() {
        return instance;
    }
    /**
     * init the memory contains base bootTime 
     */
    public void initBootTime() {
        
        if (isAndroid) {
            PhoneServerTimeSynchronizer.getInstance().initBootTime();
        } else {
            log.info("ServerTimeSynchronizer is't under android.");
        }
    }
    /**
     * remove the base bootTime from Preferences
     */
    public void removeBootTime(){
        if (isAndroid) {
            PhoneServerTimeSynchronizer.getInstance().removeBootTime();
        } else {
            log.info("ServerTimeSynchronizer is't under android.");
        }
    }
    /**
     * indicate whether the memory contains base bootTime
     */
    public boolean hasInitBootTime() {
        // Always false off Android.
        boolean hasInit = false;
        if (isAndroid) {
            hasInit = PhoneServerTimeSynchronizer.getInstance().hasInitBootTime();
        } else {
            log.info("ServerTimeSynchronizer is't under android.");
        }
        return hasInit;
    }
    /**
     * set the Server Time, will calculate the difference between server and local,then save into memory
     */
    public void setServerTime(long serverTime) {
        
        if (isAndroid) {
            PhoneServerTimeSynchronizer.getInstance().setServerTime(serverTime);
        } else {
            log.info("ServerTimeSynchronizer is't under android.");
        }
    }
    /**
     * when the local device time was changed,then will calculate the difference between server and local,
     * then save into memory
     */
    public void notifyTimeChanged() {
        
        if (isAndroid) {
            PhoneServerTimeSynchronizer.getInstance().notifyTimeChanged();
        } else {
            log.info("ServerTimeSynchronizer is't under android.");
        }
    }
    
    /**
     * get the Current Server Time 
     */
    public long getCurrentServerTime() {
        if (isAndroid) {
            // Any failure, such as preferences not initialized, falls back to local wall-clock
            // time.
            try {
                return PhoneServerTimeSynchronizer.getInstance().getCurrentServerTime();
            } catch (Exception e) {
                log.warn("getCurrentServerTime error,return  System.currentTimeMillis()");
            }
        } else {
            log.info("ServerTimeSynchronizer is't under android.");
        }
        return System.currentTimeMillis();
    }


}
