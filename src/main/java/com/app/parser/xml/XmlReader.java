package com.app.parser.xml;

import com.app.parser.xml.error.XmlParseException;
import com.fenrovel.xml.vtd.VTDNavParser;

/**
 * Cursor over an XML text, on VTDNavParser; it starts on the root element.
 */
public class XmlReader extends VTDNavParser {

	public XmlReader(String xml) throws XmlParseException {
		super(xml);
	}

	/**
	 * @return whether the current element, the root until the cursor moves, is named name
	 */
	public boolean isRootElement(String name) throws XmlParseException {
		// A null tag name gives false; a null name throws NullPointerException.
		return name.equals(getCurrentTagName());
	}

	public boolean moveToChild(String name) throws XmlParseException {
		return toFirstChild(name);
	}

	public boolean moveToNextSibling(String name) throws XmlParseException {
		return toNext(name);
	}
}
