/*
 * Decodes a response byte array into a JSON string with EncodingUtils, then parses it with the
 * shared ObjectParser. An UnsupportedEncodingException is swallowed, so the result is then null.
 */
package com.sdk.client.response.parser.bytes;

import com.fenrovel.common.utils.string.EncodingUtils;
import com.sdk.client.response.parser.BaseParser;
import com.sdk.core.data.parse.ObjectParser;
import com.sdk.core.data.parse.ParsedObject;

import java.io.UnsupportedEncodingException;

public final class BytesParser extends BaseParser
{
	@Override
	protected final ParsedObject parse(byte[]  datas)
	{
		 ParsedObject object = null;
		try {
			String json = EncodingUtils.getUTFString(datas);
			object =  ObjectParser.getInstance().parse(json);
		} catch (UnsupportedEncodingException e) {
		}
		return object;
	}
}
