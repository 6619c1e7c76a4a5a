package com.fenrovel.common.utils.time;

import android.os.SystemClock;

import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;

/**
 * the PhoneServerTimeSynchronizer is a Synchronize tool between phone and server
 * @Note  don't call this class directly,should use {@link ServerTimeSynchronizer}
 *
 */
class PhoneServerTimeSynchronizer {
    /**
     * Stores the server offset as serverTime minus local wall-clock time and carries it across
     * wall-clock changes using elapsedRealtime, which does not jump when the user sets the clock.
     */
    private static final ILogger log = LoggerFactory.getLogger(PhoneServerTimeSynchronizer.class);
    /**
     * Offsets of 180 s or less are treated as noise and stored as 0.
     */
    private static final long TIME_THRESHOLD = 180 * 1000; 
	private static PhoneServerTimeSynchronizer instance = new PhoneServerTimeSynchronizer();
	private TimeSharedPreferences timeSharedPreferences ;
	private PhoneServerTimeSynchronizer() {
		timeSharedPreferences = TimeSharedPreferences.getInstance();
	}
	
	/**
	 * get Instance Of PhoneServerTimeSynchronizer
	 * @return the PhoneServerTimeSynchronizer Instance
	 */
	static PhoneServerTimeSynchronizer getInstance() {
		return instance;
	}
	
	/**
	 * init the memory contains base bootTime 
	 */
	void initBootTime() {
		log.info("initBootTime init");
		timeSharedPreferences.initBootTime();
	}
	/**
	 * remove the memory contains base bootTime 
	 */
	void removeBootTime(){
		log.info("initBootTime removed");
		timeSharedPreferences.removeBootTime();
	}
	
	/** indicate whether the memory contains base bootTime */
	boolean hasInitBootTime() {
		// True when the base time is set and not -1.
		return timeSharedPreferences.getBaseTime() != TimeSharedPreferences.BOOTBASE_DEFAULT_TIME;
	}

	/**
	 * set the Server Time, will calculate the difference between server and local,then save into memory
	 * @param serverTime the Server Time
	 */
	void setServerTime(long serverTime) {
		log.info("ServerTime is {}", serverTime);
		// E.g. server 1,000,600,000 and local 1,000,000,000 give 600,000 ms. That exceeds 180,000,
		// so it is kept.
		long time = serverTime - System.currentTimeMillis();
		if (Math.abs(time) > TIME_THRESHOLD) {
			log.info("set server timeDifference = {} > the TIME_THRESHOLD ( {} ) ,Valid!",time,TIME_THRESHOLD);
		}else{
			log.info("set server timeDifference = {} <= the TIME_THRESHOLD ( {} ) ,Invalid!",time,TIME_THRESHOLD);
			time = 0;
		}
		timeSharedPreferences.setServerTimeDifference(time);
	}

	/**
	 * when the local device time was changed,then will calculate the difference between server and local,
	 * then save into memory
	 */
	void notifyTimeChanged() {
		
		if (hasInitBootTime()) {
			log.info("has init BootTime,Calculate new server timeDifference");
			long nowBootTime = SystemClock.elapsedRealtime();
			long nowSystemTime = System.currentTimeMillis();
			// baseX is real elapsed time and systemX is wall-clock elapsed time since the last
			// save. Their difference is how far the clock was moved. E.g. clock set forward 60 s
			// gives baseX - systemX = -60,000, which is added to the offset.
			long baseX = nowBootTime - timeSharedPreferences.getBootTime();
			long systemX = nowSystemTime - timeSharedPreferences.getBaseTime();
			long difference = timeSharedPreferences.getServerTimeDifference() + (baseX - systemX);
			if (Math.abs(difference) > TIME_THRESHOLD) {
			log.info("new server timeDifference = {} > the TIME_THRESHOLD ( {} ) ,Valid!",difference,TIME_THRESHOLD);
			}else{
				log.info("new server timeDifference = {} <= the TIME_THRESHOLD ( {} ) ,Invalid!",difference,TIME_THRESHOLD);
				difference = 0;
			}
			timeSharedPreferences.setServerTimeDifference(difference);
		}else{
			log.warn("has't init BootTime,can't calculate new server timeDifference!!");
			log.warn("timeDifference Invalid ,be set 0");
			// Without a saved base the jump cannot be measured, so the offset is reset to 0.
			timeSharedPreferences.setServerTimeDifference(0);
			
		}
	}

	/** get the Current Server Time */
	long getCurrentServerTime() {
		// Local time plus the stored offset; the offset is 0 if none was ever set.
		long currentTime = System.currentTimeMillis()
				+ timeSharedPreferences.getServerTimeDifference();
		log.info("currentTime is {}", currentTime);
		return currentTime;
	}

}
