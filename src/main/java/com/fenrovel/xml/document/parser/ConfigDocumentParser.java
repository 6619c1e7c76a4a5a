/*
 * Base for parsers that load a file from a path: parse reads the bytes with PhoneFileUtils, hands
 * them to the subclass's doParse, and turns any exception into a logged error and a null result.
 */
package com.fenrovel.xml.document.parser;

import com.fenrovel.common.data.simple.SimpleData;
import com.fenrovel.common.phone.util.PhoneFileUtils;
import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;
import com.fenrovel.xml.vtd.VTDNavParser;
import com.fenrovel.xml.vtd.exception.VTDNavParserException;

public abstract class ConfigDocumentParser<T extends SimpleData> implements IDocumentParser {
    protected final ILogger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Wraps raw bytes in a VTD navigator; subclasses call this from doParse and then walk the
     * elements below the root.
     */
    public final VTDNavParser formatParser(byte[] contents) throws VTDNavParserException {
        return new VTDNavParser(contents);
    }

    @Override
    public T parse(String path) {
        long currentTime = System.currentTimeMillis();
        try {
            byte[] contents = PhoneFileUtils.readFile(path);
            return doParse(contents);
        } catch (Exception e) {
            log.error("", e);
            return null;
        } finally {
            log.info("parser file path : {} use time:", path, System.currentTimeMillis() - currentTime);
        }
    }

    protected abstract T doParse(byte[] contents) throws VTDNavParserException;
}
