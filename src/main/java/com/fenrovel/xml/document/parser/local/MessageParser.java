/*
 * Loads Java properties-format bytes into an UnknownData, copying each key and its string value as
 * one property and logging the time taken to load and to copy.
 */
package com.fenrovel.xml.document.parser.local;

import com.fenrovel.common.data.simple.parent.UnknownData;
import com.fenrovel.xml.document.parser.ConfigDocumentParser;
import com.fenrovel.xml.vtd.exception.VTDNavParserException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Properties;

public class MessageParser extends ConfigDocumentParser<UnknownData> {

    @Override
    protected UnknownData doParse(byte[] contents) throws VTDNavParserException {
	try {
	    long currentTime = System.currentTimeMillis();
	    Properties properties = new Properties();
	    // Properties.load on an InputStream reads bytes as ISO 8859-1, so other characters must
	    // appear as unicode escapes.
	    properties.load(new ByteArrayInputStream(contents));
	    log.info("message parser use time1:{}", System.currentTimeMillis() - currentTime);
	    UnknownData data = new UnknownData();
	    for (Object key : properties.keySet()) {
		String keyString = (String) key;
		String value = properties.getProperty(keyString);
		data.putProperty(keyString, value);
	    }
	    log.info("message parser use time2:{}", System.currentTimeMillis() - currentTime);
	    return data;
	} catch (IOException e) {
	    // An IOException yields null, which parse returns unchanged.
	    log.info("error", e);
	    return null;
	}
    }
}
