/*
 * Singleton that times how long the wallpaper service runs and how long each id stays current,
 * appending every span to the shared IUAData store under one key. onCreate and onDestroy feed
 * signalService, which tracks the create/destroy state; a destroy after a create reports the
 * service span tagged "0" and closes the current id's span at the same instant. signalID closes
 * the previous id's span when a different id arrives and starts timing the new one. Spans of zero
 * milliseconds or less are dropped.
 */
package com.fenrovel.connection.statistics.common;

import com.fenrovel.common.utils.Cross;
import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;
import com.fenrovel.connection.statistics.IUAData;
import com.fenrovel.connection.statistics.UADataStatistics;

public class LiveWallpaperUA implements Cross {

	public enum ServiceStatus {
		oncreate, ondestroy
	}

	private static final ILogger log = LoggerFactory.getLogger(LiveWallpaperUA.class);

	private static final String UA_KEY = "wallpaper_show_time";

	/**
	 * isAvailable keeps only durations strictly above this, so a span of 0 ms is not sent.
	 */
	private static final int threshold = 0;

	/**
	 * Null until the first create or destroy signal; afterwards it holds the last accepted status.
	 */
	private ServiceStatus currentStatus = null;

	private static IUAData ua = UADataStatistics.getInstance();

	private long serviceStart;

	private long serviceEnd;

	private long idStart;

	private long idEnd;

	private String currentId;

	private static LiveWallpaperUA instance = new LiveWallpaperUA();

	private LiveWallpaperUA() {
	}

	public static LiveWallpaperUA getInstance() {
		return instance;
	}

	/**
	 * Example: id "a" at 1000 ms, then "b" at 4000 ms sends 3000 for "a" and starts timing "b"; a
	 * null id is treated as the empty string.
	 */
	public void signalID(String id) {
		if (id == null) {
			id = "";
		}

		// On the first call there is no earlier span to report.
		if (currentId != null) {
			if (id.equals(currentId)) {
				log.info("the same id,not ua,id is {}", id);
				return;
			}

			idEnd = System.currentTimeMillis();
			sendId();
		}

		currentId = id;
		idStart = System.currentTimeMillis();
		log.info("reg new id is {}, time ={}", id, idStart);
	}

	public void onCreate() {
		signalService(ServiceStatus.oncreate);
	}

	public void onDestroy() {
		signalService(ServiceStatus.ondestroy);
	}

	private void signalService(ServiceStatus status) {
		if (currentStatus != null) {
			if (currentStatus.equals(ServiceStatus.oncreate)) {
				if (status.equals(ServiceStatus.oncreate)) {
					log.warn("WallpaperService not destroy, but oncreate again!");
				} else {
					log.info("WallpaperService destroy");
					serviceEnd = System.currentTimeMillis();
					sendService();

					// The id span ends with the service, so time while the wallpaper is not
					// running is not counted for the id.
					idEnd = serviceEnd;
					sendId();

					currentStatus = null;
				}
			} else {
				if (status.equals(ServiceStatus.oncreate)) {
					log.info("WallpaperService create");
					// The current id was reported up to the destroy, so its span starts again.
					idStart = System.currentTimeMillis();
				} else {
					log.error("WallpaperService not create, but ondestroy again! ");
					// Returning here leaves serviceStart and the status unchanged.
					return;
				}
			}
		} else {
			log.info("WallpaperService init!");
		}

		// A repeated create also reaches here and restarts the service span.
		currentStatus = status;
		serviceStart = System.currentTimeMillis();
	}

	private void sendService() {
		long duration = serviceEnd - serviceStart;

		if (isAvailable(duration)) {
			// The service span is tagged "0" where id spans carry the id.
			ua.append(UA_KEY, "" + duration, "0");
			log.info("send service , time ={}", duration);
		} else {
			log.warn("time <threshold,this service can't send.");
		}
	}

	private void sendId() {
		long duration = idEnd - idStart;

		if (isAvailable(duration)) {
			ua.append(UA_KEY, "" + duration, currentId);
			log.info("send id ={}, time ={}", currentId, duration);
		} else {
			log.warn("time <threshold,this id can't send.  id = {}", currentId);
		}
	}

	private boolean isAvailable(long duration) {
		return duration > threshold;
	}

}
