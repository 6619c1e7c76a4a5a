package com.fenrovel.common.utils.file;

import com.a.a.e.file.FileUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File reads and writes on full paths; getLocalPath turns a path relative to the file root into
 * one.
 */
public class FileUtils {

	/**
	 * @see FileUtils2#resolvePath(String)
	 */
	public static String getLocalPath(String path) {
		return FileUtils2.resolvePath(path);
	}

	/**
	 * @return the file's bytes, or null when it is missing or a folder
	 */
	public static byte[] readBytesFile(String path) throws IOException {
		return FileUtils2.readFileBytes(path);
	}

	public static void writeBytesFile(byte[] bytes, String path) throws IOException {
		writeBytesFile(bytes, path, false);
	}

	/**
	 * Writes or appends bytes, making the parent folders first.
	 */
	public static void writeBytesFile(byte[] bytes, String path, boolean append) throws IOException {
		File file = new File(path);
		File dir = file.getParentFile();
		// The mkdirs result goes unchecked; a failure shows up when the stream fails to open.
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		// With append false an existing file is cut to zero first.
		FileOutputStream output = new FileOutputStream(file, append);
		try {
			output.write(bytes);
		} finally {
			// Closed in finally, so a failed write still releases the file.
			output.close();
		}
	}

	public static boolean deleteFile(String path) {
		// Gives false when the file is missing or can't be removed; it throws nothing.
		return new File(path).delete();
	}

	/**
	 * @return the file's length in bytes, 0 when it is missing
	 */
	public static long getFileLength(String path) {
		// An empty file also gives 0, so 0 doesn't prove the file is missing.
		return new File(path).length();
	}
}
