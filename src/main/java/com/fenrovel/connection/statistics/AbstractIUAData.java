/*
 * Base for statistics collectors that builds each record as one XML item element and forwards send
 * events to an optional callback. The four-argument createXml takes the time from the server
 * clock, soft from the phone's software version and file from the document provider, then hands
 * off to the seven-argument form, which subclasses may also call with their own values. Subclasses
 * call onStart, onFinish and onException around their sends; each does nothing until regCallBack
 * has stored a callback.
 */
package com.fenrovel.connection.statistics;

import com.fenrovel.common.phone.util.PhoneSystemStatus;
import com.fenrovel.common.utils.time.ServerTimeSynchronizer;
import com.fenrovel.connection.statistics.exception.UnrecoverableException;
import com.fenrovel.connection.statistics.http.HttpRunnable;
import com.fenrovel.xml.document.DocumentProvider;
import com.fenrovel.xml.packet.ParallelPacket;

public abstract class AbstractIUAData implements IUAData {

    private UaCallBack callback = null;
    private ServerTimeSynchronizer serverTimeSynchronize = ServerTimeSynchronizer.getInstance();

    @Override
    public void regCallBack(UaCallBack callback) {
        this.callback = callback;
    }

    /**
     * Sends null through HttpRunnable and returns that call's result unchanged as the permission.
     */
    protected boolean getServerPermit() throws UnrecoverableException {
        return HttpRunnable.send(null);
    }

    protected String createXml(String key, String value, String id, String sequence_id) {
        // Stays "0" when the document provider's class cannot be loaded, so records can still be
        // built without that module.
        String file = "0";
        try {
            file = DocumentProvider.getProvider().getFileVersion();
        } catch (final NoClassDefFoundError e) {
            // document module not available; keep default file version
        }
        return createXml(
                serverTimeSynchronize.getCurrentServerTime(), key, value, id, sequence_id, PhoneSystemStatus.getSoftVersion(), file);
    }

    /**
     * Attributes are added in a fixed order and the item tag is closed before serialising, so each
     * call returns one complete element that callers can concatenate.
     */
    protected String createXml(long time, String key, String value, String id, String sequence_id, String soft, String file) {
        final ParallelPacket packet = new ParallelPacket();
        packet.appendTag("item");
        packet.appendAttribute("key", key);
        packet.appendAttribute("id", id);
        packet.appendAttribute("value", value);
        packet.appendAttribute("sequence_id", sequence_id);
        packet.appendAttribute("time", time);
        packet.appendAttribute("soft", soft);
        packet.appendAttribute("file", file);
        packet.closeCurrentTag();
        return packet.toXml();

    }

    protected void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    protected void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }

    protected void onException() {
        if (callback != null) {
            callback.onException();
        }
    }

    @Override
    public abstract void sendUAData();

    @Override
    public abstract IUAData append(String key, String value, String id);

    @Override
    public abstract void sendImportantUAData();

}
