package com.fenrovel.common.phone.util;

import com.app.core.env.config.AppConfig;
import com.fenrovel.common.utils.file.FileUtils;

/**
 * What the library needs to know of the device and the build: platform, release type, versions,
 * channel, product, IMEI and the statistics files.
 */
public class PhoneSystemStatus {
	public enum ReleaseType {
		release, debug
	}

	private static final String PLATFORM = "android";

	/**
	 * @return true when android.os.Build can be loaded
	 */
	public static boolean isAndroidPlatform() {
		try {
			// Only loads the class; any failure, errors included, means not Android.
			Class.forName("android.os.Build");
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	public static ReleaseType getSystemReleaseType() {
		// release.type must be exactly release or debug; unset throws NullPointerException, other
		// text IllegalArgumentException.
		return ReleaseType.valueOf(AppConfig.getValue("release.type"));
	}

	public static String getSoftVersion() {
		return AppConfig.getSoftwareVersion();
	}

	public static String getChannelId() {
		return AppConfig.getValue("channel.id");
	}

	public static String getProductName() {
		return AppConfig.getValue("product.name");
	}

	/** IMEI, empty when unknown */
	public static String getImei() {
		return AppConfig.getValue("imei");
	}

	public static String getPlatform() {
		return PLATFORM;
	}

	/** 普通统计数据文件, 与 res/sa_important.dat 同目录 */
	public static String getStatisticFilePath() {
		return FileUtils.getLocalPath("res/sa.dat");
	}

	/** 每个 step 键的 sequence id 文件 */
	public static String getStepFilePath(String key) {
		// Example: the key pv gives res/pv.step under the file root.
		return FileUtils.getLocalPath("res/" + key + ".step");
	}
}
