/*
 * Contract for storing SimpleData at a path, reporting success as a boolean.
 */
package com.fenrovel.xml.document.parser;

import com.fenrovel.common.data.simple.SimpleData;

public interface IDocumentWriter {
    public boolean write(String path, SimpleData simpleData);
}
