package com.fenrovel.common.utils.string;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * Small string helpers: emptiness, md5 digests, random text and number parsing.
 */
public class StringUtils {
	private static final char[] HEX = "0123456789abcdef".toCharArray();
	private static final char[] LETTERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
	private static final Random random = new Random();

	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * @return the md5 digest of the UTF-8 bytes of value as 32 lowercase hex characters
	 */
	public static String md5(String value) {
		try {
			// Digesting the UTF-8 bytes makes the digest the same on every platform; a null value
			// throws NullPointerException.
			byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
			StringBuilder builder = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				// Each byte gives two hex chars, high half first; & 0x0F drops sign extension, so
				// byte -1 gives ff.
				builder.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
			}
			return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every JVM must provide MD5 and UTF-8, so neither catch runs in practice.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return length random letters and digits
	 */
	public static String randomString(int length) {
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			// Picks from 62 symbols; length 0 gives an empty string, a negative length throws
			// NegativeArraySizeException.
			chars[i] = LETTERS[random.nextInt(LETTERS.length)];
		}
		return new String(chars);
	}

	/**
	 * @return value as a long, or defaultValue when it is null or not a number
	 */
	public static long parseLong(String value, long defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		try {
			// Surrounding spaces are trimmed, so " 42 " gives 42; "4.2" gives the default.
			return Long.parseLong(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
