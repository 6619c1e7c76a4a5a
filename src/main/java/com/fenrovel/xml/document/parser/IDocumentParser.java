package com.fenrovel.xml.document.parser;

import com.fenrovel.common.data.simple.SimpleData;

/**
 * Reads the document at a path into a data object.
 */
public interface IDocumentParser {
    public SimpleData parse(String path);
}
