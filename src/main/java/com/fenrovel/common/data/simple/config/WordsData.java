/*
 * Keeps WordData entries in a ListMap under the column wordMap and reports DATA_NAME.words as its
 * kind.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;
import com.fenrovel.common.data.simple.util.ListMap;

public class WordsData extends KnownData {

	@DataField(columnName = "wordMap")
	private ListMap<WordData> wordMap = new ListMap<WordData>();

	public ListMap<WordData> getWordMap() {
		return wordMap;
	}

	/**
	 * Replaces the whole map by reference, so maps that callers got earlier from getWordMap go
	 * stale; passing null leaves the getter returning null.
	 */
	public void setWordMap(ListMap<WordData> wordMap) {
		this.wordMap = wordMap;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.words;
	}

}
