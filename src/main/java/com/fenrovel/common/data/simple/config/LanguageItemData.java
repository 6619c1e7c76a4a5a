/*
 * Marks a language entry with no fields of its own; getDataName ties it to
 * DATA_NAME.language_item.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;

/**
 * One language entry of LanguageData.
 */
public class LanguageItemData extends KnownData {
	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.language_item;
	}
}
