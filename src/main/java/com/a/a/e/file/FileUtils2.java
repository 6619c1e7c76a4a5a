/*
 * Static helpers that turn stored paths into full file paths and move bytes between streams, files
 * and byte arrays. resolvePath first rewrites a trailing .pet pseudo-extension through
 * mapExtension, then prefixes relative paths with the configured file root. copyToFile,
 * toByteArray and readFileBytes are independent, and the two stream methods close the InputStream
 * they are given, so callers must not reuse it.
 */
package com.a.a.e.file;

import com.app.core.env.config.AppConfig;
import com.a.a.e.log.LoggerFactory2;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**   
 * 类描述：File 文件操作
 */
public class FileUtils2 {

	/**
	 * 解析为完整路径, 相对路径前加上根目录
	 */
	public static String resolvePath(String path) {
		// A null path becomes the empty string, so the result is just the root. For example
		// "a/clip.mp4.pet" becomes "a/clip.vlg" and then root + "a/clip.vlg", joined with no
		// separator added.
		String p = path == null ? "" : mapExtension(path);
		String root = AppConfig.getFileRoot();
		if (!p.startsWith("/")) {
			p = root + p;
		}
		LoggerFactory2.getLogger(FileUtils2.class).debug("full_path:{}", p);
		return p;
	}

	/**
	 * 文件复制
	 */
	public static void copyToFile(InputStream input, String path) throws IOException {
		LoggerFactory2.getLogger(FileUtils2.class).info("[copy to] [{}]", path);
		File file = new File(path);
		File dir = file.getParentFile();
		if (dir != null && !dir.exists()) {
			// The mkdirs result is not checked, so a directory that cannot be made only shows up
			// when the FileOutputStream below fails to open.
			dir.mkdirs();
		}
		OutputStream output = null;
		try {
			// Opening the stream truncates an existing file, so the copy replaces its contents.
			output = new FileOutputStream(file);
			byte[] buffer = new byte[1024 * 10];

			for (;;) {
				int n = input.read(buffer);

				if (n == -1) {
					break;
				}
				output.write(buffer, 0, n);
			}
		}
		finally {
			if (output != null) {
				output.close();
			}
			// The input is closed here as well, so the caller hands ownership of the stream to
			// this method.
			input.close();
		}
	}

	/**
	 * 读取inputStream的全部内容
	 * @return 字节数组, input为null时返回null
	 */
	public static byte[] toByteArray(InputStream input) throws IOException {
		if (input == null) {
			return null;
		}
		try {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buf = new byte[1024 * 10];
			for (;;) {
				int n = input.read(buf);
				if (n == -1) {
					break;
				}
				output.write(buf, 0, n);
			}
			return output.toByteArray();
		}
		finally {
			input.close();
		}
	}

	
	/**
	 * <p/>
	 * 会话扩展名 vla, vlb, vlc, vld, vle, vlf, vlg, vlh,<br/>
	 * vla = .swf<br/>
	 * vlb = .png<br/>
	 * vlc = .gif<br/>
	 * vld = .jpg<br/>
	 * vle = .bmp<br/>
	 * vlf = .avi<br/>
	 * vlg = .mp4<br/>
	 * vlh = .flv<br/>
	 * <p/>
	 * 使用.pet伪扩展名, 根据其真实扩展名做映射<br/>
	 * example.swf.pet => example.vla<br/>
	 */
	public static String mapExtension(String path) {
		if (path.endsWith(".pet")) {
			// 取出.pet前的真实扩展名
			int petIndex = path.lastIndexOf(".", path.length() - 5);
			if (petIndex < 0) {
				// 没有真实扩展名, 只去掉.pet
				petIndex = path.length() - 4;
			}
			// With "note.pet", petIndex becomes 4, ext is "" and the result is "note". An
			// extension not in the list below, such as ".txt", is kept unchanged.
			String ext = path.substring(petIndex, path.length() - 4);
			String newName = path.substring(0, petIndex);
			if (".swf".equals(ext)) {
				ext = ".vla";
			}
			else if (".png".equals(ext)) {
				ext = ".vlb";
			}
			else if (".gif".equals(ext)) {
				ext = ".vlc";
			}
			else if (".jpg".equals(ext)) {
				ext = ".vld";
			}
			else if (".bmp".equals(ext)) {
				ext = ".vle";
			}
			else if (".avi".equals(ext)) {
				ext = ".vlf";
			}
			else if (".mp4".equals(ext)) {
				ext = ".vlg";
			}
			else if (".flv".equals(ext)) {
				ext = ".vlh";
			}

			path = newName + ext;
		}

		return path;
	}
	
	
	/**
	 * 读取文件返回字节流
	 */
	public static byte[] readFileBytes(String filePath) throws IOException {
		File file = new File(filePath);
		byte[] content = null;
		// Anything that is not an existing regular file yields null rather than an exception.
		if (file.isFile()) {
			FileInputStream is = new FileInputStream(file);
			DataInputStream dis = new DataInputStream(is);
			// The array is sized from file.length() cast to int, and readFully throws EOFException
			// if fewer bytes than that can be read.
			content = new byte[(int) file.length()];
			try {
				dis.readFully(content);
				LoggerFactory2.getLogger(FileUtils2.class).info("read file:{}", filePath);
			}
			finally {
				// Closing the DataInputStream also closes the FileInputStream it wraps.
				dis.close();
			}
		}

		return content;
	}
}
