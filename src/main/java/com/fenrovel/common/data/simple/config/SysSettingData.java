/*
 * Holds settings as string key and value pairs in one final HashMap under the column settingMap
 * and reports DATA_NAME.sys_setting.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

import java.util.HashMap;
import java.util.Map;

public class SysSettingData extends KnownData {

	/**
	 * A HashMap keeps one value per key, so putting a key again replaces the earlier value, and
	 * iteration order is not defined.
	 */
	@DataField(columnName = "settingMap")
	private final Map<String, String> settingMap = new HashMap<String, String>();

	public Map<String, String> getSettingMap() {
		return settingMap;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.sys_setting;
	}

}
