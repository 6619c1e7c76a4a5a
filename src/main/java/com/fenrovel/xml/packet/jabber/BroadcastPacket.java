/*
 * Abstract Jabber packet whose extension content is built in a SegmentPacket held in segment,
 * rooted at the tag named by getExtendTag. Builder calls delegate to that segment. Attribute,
 * text, close and segment calls throw IQBufferException until a tag call has created it.
 */
package com.fenrovel.xml.packet.jabber;

import com.fenrovel.xml.packet.IPacket;
import com.fenrovel.xml.packet.SegmentPacket;
import com.fenrovel.xml.packet.exception.IQBufferException;

public abstract class BroadcastPacket extends JabberPacket implements IPacket {

	public BroadcastPacket(String root) {
		super(root);
	}

	@Override
	public void appendAttribute(String key, String value) throws IQBufferException {
		if (segment == null) {
			throw new IQBufferException("Can't append an attribute before append a segment tag");
		} else {
			segment.appendAttribute(key, value);
		}
	}

	@Override
	public void appendClosedTextTag(String tag, String text) throws IQBufferException {
		if (segment != null) {
			segment.appendTag(tag);
		} else {
			if (this.getExtendTag().equals(tag)) {
				segment = new SegmentPacket(tag);
			} else {
				throw new IQBufferException("Can't append a illegal extend tag with Message Packet");
			}
		}
		segment.appendText(text);
		segment.closeCurrentTag();
	}

	@Override
	public void appendText(String text) throws IQBufferException {
		if (segment == null) {
			throw new IQBufferException("Can't append an attribute before append a segment tag");
		} else {
			segment.appendText(text);
		}
	}

	@Override
	public void closeCurrentTag() throws IQBufferException {
		if (segment == null) {
			throw new IQBufferException("Can't append an attribute before append a segment tag");
		} else {
			segment.closeCurrentTag();
		}
	}

	@Override
	public void appendTag(String tag) {
		if (segment == null && this.getExtendTag().equals(tag)) {
			this.segment = new SegmentPacket(tag);
		} else {
			segment.appendTag(tag);
		}
	}

	@Override
	public void appendSegment(IPacket segment) throws IQBufferException {
		if (this.segment == null) {
			throw new IQBufferException("Can't append an attribute before append a segment tag");
		} else {
			this.segment.appendSegment(segment);
		}
	}

	public abstract String getExtendTag();

	@Override
	public void appendSegment(String segment) throws IQBufferException {
		if (this.segment == null) {
			throw new IQBufferException("Can't append an attribute before append a segment tag");
		} else {
			this.segment.appendSegment(segment);
		}
	}
	
	@Override
	public void setSegment(SegmentPacket segment) {
		if (!this.getExtendTag().equals(segment.getRoot())) {
			throw new IllegalArgumentException("Can't append a segment of which root is not x");
		} else {
			super.setSegment(segment);
		}
	}

	@Override
	public String toString() {
		return toXml();
	}
}
