/*
 * Collects statistics items in memory and sends them all in one HTTP request on demand, with no
 * files and no worker thread. append builds an item and adds it to a shared buffer under this
 * object's lock. sendUAData swaps that buffer for an empty one under the same lock and sends the
 * taken content outside it.
 */
package com.fenrovel.connection.statistics;

import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;
import com.fenrovel.connection.statistics.http.HttpRunnable;

import java.util.HashMap;

public class SimpleUaDataStatistics extends AbstractIUAData {

    public enum Parameter {
        LOCAL_VERSION, FILE_VERSION
    }

    private static SimpleUaDataStatistics instance = new SimpleUaDataStatistics();

    public static SimpleUaDataStatistics getInstance() {
        return instance;
    }

    private HashMap<Parameter, String> parameterMap = new HashMap<Parameter, String>();

    private StringBuilder cache = new StringBuilder();
    private final ILogger log = LoggerFactory.getLogger(SimpleUaDataStatistics.class);


    @Override
    public IUAData append(String key, String value, String id) {
        // When both values were set through setParameter, they replace the version fields and
        // local time replaces server time; if either is missing, the inherited defaults are used.
        final String local_version = parameterMap.get(Parameter.LOCAL_VERSION);
        final String file_version = parameterMap.get(Parameter.FILE_VERSION);
        String xml = null;
        if (local_version != null && file_version != null) {
            xml = super.createXml(System.currentTimeMillis(), key, value, id, null, local_version, file_version);
        } else {
            xml = super.createXml(key, value, id, null);
        }
        synchronized (this) {
            cache.append(xml);
        }
        return this;
    }

    @Override
    public void sendUAData() {
        String content = null;
        synchronized (this) {
            content = cache.toString();
            // Swapping rather than clearing lets appends made during the send go into the new
            // buffer; the taken items are not put back if the send fails, and an empty buffer is
            // still sent.
            cache = new StringBuilder();
        }
        try {
            super.onStart();
            boolean result = HttpRunnable.send(content);
            if (result) {
                super.onFinish();
            } else {
                super.onException();
                log.error("send ua exception,result false");
            }
        } catch (Exception e) {
            super.onException();
            log.error("send ua exception", e);
        }

    }

    /**
     * Values apply only to items appended after the call.
     */
    public void setParameter(Parameter key, String value) {
        parameterMap.put(key, value);
    }

    /**
     * There is no separate important path here; everything buffered is sent.
     */
    @Override
    public void sendImportantUAData() {
        this.sendUAData();

    }
}
