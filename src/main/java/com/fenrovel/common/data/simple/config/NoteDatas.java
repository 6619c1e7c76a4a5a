package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

import java.util.ArrayList;
import java.util.List;

/**
 * List of note items under the "noteDataItemList" column; it starts empty and no setter replaces
 * it.
 */
public class NoteDatas extends KnownData {

	@DataField(columnName = "noteDataItemList")
	private List<NoteDataItem> noteDataItemList = new ArrayList<NoteDataItem>();
	
	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.noteDatas;
	}

	public List<NoteDataItem> getNoteDataItemList() {
		return noteDataItemList;
	}

}
