/*
 * Maps any SimpleData to and from XML through the shared DataHelper, decoding file bytes as UTF
 * text before parsing.
 */
package com.fenrovel.xml.document.parser.user;

import com.fenrovel.common.data.simple.DataHelper;
import com.fenrovel.common.data.simple.SimpleData;
import com.fenrovel.common.utils.string.EncodingUtils;
import com.fenrovel.xml.document.parser.UserDocumentParser;
import com.fenrovel.xml.packet.exception.IQBufferException;
import com.fenrovel.xml.vtd.exception.VTDNavParserException;

import java.io.UnsupportedEncodingException;

public class SimpleParser extends UserDocumentParser<SimpleData> {
    @Override
    protected SimpleData doParse(byte[] contents) throws VTDNavParserException {
	SimpleData simpleData = null;
	try {
	    String xml = EncodingUtils.getUTFString(contents);
	    simpleData = DataHelper.getHelper().parserXML(xml);
	} catch (UnsupportedEncodingException e) {
	}
	return simpleData;
    }

    @Override
    protected String doFormat(SimpleData t) throws IQBufferException {
	// Any exception thrown here is caught by write, which then returns false.
	return DataHelper.getHelper().formatXML(t);
    }
}
