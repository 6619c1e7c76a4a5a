/*
 * Keeps PathFileData entries in one ListMap under the column fileMap and reports DATA_NAME.paths
 * as its kind.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;
import com.fenrovel.common.data.simple.util.ListMap;

public class PathsData extends KnownData {

	/**
	 * Final and created with the object, so callers fill it through getFileMap.
	 */
	@DataField(columnName = "fileMap")
	private final ListMap<PathFileData> fileMap = new ListMap<PathFileData>();

	public ListMap<PathFileData> getFileMap() {
		return fileMap;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.paths;
	}

}
