/*
 * Holds a list of WordItemData under the column itemList and reports DATA_NAME.word as its kind.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

import java.util.ArrayList;
import java.util.List;

public class WordData extends KnownData {
	@DataField(columnName = "itemList")
	private List<WordItemData> itemList = new ArrayList<WordItemData>();

	public List<WordItemData> getItemList() {
		return itemList;
	}

	/**
	 * Swaps in the given list itself, so a list that a caller got earlier from getItemList is no
	 * longer the one this object holds.
	 */
	public void setItemList(List<WordItemData> itemList) {
		this.itemList = itemList;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.word;
	}

}
