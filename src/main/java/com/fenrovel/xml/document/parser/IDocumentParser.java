/*
 * Contract for loading a SimpleData subtype from a file path.
 */
package com.fenrovel.xml.document.parser;

import com.fenrovel.common.data.simple.SimpleData;

public interface IDocumentParser<T extends SimpleData> {
    public T parse(String path);
}
