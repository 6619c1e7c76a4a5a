/*
 * Groups GoodsItemData entries in one ListMap under the column goodsMap and reports
 * DATA_NAME.goods as its kind.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;
import com.fenrovel.common.data.simple.util.ListMap;

public class GoodsData extends KnownData {

	/**
	 * Final and built with the object; entries are added through the returned reference.
	 */
	@DataField(columnName = "goodsMap")
	private final ListMap<GoodsItemData> goodsMap = new ListMap<GoodsItemData>();

	public ListMap<GoodsItemData> getGoodsMap() {
		return goodsMap;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.goods;
	}

}
