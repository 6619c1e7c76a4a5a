/*
 * Marks statistics keys as important when they are in a fixed set of ad and wallpaper events or
 * start with the step prefix.
 */
package com.fenrovel.connection.statistics;

import java.util.HashSet;
import java.util.Set;

public class JudgeImportantStrategy {

	private final static Set<String> tags = new HashSet<String>();
	private final static String PRE_TAG = "step_";

	static {
		tags.add("ad_click_download");
		tags.add("ad_show_time");
		tags.add("google_ad_click");
		tags.add("google_ad_show");
		tags.add("show_ad_icon");
		tags.add("wallpaper_show_time");
		tags.add("use_wallpaper");
	}

	/**
	 * For example "step_login" is important and "ad_show" is not; a null key throws
	 * NullPointerException.
	 */
	public static boolean isImportant(String key) {
		if (key.startsWith(PRE_TAG)) {
			return true;
		}
		return tags.contains(key);
	}

}
