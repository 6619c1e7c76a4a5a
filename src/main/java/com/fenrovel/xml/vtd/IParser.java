/*
 * Declares a cursor-style XML reader. A document is loaded with parser or an implementing
 * constructor. The to* methods then move one current-element position, and the get* methods read
 * attributes, text, namespaces or raw XML relative to it.
 */
package com.fenrovel.xml.vtd;

import com.fenrovel.xml.vtd.exception.VTDNavParserException;

public abstract interface IParser {
    /**
     * Replaces any previously loaded document, so earlier cursor positions no longer apply.
     */
    public abstract void parser(String xml) throws VTDNavParserException;

    public abstract boolean toRoot() throws VTDNavParserException;

    public abstract boolean toFirstChild() throws VTDNavParserException;

    public abstract boolean toFirstChild(String tagName)
            throws VTDNavParserException;


	public abstract String getAttribute(String attribute)
			throws VTDNavParserException;

	public abstract boolean toParent() throws VTDNavParserException;

	public abstract boolean toPrev() throws VTDNavParserException;

	public abstract boolean toPrev(String tagName)
			throws VTDNavParserException;

	public abstract boolean toNext() throws VTDNavParserException;

	public abstract boolean toNext(String tagName)
			throws VTDNavParserException;

	public abstract boolean isMatch(String tagName)
			throws VTDNavParserException;

	public abstract String getCurrentTagName() throws VTDNavParserException;

	public abstract boolean isMatchNameSpace(String tag,
			String ns) throws VTDNavParserException;

	public abstract String getNameSpace(String tag)
			throws VTDNavParserException;

	public abstract String getNameSpace() throws VTDNavParserException;

	public abstract String getChildText(String tagName)
			throws VTDNavParserException;

	public abstract String getLocalXml() throws VTDNavParserException;

	public abstract String getNextText(String tagName)
			throws VTDNavParserException;

	public abstract String getText() throws VTDNavParserException;

	/**
	 * push saves the current position and pop restores the last saved one, letting a caller
	 * navigate away and come back.
	 */
	public abstract void push();

	public abstract boolean pop();
}
