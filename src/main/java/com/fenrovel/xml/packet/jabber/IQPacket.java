/*
 * Builds an iq stanza as XML. Builder calls collect child content in a SegmentPacket held in
 * segment. toXml writes from, to, id and type attributes on the root, can open a query element
 * carrying xmlns with a method element inside, adds the segment or else the raw child string, and
 * closes every open tag. The first toXml finishes the root, so later calls return the same text
 * and later setters do not change the output.
 */
package com.fenrovel.xml.packet.jabber;

import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;
import com.fenrovel.common.utils.string.StringUtils;
import com.fenrovel.xml.packet.IPacket;
import com.fenrovel.xml.packet.SegmentPacket;
import com.fenrovel.xml.packet.exception.IQBufferException;

public class IQPacket extends JabberPacket implements IPacket {
	public static final String TAG_IQ_EXTEND = "extends";
	public static enum Type {
		get, set, result, error;
		/**
		 * Compares case-sensitively with the constant's name, so set matches "set" only.
		 */
		public boolean isMatch(String name) {
			return this.name().equals(name);
		}
	}

	private static final ILogger log = LoggerFactory.getLogger(IQPacket.class);
	private String xmlns;
	private String method;
	private int version;
	private IQPacket.Type type;

	public IQPacket(String from, String to, Type type) {
		super(Packet.iq.name());
		this.from = from;
		this.to = to;
		this.type = type;
	}

	/**
	 * Used only by copy; it leaves the fields unset for copy(IQPacket) to fill.
	 */
	private IQPacket() {
		super(Packet.iq.name());
	}

	private void appendQueryNameSpaceTag(String tag) throws IQBufferException {
		// The query tag is left open, so a method tag and the segment written afterwards nest
		// inside it.
		this.root.appendTag("query");
		this.root.appendAttribute("xmlns", tag);
	}

	private void appendMethodTag(String name, int version) throws IQBufferException {
		this.root.appendTag("method");
		this.root.appendAttribute("name", name);
		// Version is written only when positive.
		if (version > 0)
			this.root.appendAttribute("version", String.valueOf(version));
	}

	public IQPacket copy() {
		IQPacket packet = new IQPacket();
		this.copy(packet);
		return packet;
	}

	/**
	 * Adds type, xmlns and method to the fields and packet copies made by JabberPacket.copy.
	 */
	protected void copy(IQPacket packet) {
		super.copy(packet);
		packet.type = type;
		packet.setXmlns(xmlns);
		packet.setMethod(method);
	}

	@Override
	public void appendTag(String tag) {
		// Any first tag becomes the segment root, unlike BroadcastPacket's extend-tag rule.
		if (segment == null) {
			segment = new SegmentPacket(tag);
		} else {
			segment.appendTag(tag);
		}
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
		if (segment == null) {
			segment = new SegmentPacket(tag);
		} else {
			segment.appendTag(tag);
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
	public String toXml() {
		if (this.isFinished()) {
			return this.root.toXml();
		} else {
			// Attributes must go on while the root start tag is still open, so they come before
			// the query and segment steps; a refused write is logged, not thrown.
			this.doXml();
			if (this.type != null) {
				try {
					this.root.appendAttribute("type", type.name());
				} catch (IQBufferException e) {
					log.error("", e);
				}
			}
			if (!StringUtils.isEmpty(xmlns)) {
				try {
					this.appendQueryNameSpaceTag(xmlns);
				} catch (IQBufferException e) {
					log.error("", e);
				}
				if (!StringUtils.isEmpty(method)) {
					try {
						this.appendMethodTag(method, version);
					} catch (IQBufferException e) {
						log.error("", e);
					}
				}
			}
			// The raw child string is used only when there is no segment.
			if (!this.appendSegment() && !StringUtils.isEmpty(child)) {
				try {
					root.appendSegment(child);
				} catch (IQBufferException e) {
					log.error("", e);
				}
			}
			return root.toXml();
		}
	}

	@Override
	public String toString() {
		return toXml();
	}

	public String getXmlns() {
		return xmlns;
	}

	public void setXmlns(String xmlns) {
		this.xmlns = xmlns;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setMethod(String method, int version) {
		this.method = method;
		this.version = version;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public void setType(String type) {
		try {
			// An unknown or null name is logged and leaves the current type unchanged.
			this.type = Enum.valueOf(Type.class, type);
		} catch (Exception e) {
			log.error("", e);
		}
	}

	public Type getType() {
		return type;
	}

	public static void main(String[] args) {
		// Prints an iq root carrying from, to, id and type="set", then <query
		// xmlns="jabber:iq:notify"><method name="notify"> holding both <test>test</test> strings,
		// with the tags closed in reverse order.
		IQPacket packet = new IQPacket("weather.chat.example", "12312@chat.example", IQPacket.Type.set);
		packet.setXmlns("jabber:iq:notify");
		packet.setMethod("notify");
		try {
			packet.appendSegment("<test>test</test>");
			packet.appendSegment("<test>test</test>");
		} catch (IQBufferException e) {
			e.printStackTrace();
		}
		System.out.println(packet.toXml());
	}

}
