/*
 * Unchecked exception that carries a key, such as BAD_REQUEST or BAD_RESPONSE, plus an optional
 * message turned into a string.
 */
package com.fenrovel.common.data.simple.util;

public class DataException extends RuntimeException {
    private static final long serialVersionUID = 1779571984263011274L;

    public static final String BAD_REQUEST = "bad_request";

    public static final String BAD_RESPONSE = "bad_response";

    private final String key;

    private final String message;

    public DataException(String key) {
        this(key, null);
    }

    public DataException(String key, Object message) {
        super(key);
        this.key = key;
        if (message != null) {
            this.message = String.valueOf(message);
        } else {
            this.message = null;
        }
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns only the optional message, not the key passed to super, so it is null after the
     * one-argument constructor.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
