package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;
import com.fenrovel.common.data.simple.util.ListMap;

/**
 * Holds language entries under the "languageMap" column; the map is final and filled in place.
 */
public class LanguageData extends KnownData {

	@DataField(columnName = "languageMap")
	private final ListMap<LanguageItemData> languageMap = new ListMap<LanguageItemData>();

	public ListMap<LanguageItemData> getLanguageMap() {
		return languageMap;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.language;
	}

}
