package com.fenrovel.common.data.simple.util;

/**
 * Base64 text of byte[] columns, handed on to java.util.Base64.
 */
public class Base64 {

    public static String encodeToString(byte[] bytes) {
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }

    public static byte[] decode(String value) {
        // Throws IllegalArgumentException on text that is not valid base64.
        return java.util.Base64.getDecoder().decode(value);
    }
}
