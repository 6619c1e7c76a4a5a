/*
 * Adds saving to the file parsers: the subclass's doFormat turns the data into XML, which is
 * encoded with EncodingUtils and written with PhoneFileUtils.
 */
package com.fenrovel.xml.document.parser;

import com.fenrovel.common.data.simple.SimpleData;
import com.fenrovel.common.phone.util.PhoneFileUtils;
import com.fenrovel.common.utils.file.FileUtils;
import com.fenrovel.common.utils.string.EncodingUtils;
import com.fenrovel.xml.packet.exception.IQBufferException;

public abstract class UserDocumentParser<T extends SimpleData> extends ConfigDocumentParser<T> implements IDocumentWriter {

    @Override
    public boolean write(String path, SimpleData t) {
        try {
            // Passing null deletes the stored file instead of writing an empty one.
            if (t == null) {
                FileUtils.deleteFile(FileUtils.getLocalPath(path));
            } else {
                // The cast is unchecked; a SimpleData of the wrong type fails inside the try, so
                // write logs it and returns false.
                String xml = doFormat((T) t);
                byte[] bytes = EncodingUtils.getUTFBytes(xml);
                PhoneFileUtils.writeFile(path, bytes);
            }
            return true;
        } catch (Exception e) {
            log.error("", e);
        }
        return false;
    }

    protected abstract String doFormat(T t) throws IQBufferException;

}
