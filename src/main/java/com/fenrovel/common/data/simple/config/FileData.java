/*
 * Holds a file's download url, local path and length as strings, each mapped by @DataField to a
 * column of the same name; getDataName returns DATA_NAME.file.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

/**
 * A file: where it is downloaded from, where it is kept and its length.
 */
public class FileData extends KnownData {

	@DataField(columnName = "url")
	private String url;
	@DataField(columnName = "path")
	private String path;
	/**
	 * The length is a String like the other fields, so any numeric use needs parsing first.
	 */
	@DataField(columnName = "length")
	private String length;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.file;
	}
}
