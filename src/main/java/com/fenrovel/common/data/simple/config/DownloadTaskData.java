/*
 * Pairs one FileData reference with a subTask flag, both tagged with column names, and reports
 * DATA_NAME.download_task as its kind.
 */
package com.fenrovel.common.data.simple.config;

import com.fenrovel.common.data.simple.parent.KnownData;
import com.fenrovel.common.data.simple.util.DATA_NAME;
import com.fenrovel.common.data.simple.util.DataField;

public class DownloadTaskData extends KnownData {

	@DataField(columnName = "fileData")
	private FileData fileData;
	
	/**
	 * A primitive, so it defaults to false and hasSubTask returns false until setSubTask(true);
	 * fileData starts null.
	 */
	@DataField(columnName = "subTask")
	private boolean subTask;

	public FileData getFileData() {
		return fileData;
	}

	public void setFileData(FileData fileData) {
		this.fileData = fileData;
	}

	public boolean hasSubTask() {
		return subTask;
	}

	public void setSubTask(boolean subTask) {
		this.subTask = subTask;
	}

	@Override
	public DATA_NAME getDataName() {
		return DATA_NAME.download_task;
	}

}
