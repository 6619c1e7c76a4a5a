/*
 * An XMLPacket built with a null root that tolerates nulls. Attribute, text and closed-text-tag
 * calls with a null value are skipped. Attribute and closed-text-tag failures are rethrown as
 * unchecked RuntimeException, so callers need no try blocks.
 */
package com.fenrovel.xml.packet;

import com.fenrovel.xml.packet.exception.IQBufferException;

import java.util.Stack;

public class ParallelPacket extends XMLPacket {

	public ParallelPacket() {
		super(null);
	}

	public ParallelPacket(boolean format) {
		super(null, null, format);
	}

	/**
	 * Converts any non-null value with toString, so appendAttribute("n", 5) writes n="5"; a null
	 * value adds nothing.
	 */
	public void appendAttribute(String key, Object value) {
		if (value != null) {
			this.appendAttribute(key, value.toString());
		}
	}

	public void appendAttribute(String key, String value) {
		if (value != null) {
			try {
				super.appendAttribute(key, value);
			} catch (IQBufferException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public void appendText(String text) throws IQBufferException {
		if (text != null) {
			super.appendText(text);
		}
	}

	public void appendClosedTextTag(String tag, String text) {
		if (tag != null && text != null) {
			try {
				super.appendClosedTextTag(tag, text);
			} catch (IQBufferException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Duplicates both buffers and the tag stack, so edits to the copy leave this packet unchanged.
	 */
	public ParallelPacket copy() {
		ParallelPacket packet = new ParallelPacket();
		packet.format = this.format;
		packet.root = this.root;
		packet.tagStatus = tagStatus;
		if (formatBuffer != null) {
			packet.formatBuffer = new StringBuilder(formatBuffer);
		}
		if (packetBuffer != null) {
			packet.packetBuffer = new StringBuilder(packetBuffer);
		}
		packet.tags = new Stack<String>();
		for (String tag : this.tags) {
			packet.tags.push(tag);
		}
		return packet;
	}

}
