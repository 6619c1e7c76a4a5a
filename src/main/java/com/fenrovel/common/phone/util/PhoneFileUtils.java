package com.fenrovel.common.phone.util;

import com.fenrovel.common.utils.file.FileUtils;

import java.io.IOException;

/**
 * Reads and writes document files by their path relative to the file root.
 */
public class PhoneFileUtils {

	/**
	 * @return the document's bytes, or null when the file is missing
	 */
	public static byte[] readFile(String path) throws IOException {
		return FileUtils.readBytesFile(FileUtils.getLocalPath(path));
	}

	public static void writeFile(String path, byte[] bytes) throws IOException {
		// Overwrites the whole file; missing parent folders are made first.
		FileUtils.writeBytesFile(bytes, FileUtils.getLocalPath(path));
	}
}
