/*
 * Checks that ApplicationAccess refuses getInstance until onCreated has been given a context, and
 * that it then sends SMS messages.
 */
package com.fenrovel.common.phone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;

@RunWith(RobolectricTestRunner.class)
public class ApplicationAccessTest {

    @Test
    public void smsIsSentOnceCreated() {
        try {
            // getInstance throws IllegalArgumentException before onCreated.
            ApplicationAccess.getInstance();
            fail("before onCreated");
        } catch (IllegalArgumentException e) {
            // expected
        }
        ApplicationAccess.onCreated(RuntimeEnvironment.getApplication());
        assertTrue(ApplicationAccess.getInstance().sendSms("10086", "code 1234"));
        // Robolectric's shadow SmsManager records the last text sent, so the number and the text
        // can be checked.
        TextSmsParams sent = Shadows.shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("10086", sent.getDestinationAddress());
        assertEquals("code 1234", sent.getText());
    }
}
