package com.sdk.client.response.parser;

import com.sdk.core.data.parse.ParsedObject;

/**
 * Turns the bytes of a response into a parsed object.
 */
public abstract class BaseParser
{
	/**
	 * Each subclass decides how the raw bytes are decoded into one ParsedObject.
	 */
	protected abstract ParsedObject parse(byte[] datas);
}
