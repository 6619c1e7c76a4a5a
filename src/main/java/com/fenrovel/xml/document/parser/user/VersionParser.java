/*
 * Maps each root child's type attribute to its version attribute in an UnknownData, and writes the
 * map back as a versions element with one pet child per entry.
 */
package com.fenrovel.xml.document.parser.user;

import com.fenrovel.common.data.simple.parent.UnknownData;
import com.fenrovel.xml.document.parser.UserDocumentParser;
import com.fenrovel.xml.packet.ParallelPacket;
import com.fenrovel.xml.packet.exception.IQBufferException;
import com.fenrovel.xml.vtd.VTDNavParser;
import com.fenrovel.xml.vtd.exception.VTDNavParserException;

public class VersionParser extends UserDocumentParser<UnknownData> {
    /**
     * Declared public, widening the protected abstract method, so callers can parse bytes directly
     * without parse's file reading and null-on-error handling.
     */
    @Override
    public UnknownData doParse(byte[] contents) throws VTDNavParserException {
	UnknownData unknownData = new UnknownData();
	if (contents != null) {
	    VTDNavParser parser = formatParser(contents);
	    if (parser.toFirstChild()) {
		do {
		    String petType = parser.getAttribute("type");
		    String version = parser.getAttribute("version");
		    // Example: <pet type="cat" version="3"/> gives property "cat" = "3"; any child tag
		    // name is accepted, not only pet.
		    unknownData.putProperty(petType, version);
		} while (parser.toNext());
	    }
	}
	return unknownData;
    }

    @Override
    public String doFormat(UnknownData unknownData) throws IQBufferException {
	ParallelPacket packet = new ParallelPacket();
	packet.appendTag("versions");
	for (String petType : unknownData.keySet()) {
	    String version = (String) unknownData.getProperty(petType);
	    packet.appendTag("pet");
	    packet.appendAttribute("type", petType);
	    packet.appendAttribute("version", version);
	    packet.closeCurrentTag();
	}
	return packet.toXml();
    }

}
