package com.sdk.core.data.parse;

import com.google.gson.Gson;

/**
 * Parses JSON text into a {@link ParsedObject}, handed on to Gson.
 */
public final class ObjectParser
{
	private static final ObjectParser instance = new ObjectParser();

	/**
	 * Gson instances are thread-safe, so the one shared parser serves every caller.
	 */
	private final Gson gson = new Gson();

	public static ObjectParser getInstance()
	{
		return instance;
	}

	public ParsedObject parse(String json)
	{
		return gson.fromJson(json, ParsedObject.class);
	}
}
