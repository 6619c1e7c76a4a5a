/*
 * Keeps each child of the root element as a raw XML fragment under its tag name, and writes the
 * fragments back inside a userproperty element.
 */
package com.fenrovel.xml.document.parser.user;

import com.fenrovel.common.data.simple.parent.UnknownData;
import com.fenrovel.xml.document.parser.UserDocumentParser;
import com.fenrovel.xml.packet.ParallelPacket;
import com.fenrovel.xml.packet.exception.IQBufferException;
import com.fenrovel.xml.vtd.VTDNavParser;
import com.fenrovel.xml.vtd.exception.VTDNavParserException;

public class UserPropertyParser extends UserDocumentParser<UnknownData> {

    @Override
    protected UnknownData doParse(byte[] contents) throws VTDNavParserException {
	UnknownData data = new UnknownData();
	if (contents != null) {
	    VTDNavParser parser = formatParser(contents);
	    // The unnamed toFirstChild accepts children of any tag name.
	    if (parser.toFirstChild()) {
		do {
		    String property = parser.getCurrentTagName();
		    String xml = parser.getLocalXml();
		    // Example: an <a x="1"/> child is stored as property "a", holding what getLocalXml
		    // returns for that element.
		    data.putProperty(property, xml);
		} while (parser.toNext());
	    }
	}
	return data;
    }

    @Override
    protected String doFormat(UnknownData t) throws IQBufferException {
	ParallelPacket xml = new ParallelPacket();
	xml.appendTag("userproperty");
	for (String property : t.keySet()) {
	    // A non-String value throws at this cast, and write then returns false.
	    String segment = (String) t.getProperty(property);
	    xml.appendSegment(segment);
	}
	return xml.toXml();
    }
}
