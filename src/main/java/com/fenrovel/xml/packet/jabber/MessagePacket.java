/*
 * Builds a message stanza. toXml writes from, to and id, then a type attribute unless the type is
 * normal, then a body element, then the x extension segment or else the raw child string, and
 * finally closes the root. Extension content must start with an x tag, per BroadcastPacket.
 */
package com.fenrovel.xml.packet.jabber;

import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;
import com.fenrovel.common.utils.string.StringUtils;
import com.fenrovel.xml.packet.exception.IQBufferException;

public class MessagePacket extends BroadcastPacket {
	public static final String TAG_EXTEND = "x";
	public static final String TAG_BODY = "body";
	public static enum Type {
		normal, chat, groupchat, headline, error;
		public boolean isMatch(String name) {
			return this.name().equals(name);
		}
	}

	private static final ILogger log = LoggerFactory.getLogger(MessagePacket.class);

	public static PacketIDFactory idFactory = new PacketIDFactory();

	/**
	 * Defaults to normal, which toXml leaves out of the output.
	 */
	private Type type = Type.normal;
	private String body;

	public MessagePacket(String from, String to) {
		super(Packet.message.name());
		this.from = from;
		this.to = to;
	}

	private MessagePacket() {
		super(Packet.message.name());
	}

	/**
	 * Adds type and body to the copies made by JabberPacket.copy.
	 */
	protected void copy(MessagePacket packet) {
		super.copy(packet);
		packet.type = type;
		packet.body = this.body;
	}

	public MessagePacket copy() {
		MessagePacket packet = new MessagePacket();
		this.copy(packet);
		return packet;
	}

	@Override
	public String toXml() {
		if (this.isFinished()) {
			return this.root.toXml();
		} else {
			super.doXml();
			if (this.type != Type.normal) {
				try {
					this.root.appendAttribute("type", type.name());
				} catch (IQBufferException e) {
					log.error("", e);
				}
			}
			if (this.body != null) {
				try {
					// Written after the attributes, this closes the root start tag, so nothing
					// later can add root attributes.
					this.root.appendClosedTextTag(TAG_BODY, body);
				} catch (IQBufferException e) {
					log.error("", e);
				}
			}
			if (!this.appendSegment() && !StringUtils.isEmpty(this.child)) {
				try {
					root.appendSegment(this.child);
				} catch (IQBufferException e) {
					log.error("", e);
				}
			}
			return root.toXml();
		}
	}

	public Type getType() {
		return type;
	}

	/**
	 * An unknown or null name is ignored and the type stays as it was.
	 */
	public void setType(String type) {
		try {
			this.type = Enum.valueOf(Type.class, type);
		} catch (Exception e) {
			// ignore
		}
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	@Override
	public String getExtendTag() {
		return TAG_EXTEND;
	}

	public static void main(String[] args) {
		// Prints a message root with from, to and id, then
		// <body>jabber:iq:weather</body><x>tianjin</x>.
		MessagePacket packet = new MessagePacket("user.chat.example", "weather.chat.example");
		packet.setBody("jabber:iq:weather");
		try {
			packet.appendClosedTextTag(TAG_EXTEND, "tianjin");
			System.out.println(packet.toXml());
		} catch (IQBufferException e) {
			e.printStackTrace();
		}

	}
}
