package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain string-to-string map under the "keyMap" column; it is final, so entries are added to the
 * returned map.
 */
public class GoodsKeyData extends KnownData {

	@DataField(columnName = "keyMap")
	private final Map<String, String> keyMap = new HashMap<String, String>();

	public Map<String, String> getKeyMap() {
		return keyMap;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.goods_key;
	}

}
