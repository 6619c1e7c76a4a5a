package com.fenrovel.common.utils.string;

import java.io.UnsupportedEncodingException;

/**
 * UTF-8 conversion and XML escaping of strings.
 */
public class EncodingUtils {
	private static final String UTF_8 = "UTF-8";

	/**
	 * @return the UTF-8 bytes of value, or null for null
	 */
	public static byte[] getUTFBytes(String value) throws UnsupportedEncodingException {
		// UTF-8 is always supported, so the checked exception never occurs in practice.
		return value == null ? null : value.getBytes(UTF_8);
	}

	/**
	 * @return the text of UTF-8 bytes, or null for null
	 */
	public static String getUTFString(byte[] bytes) throws UnsupportedEncodingException {
		return bytes == null ? null : new String(bytes, UTF_8);
	}

	/**
	 * Escapes the five XML special characters &amp; &lt; &gt; &quot; &apos;.
	 */
	public static String escapeForXML(String value) {
		if (value == null) {
			return null;
		}
		// Sixteen spare chars cover a few entities before the builder grows; each &amp; adds 4.
		StringBuilder builder = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Only the five characters change; every other char, surrogates included, passes
			// through as it is.
			switch (c) {
			case '&':
				builder.append("&amp;");
				break;
			case '<':
				builder.append("&lt;");
				break;
			case '>':
				builder.append("&gt;");
				break;
			case '"':
				builder.append("&quot;");
				break;
			case '\'':
				builder.append("&apos;");
				break;
			default:
				builder.append(c);
				break;
			}
		}
		return builder.toString();
	}

	/**
	 * Inverse of {@link #escapeForXML(String)}; &amp;amp; goes last so that it is not read twice.
	 */
	public static String unescapeFromXML(String value) {
		if (value == null) {
			return null;
		}
		// Example: &amp;lt; becomes &lt;, not <.
		return value.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&apos;", "'").replace("&amp;", "&");
	}
}
