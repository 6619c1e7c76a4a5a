/*
 * Public XMLPacket that opens the given root tag on construction and can be copied as its own
 * type.
 */
package com.fenrovel.xml.packet;

import java.util.Stack;

public class SegmentPacket extends XMLPacket {
	public SegmentPacket(String root) {
		super(root);
	}		

	@Override
	public SegmentPacket copy() {
		// The start tag this constructor writes is discarded once the copied buffer and stack
		// below replace its own.
		SegmentPacket packet = new SegmentPacket(root);
		packet.format = this.format;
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
