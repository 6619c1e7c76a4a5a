/*
 * Turns a failure kind into an action on a data file: an unrecoverable failure deletes the file,
 * and a recoverable one leaves it in place.
 */
package com.fenrovel.connection.statistics;

import com.fenrovel.common.utils.file.FileUtils;

public class HandleUAExceptionStrategy {

	public static void handle(ExceptionType type, String path) {
		switch (type) {
		case Recoverable:
			recover(path);
			break;
		case Unrecoverable:
			giveUp(path);
			break;
		}
	}

	private static void recover(String path) {
	}

	private static void giveUp(String path) {
		FileUtils.deleteFile(path);
	}

	enum ExceptionType {
		Recoverable, Unrecoverable
	}
}
