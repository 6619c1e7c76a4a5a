/*
 * Shared base of Jabber stanza builders. It keeps the addressing fields, a root SegmentPacket for
 * the stanza element and an optional segment or raw child string for its content. Subclasses call
 * doXml to write from, to and id while the root start tag is open, then appendSegment to add
 * content, then render the root.
 */
package com.fenrovel.xml.packet.jabber;

import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;
import com.fenrovel.common.utils.string.StringUtils;
import com.fenrovel.xml.packet.IPacket;
import com.fenrovel.xml.packet.SegmentPacket;
import com.fenrovel.xml.packet.exception.IQBufferException;

public abstract class JabberPacket {
	private static final ILogger log = LoggerFactory.getLogger(JabberPacket.class);

	/**
	 * Static and shared by every packet, so IDs come from one factory.
	 */
	public static PacketIDFactory idFactory = new PacketIDFactory();
	protected String to;
	protected String from;
	protected String id;
	protected String child;
	protected SegmentPacket root;
	protected IPacket segment;
	private String idPrefix;
	public JabberPacket(String root) {
		if(!StringUtils.isEmpty(root))
		this.root = new SegmentPacket(root);
	}

	public String nextID() {
		return idFactory.createPacketID();
	}

	/**
	 * Root and segment are copied through their own copy methods, so the new packet can be
	 * finished independently.
	 */
	protected void copy(JabberPacket packet) {
		packet.from = this.from;
		packet.to = this.to;
		packet.id = this.id;
		packet.child = child;
		if (root != null) {
			packet.root = this.root.copy();
		}
		if (this.segment != null) {
			packet.segment = this.segment.copy();
		}
	}

	public String getIdPrefix() {
		return idPrefix;
	}
	public void setIdPrefix(String idPrefix) {
		this.idPrefix = idPrefix;
	}

	public String getId() {
		// The ID is made once and cached, so toXml and later calls agree; with prefix p it becomes
		// p- followed by the next ID.
		if (this.id == null) {
			if(idPrefix != null){
				id = idPrefix + "-" + nextID();
			}else{
				id = nextID();
			}
		}
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public boolean isFinished() {
		// A packet without a root counts as unfinished.
		if (this.root == null) {
			return false;
		} else {
			return this.root.isFinished();
		}
	}

	protected void doXml() {
		if (!this.isFinished()) {
			if (this.from != null) {
				try {
					this.root.appendAttribute("from", from);
				} catch (IQBufferException e) {
					// never reach this point
					log.error("", e);
				}
			}
			if (this.to != null) {
				try {
					this.root.appendAttribute("to", to);
				} catch (IQBufferException e) {
					// never reach this point
					log.error("", e);
				}
			}

			try {
				this.root.appendAttribute("id", this.getId());
			} catch (IQBufferException e) {
				// never reach this point
				log.error("", e);
			}
		}
	}

	/**
	 * Returns true when a segment was written into the root, which tells callers to skip the raw
	 * child string.
	 */
	protected boolean appendSegment() {
		boolean appended = false;
		if (!this.isFinished()) {
			if (this.segment != null) {
				try {
					this.root.appendSegment(this.segment);
				} catch (IQBufferException e) {
					// never reach this point
					log.error("", e);
				}
				appended = true;
			}
		}
		return appended;
	}

	public IPacket getSegment() {
		return segment;
	}

	public void setSegment(SegmentPacket segment) {
		this.segment = segment;
	}

	public String getTo() {
		return to;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getFrom() {
		return from;
	}
	public String getChild() {
		return child;
	}

	public void setChild(String child) {
		this.child = child;
	}

	public abstract String toString();

	/**
	 * The first packet becomes the segment itself, held by reference. Later ones are passed to its
	 * appendSegment, which for an XMLPacket renders and finishes them.
	 */
	public void appendSegment(IPacket segment) throws IQBufferException {
		if (this.segment == null) {
			this.segment = segment;
		} else {
			this.segment.appendSegment(segment);
		}
	}

	public void appendSegment(String segment) throws IQBufferException {
		// Raw strings go into a SegmentPacket built with a null root, so several strings
		// accumulate side by side.
		if (this.segment == null) {
			this.segment = new SegmentPacket(null);
		}
		this.segment.appendSegment(segment);
	}
}
