/*
 * Builds XML text in a StringBuilder, using a stack of open tag names and a status byte for the
 * last write to decide what each call emits. A start tag stays open without its '>' so attributes
 * can follow; the next tag, text or segment adds the '>', and closeCurrentTag either self-closes
 * it or writes the end tag. toXml closes all open tags and marks the packet finished. With
 * formatting on, a buffer of spaces tracks depth for indenting.
 */
package com.fenrovel.xml.packet;

import com.fenrovel.common.utils.string.EncodingUtils;
import com.fenrovel.common.utils.string.StringUtils;
import com.fenrovel.xml.packet.exception.IQBufferException;

import java.util.Stack;

class XMLPacket implements IPacket {

	/**
	 * Order matters: only OPENED accepts attributes and text, and toXml closes tags only while the
	 * status is below FINISHED.
	 */
	private static final byte TAG_STATUS_OPENED = 0;
	private static final byte TAG_STATUS_HALF_OPENED = 1;
	private static final byte TAG_STATUS_HALF_CLOSED = 2;
	private static final byte TAG_STATUS_CLOSED = 3;
	private static final byte TAG_STATUS_FINISHED = 4;

	private final char FORMAT_CHAR = ' ';

	// the xml doc
	protected StringBuilder packetBuffer;
	// the tag stack
	protected Stack<String> tags;
	// the xml root (it can be detached as a part)
	protected String root;
	// format xml
	protected boolean format = false;
	/**
	 * Holds one space per open tag while formatting; it is written after each newline as
	 * indentation and shrinks when a tag closes.
	 */
	protected StringBuilder formatBuffer;

	// the last tag's status <>, </>, <></a>,
	protected byte tagStatus = TAG_STATUS_CLOSED;

	protected XMLPacket() {
		super();
	}

	protected XMLPacket(String root) {
		this(root, false, null, false);
	}

	/**
	 * A given builder turns formatting on and is itself used for indentation.
	 */
	protected XMLPacket(String root, StringBuilder buf) {
		this(root, false, buf, buf != null);
	}

	protected XMLPacket(String root, boolean appendDeclaration) {
		this(root, appendDeclaration, null, false);
	}

	protected XMLPacket(String root, StringBuilder buf, boolean format) {
		this(root, false, buf, format);
	}

	private XMLPacket(String root, boolean appendDeclaration, StringBuilder buf, boolean format) {
		this.root = root;
		this.packetBuffer = new StringBuilder();
		this.tags = new Stack<String>();
		this.format = format;
		if (format) {
			if (buf != null) {
				this.formatBuffer = buf;
			} else {
				this.formatBuffer = new StringBuilder();
			}
		}
		if (appendDeclaration) {
			this.appendDeclaration();
		}
		if (!StringUtils.isEmpty(root)) {
			this.appendTag(root);
		}
	}

	public void appendDeclaration() {
		this.packetBuffer.append("<?xml version=\"1.0\" encoding=\"")
				.append("UTF-8").append("\"?>");
	}

	public boolean isFinished() {
		return tagStatus == TAG_STATUS_FINISHED;
	}

	/**
	 * An open previous start tag gets its '>' first, so appendTag("a") then appendTag("b") gives
	 * <a><b. The escaped name is pushed so the end tag matches, and a finished packet ignores the
	 * call.
	 */
	public void appendTag(String tag) {
		if (!StringUtils.isEmpty(tag)) {
			if (!this.isFinished()) {
				if (tagStatus == TAG_STATUS_OPENED) {
					this.packetBuffer.append('>');
				}
				this.format(true);
				tag = EncodingUtils.escapeForXML(tag);
				this.packetBuffer.append('<');
				this.packetBuffer.append(tag);
				tags.push(tag);
				if (format) {
					formatBuffer.append(FORMAT_CHAR);
				}
				tagStatus = TAG_STATUS_OPENED;
			}
		} else {
			throw new NullPointerException("Can't append an null tag");
		}
	}

	public void appendAttribute(String key, String value) throws IQBufferException {
		// Attributes go only between a start tag's name and its '>', so any status past OPENED, an
		// empty key or a null value is refused.
		if (tagStatus > TAG_STATUS_OPENED || StringUtils.isEmpty(key) || value == null) {
			throw new IQBufferException("Can't append an attribute behind a closed tag or a text(cdata) or null key(value)");
		}
		if (this.isFinished()) {
			throw new IQBufferException("Can't operate a finished packet");
		}
		this.packetBuffer.append(' ');
		this.packetBuffer.append(EncodingUtils.escapeForXML(key));
		this.packetBuffer.append("=\"");
		this.packetBuffer.append(EncodingUtils.escapeForXML(value));
		this.packetBuffer.append('\"');
	}

	public void appendText(String text) throws IQBufferException {
		if (text == null) {
			throw new NullPointerException("Can't append an null text");
		}
		if (tagStatus > TAG_STATUS_OPENED) {
			throw new IQBufferException("Can't append a text behind a closed tag or a text(cdata)");
		}
		if (this.isFinished()) {
			throw new IQBufferException("Can't operate a finished packet");
		}
		// Text always closes the start tag itself; status HALF_OPENED then blocks further text or
		// attributes and lets the end tag follow on the same line, as in <a>hi</a>.
		this.packetBuffer.append('>');
		text = EncodingUtils.escapeForXML(text);
		this.packetBuffer.append(text);
		tagStatus = TAG_STATUS_HALF_OPENED;
	}

	/**
	 * Raw markup is written without escaping; status HALF_CLOSED puts the following end tag on a
	 * new line when formatting is on.
	 */
	public void appendSegment(String segment) throws IQBufferException {
		if (segment == null) {
			throw new NullPointerException("Can't append an null segement");
		}
		if (this.isFinished()) {
			throw new IQBufferException("Can't operate a finished packet");
		}
		if (tagStatus == TAG_STATUS_OPENED) {
			packetBuffer.append('>');
		}
		packetBuffer.append(segment);
		tagStatus = TAG_STATUS_HALF_CLOSED;
	}

	public void appendSegment(IPacket segment) throws IQBufferException {
		if (segment == null) {
			throw new NullPointerException("Can't append an null segement");
		}
		if (this.isFinished()) {
			throw new IQBufferException("Can't operate a finished packet");
		}
		if (tagStatus == TAG_STATUS_OPENED) {
			packetBuffer.append('>');
		}
		// Rendering the nested packet closes its open tags and marks it finished, so it can't be
		// extended afterwards.
		packetBuffer.append(segment.toXml());
		tagStatus = TAG_STATUS_HALF_CLOSED;
	}

	/**
	 * Needs at least one open tag, since each branch pops the stack. Indentation shrinks first so
	 * the end tag lines up with its start tag.
	 */
	public void closeCurrentTag() {
		if (!isFinished()) {
			if (format && formatBuffer.length() > 0) {
				formatBuffer.deleteCharAt(0);
			}
			if (tagStatus == TAG_STATUS_HALF_OPENED) {
				packetBuffer.append("</");
				packetBuffer.append(tags.pop());
				packetBuffer.append('>');
			} else if (tagStatus == TAG_STATUS_HALF_CLOSED) {
				this.format(true);
				packetBuffer.append("</");
				packetBuffer.append(tags.pop());
				packetBuffer.append('>');
			} else if (tagStatus == TAG_STATUS_CLOSED) {
				this.format(true);
				packetBuffer.append("</");
				packetBuffer.append(tags.pop());
				packetBuffer.append('>');
			} else {
				packetBuffer.append("/>");
				tags.pop();
			}
			tagStatus = TAG_STATUS_CLOSED;
		}
	}

	@Override
	public String toXml() {
		try {
			// The finally block marks the packet finished even if closing throws, so later appends
			// are refused or ignored and a repeat call returns the same string.
			if (tagStatus < TAG_STATUS_FINISHED && tags.size() > 0) {
				this.closeTag();
			}
			return packetBuffer.toString();
		} finally {
			tagStatus = TAG_STATUS_FINISHED;
		}
	}

	@Override
	public String toString() {
		return this.toXml();
	}

	public void appendClosedTextTag(String tag, String text) throws IQBufferException {
		this.appendTag(tag);
		this.appendText(text);
		this.closeCurrentTag();
	}

	/**
	 * The newline is skipped for an empty buffer so output never starts blank; nothing happens
	 * when formatting is off.
	 */
	public void format(boolean appendEnter) {
		if (format) {
			if (appendEnter && packetBuffer.length() > 0) {
				packetBuffer.append('\n');
			}
			packetBuffer.append(formatBuffer.toString());
		}
	}

	public void closeTag() {
		while (tags.size() > 0) {
			this.closeCurrentTag();
		}
	}

	/**
	 * The no-arg constructor writes nothing; the copy then gets fresh builders and a stack pushed
	 * in the same bottom-to-top order.
	 */
	public XMLPacket copy() {
		XMLPacket packet = new XMLPacket();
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

	public StringBuilder getFormatBuffer() {
		return formatBuffer;
	}

	public void setFormatBuffer(StringBuilder formatBuffer) {
		this.formatBuffer = formatBuffer;
	}

	public boolean isFormat() {
		return format;
	}

	public String getRoot() {
		return root;
	}

	public void setRoot(String root) {
		this.root = root;
	}

	public static void main(String[] args) {
		XMLPacket packet = new XMLPacket("a", null, true);
		try {
			packet.appendAttribute("key", "value");
		} catch (IQBufferException e1) {
			e1.printStackTrace();
		}
		packet.closeCurrentTag();
		System.out.println(packet.toXml());
	}
}
