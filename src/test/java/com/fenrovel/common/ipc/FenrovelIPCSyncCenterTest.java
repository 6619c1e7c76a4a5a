/*
 * Checks that FenrovelIPCSyncCenter sends a sync as "SYNC:<key>|<value>" through the registered
 * callback. It also checks that an incoming message reaches only the sync registered for that key.
 */
package com.fenrovel.common.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenrovel.xml.document.DocumentSync;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FenrovelIPCSyncCenterTest {
    private String sent;
    private String received;

    @After
    public void registerTheDocumentSyncAgain() {
        // one sync a key: the document key goes back to the library's own
        new DocumentSync();
    }

    @Test
    public void syncMessagesGoOutAndComeBackToTheRegisteredSync() {
        FenrovelIPCSync sync = new FenrovelIPCSync(FenrovelIPCSync.IPC_KEY.document) {
            @Override
            public void onSyncNeeded(String value) {
                received = value;
            }
        };
        // The callback keeps the outgoing message and returns null.
        FenrovelIPCSyncCenter.getInstance().setSyncCallback(new FenrovelIPCSyncCallback() {
            public String invoke(String value) {
                sent = value;
                return null;
            }
        });
        sync.doSync("paths");
        assertEquals("SYNC:document|paths", sent);

        // A message for another key does not reach the document sync.
        FenrovelIPCSyncCenter.getInstance().onSyncNeeded("SYNC:other|paths");
        assertNull(received);
        FenrovelIPCSyncCenter.getInstance().onSyncNeeded(sent);
        assertEquals("paths", received);
        // Only the first "|" separates key from value, so "a|b" arrives whole.
        FenrovelIPCSyncCenter.getInstance().onSyncNeeded("SYNC:document|a|b");
        assertEquals("a|b", received);
        // An empty value is delivered as an empty string, not as null.
        FenrovelIPCSyncCenter.getInstance().onSyncNeeded("SYNC:document|");
        assertEquals("", received);
    }
}
