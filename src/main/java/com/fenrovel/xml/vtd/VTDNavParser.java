/*
 * Wraps a VTD-XML VTDGen/VTDNav pair behind IParser. A constructor or parser(String) parses a
 * document into bs and vn. The navigation methods then move one shared cursor, and the readers
 * return attribute values, text or raw element XML at it. Library exceptions are rethrown as
 * VTDNavParserException. getChildText returns the cursor to where it was, while getNextText and
 * getNameSpace(String) leave it moved, so callers wanting the old position should push before and
 * pop after.
 */
package com.fenrovel.xml.vtd;

import com.fenrovel.common.utils.string.EncodingUtils;
import com.fenrovel.xml.vtd.exception.VTDNavParserException;
import com.ximpleware.EOFException;
import com.ximpleware.EncodingException;
import com.ximpleware.EntityException;
import com.ximpleware.NavException;
import com.ximpleware.ParseException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;

public class VTDNavParser implements IParser {
	private VTDGen vg = null;
	private VTDNav vn = null;
	/**
	 * Exact bytes that were parsed; getLocalXML slices them by the offsets VTDNav reports, so they
	 * must match the current document.
	 */
	private byte[] bs = null;

	/**
	 * Leaves vn and bs null, so parser(String) has to run before any navigation or reading method.
	 */
	public VTDNavParser() {
		vg = new VTDGen();
		vn = null;
		bs = null;
	}

	public VTDNavParser(File file) throws VTDNavParserException {
		try {
			vg = new VTDGen();
			vg.parseFile(file.getAbsolutePath(), false);
			vn = vg.getNav();
			// The bytes VTD read from the file, which getLocalXML slices by offset.
			bs = vn.getXML().getBytes();
		} catch (Exception e) {
			throw new VTDNavParserException(e);
		}
	}

	public VTDNavParser(String xml) throws VTDNavParserException {
		try {
			vg = new VTDGen();
			// The string is encoded to UTF bytes once and kept, so fragment offsets later line up
			// with bs.
			bs = EncodingUtils.getUTFBytes(xml);
			vg.setDoc(bs);
			// false turns namespace awareness off, which is why namespaces are read as plain xmlns
			// attributes.
			vg.parse(false);
			vn = vg.getNav();
		} catch (EncodingException e) {
			throw new VTDNavParserException(e);
		} catch (EOFException e) {
			throw new VTDNavParserException(e);
		} catch (EntityException e) {
			throw new VTDNavParserException(e);
		} catch (ParseException e) {
			throw new VTDNavParserException(e);
		} catch (Exception e) {
			throw new VTDNavParserException(e);
		}
	}

	public VTDNavParser(byte[] src) throws VTDNavParserException {
		try {
			vg = new VTDGen();

			vg.setDoc(src);

			vg.parse(false);

			vn = vg.getNav();

			// The caller's array itself is kept, not copied.
			bs = src;
		} catch (EncodingException e) {
			throw new VTDNavParserException(e);
		} catch (EOFException e) {
			throw new VTDNavParserException(e);
		} catch (EntityException e) {
			throw new VTDNavParserException(e);
		} catch (ParseException e) {
			throw new VTDNavParserException(e);
		} catch (Exception e) {
			throw new VTDNavParserException(e);
		}
	}

	/**
	 * Reuses the same VTDGen and swaps in new bs and vn together.
	 */
	public void parser(String xml) throws VTDNavParserException {
		try {
			bs = EncodingUtils.getUTFBytes(xml);

			vg.setDoc(bs);

			vg.parse(false);

			vn = vg.getNav();
		} catch (UnsupportedEncodingException e) {
			throw new VTDNavParserException(e);
		} catch (EncodingException e) {
			throw new VTDNavParserException(e);
		} catch (EOFException e) {
			throw new VTDNavParserException(e);
		} catch (EntityException e) {
			throw new VTDNavParserException(e);
		} catch (ParseException e) {
			throw new VTDNavParserException(e);
		} catch (Exception e) {
			throw new VTDNavParserException(e);
		}
	}

	/**
	 * VTD reports a missing token as index -1, which maps to null without touching vn.
	 */
	private String toString(int index) throws NavException {
		String result = null;
		if (index != -1) {
			String t = vn.toString(index);
			if (t != null) {
				result = EncodingUtils.unescapeFromXML(t);
			}
		}
		return result;
	}

	public boolean toRoot() throws VTDNavParserException {
		try {
			return this.vn.toElement(VTDNav.ROOT);
		} catch (NavException e) {
			throw new VTDNavParserException(e);
		}
	}

	public boolean toFirstChild() throws VTDNavParserException {

		try {
			return this.vn.toElement(VTDNav.FIRST_CHILD);
		} catch (NavException e) {
			throw new VTDNavParserException(e);
		}
	}

	/**
	 * On false the cursor does not move, which getChildText and getNameSpace(String) rely on.
	 */
	public boolean toFirstChild(String tagName) throws VTDNavParserException {
		try {
			return this.vn.toElement(VTDNav.FIRST_CHILD, tagName);
		} catch (NavException e) {
			throw new VTDNavParserException(e);
		}
	}

	/**
	 * getAttrVal returns -1 when the current element lacks the attribute, so the result is null
	 * then.
	 */
	public String getAttribute(String attribute) throws VTDNavParserException {
		try {
			int t = vn.getAttrVal(attribute);
			return toString(t);
		} catch (NavException e) {
			throw new VTDNavParserException(e);
		} catch (Exception e) {
			throw new VTDNavParserException(e);
		}
	}

	public boolean toParent() throws VTDNavParserException {
		try {
			return vn.toElement(VTDNav.PARENT);
		} catch (NavException e) {
			throw new VTDNavParserException(e);
		}
	}

	public boolean toPrev() throws VTDNavParserException {
		try {
			return vn.toElement(VTDNav.PREV_SIBLING);
		} catch (NavException e) {
			throw new VTDNavParserException(e);
		}
	}

	public boolean toPrev(String tagName) throws VTDNavParserException {
		try {
			return vn.toElement(VTDNav.PREV_SIBLING, tagName);
		} catch (NavException e) {
			throw new VTDNavParserException(e);
		}
	}

	public boolean toNext() throws VTDNavParserException {
		try {
			return vn.toElement(VTDNav.NEXT_SIBLING);
		} catch (NavException e) {
			throw new VTDNavParserException(e);
		}
	}

	public boolean toNext(String tagName) throws VTDNavParserException {
		try {
			return vn.toElement(VTDNav.NEXT_SIBLING, tagName);
		} catch (NavException e) {
			throw new VTDNavParserException(e);
		}
	}

	/**
	 * Goes down into the first matching child and back to the parent, so the cursor ends where it
	 * started; null when no such child exists or it has no text.
	 */
	public String getChildText(String tagName) throws VTDNavParserException {
		String result = null;
		if (toFirstChild(tagName)) {

			result = getText();
			toParent();
		}
		return result;
	}

	public String getText() throws VTDNavParserException {
		int t = vn.getText();
		try {
			return toString(t);
		} catch (NavException e) {
			throw new VTDNavParserException(e);
		}
	}

	/**
	 * Unlike getChildText, a successful move is kept: the cursor stays on the matched sibling.
	 */
	public String getNextText(String tagName) throws VTDNavParserException {
		try {
			boolean isNext = toNext(tagName);
			return isNext ? getText() : null;
		} catch (VTDNavParserException e) {
			throw new VTDNavParserException(e);
		}
	}

	public boolean isMatch(String tagName) throws VTDNavParserException {
		try {
			return vn.matchElement(tagName);
		} catch (NavException e) {
			throw new VTDNavParserException(e);
		}
	}

	public String getCurrentTagName() throws VTDNavParserException {
		try {
			int index = vn.getCurrentIndex();
			return toString(index);
		} catch (NavException e) {
			throw new VTDNavParserException(e);
		}
	}

	public boolean isMatchNameSpace(String tag, String ns)
			throws VTDNavParserException {
		try {
			boolean flag = false;

			// ns must be non-null and equal to the xmlns of the current element; the cursor stays.
			if (isMatch(tag) && ns != null && ns.equals(getNameSpace())) {
				flag = true;
			}
			return flag;
		} catch (VTDNavParserException e) {
			throw new VTDNavParserException(e);
		}
	}

	/**
	 * Leaves the cursor on the matched child, with null returned when there is none or it carries
	 * no xmlns.
	 */
	public String getNameSpace(String tag) throws VTDNavParserException {
		try {
			return toFirstChild(tag) ? getAttribute("xmlns") : null;
		} catch (VTDNavParserException e) {
			throw new VTDNavParserException(e);
		}
	}

	public String getNameSpace() throws VTDNavParserException {
		return getAttribute("xmlns");
	}

	/**
	 * getElementFragment packs the length in the high 32 bits and the offset in the low 32; for
	 * 0x0000000A00000005 the bytes copied are bs[5] through bs[14].
	 */
	private byte[] getLocalXML() throws VTDNavParserException {
		try {
			long fragment = vn.getElementFragment();

			int length = (int) (fragment >> 32);

			int offset = (int) fragment;

			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			bao.write(bs, offset, length);
			return bao.toByteArray();
		} catch (NavException e) {
			throw new VTDNavParserException(e);
		}
	}

	/**
	 * Decodes the current element's source bytes, tags included, as a UTF string.
	 */
	public String getLocalXml() throws VTDNavParserException {
		try {
			return EncodingUtils.getUTFString(getLocalXML());
		} catch (UnsupportedEncodingException e) {
			throw new VTDNavParserException(e);
		} catch (VTDNavParserException e) {
			throw new VTDNavParserException(e);
		}
	}

	/**
	 * Returns false when no saved position is left to restore.
	 */
	public boolean pop() {
		return this.vn.pop();
	}

	public void push() {
		this.vn.push();

	}

}
