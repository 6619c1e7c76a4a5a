/*
 * Describes one file location by name, directory, path, hash path, a readonly marker and a length,
 * all text that starts null. Beyond the accessors it builds parameterised values: getKey adds a
 * suffix to the name, and getParamPath puts a value into the path. getDataName reports
 * DATA_NAME.path_file.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

public class PathFileData extends KnownData {

	@DataField(columnName = "name")
	private String name = null;
	
	@DataField(columnName = "dir")
	private String dir = null;
	
	@DataField(columnName = "path")
	private String path = null;
	
	@DataField(columnName = "hash_path")
	private String hash_path = null;
	
	/**
	 * Text, not a boolean; nothing here parses it.
	 */
	@DataField(columnName = "readonly")
	private String readonly = null;
	
	/**
	 * Stored as a string, so a numeric length needs parsing.
	 */
	@DataField(columnName = "length")
	private String length = null;
	
	public String getReadonly() {
		return readonly;
	}

	public void setReadonly(String readonly) {
		this.readonly = readonly;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getHash_path() {
		return hash_path;
	}

	public void setHash_path(String hash_path) {
		this.hash_path = hash_path;
	}

	/**
	 * A null param gives the bare name; otherwise the param is joined with an underscore, so name
	 * "bg" with param "2" gives "bg_2".
	 */
	public String getKey(String param) {
		return (param != null) ? this.name + "_" + param : this.name;
	}
	
	/**
	 * String.replace changes every occurrence of the literal text param, so path "img/param.png"
	 * with param "3" gives "img/3.png". Path must be set before a non-null param is passed in.
	 */
	public String getParamPath(String param) {
		return (param != null) ? this.path.replace("param", param) : this.path;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.path_file;
	}
}
