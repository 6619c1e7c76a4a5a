/*
 * Turns a name separated by '-', '_' or ':' into capitalized camel case and appends a suffix. For
 * example, "user_info" with postfix "Bean" gives "UserInfoBean".
 */
package com.fenrovel.common.utils.string;

public class ClassUtils {
	
	public static final String DEFAULT_WILDCARD_STRING = "Default";
	
	public static String getTrimClassName(String name, boolean wildcard,String postfix
			) {
		StringBuilder builder = new StringBuilder();
		boolean upperCase = true;
		boolean skip = false;
		for (char character : name.toCharArray()) {
			switch (character) {
			case '-':
			case '_':
			case ':':
				upperCase = true;
				skip = true;
				break;
			default:
				// skip is never reset, so with wildcard set every character after the first
				// separator is dropped: "user_info" with postfix "Bean" becomes "UserDefaultBean".
				if (skip) {
					if (wildcard) {
						break;
					}
				}
				if (upperCase) {
					builder.append(Character.toUpperCase(character));
					upperCase = false;
				} else {
					builder.append(Character.toLowerCase(character));
				}
				break;
			}
		}
		if (wildcard) {
			builder.append(DEFAULT_WILDCARD_STRING);
		}
		builder.append(postfix);
		return builder.toString();
	}
}
