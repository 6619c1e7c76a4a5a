/*
 * Contract for incremental XML builders: callers open tags, add attributes, text and raw or nested
 * segments, close tags, then render with toXml, while copy yields an independent builder.
 */
package com.fenrovel.xml.packet;

import com.fenrovel.xml.packet.exception.IQBufferException;

public interface IPacket {
	void appendTag(String tag);

	void appendClosedTextTag(String tag, String text) throws IQBufferException;

	void appendText(String text) throws IQBufferException;

	void closeCurrentTag() throws IQBufferException;

	void appendAttribute(String key, String value) throws IQBufferException;

	void appendSegment(String segment) throws IQBufferException;

	void appendSegment(IPacket segment) throws IQBufferException;

	String toXml();

	IPacket copy();
}
