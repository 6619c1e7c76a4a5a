package com.sdk.core.data.parse;

import java.util.LinkedHashMap;

/**
 * The members of a JSON object in their order; nested objects are maps, arrays are lists and
 * numbers are doubles.
 */
public class ParsedObject extends LinkedHashMap<String, Object>
{
	/**
	 * Fixed so the serialized form does not follow a computed class id.
	 */
	private static final long serialVersionUID = 7160377389412520452L;
}
