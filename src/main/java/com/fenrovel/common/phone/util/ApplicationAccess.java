/*
 * Sends SMS text messages through one shared SmsManager instance. onCreated must run before
 * getInstance, which otherwise throws, and later onCreated calls keep the first instance. sendSms
 * reports failure as a boolean instead of propagating the exception.
 */
package com.fenrovel.common.phone.util;

import android.content.Context;
import android.telephony.SmsManager;

import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;

public class ApplicationAccess {
    private static ILogger log = LoggerFactory.getLogger(ApplicationAccess.class);
    private static ApplicationAccess access = null;
    private SmsManager smsManager = null;

    private ApplicationAccess(Context app) {
        this.smsManager = SmsManager.getDefault();
    }

    /**
     * The Context argument is not stored, only used to gate creation.
     */
    public static void onCreated(Context app) {
        if (access == null) {
            access = new ApplicationAccess(app);
        }
    }

    static ApplicationAccess getInstance() {
        if (access == null) {
            throw new IllegalArgumentException(
                    "Can't call ApplicationAccess method before onCreated,please check if the method onCreated is called while application created");
        }
        return access;
    }

    boolean sendSms(String value, String text) {
        boolean state = true;
        try {
            // Passing null sent and delivery intents means no callback reports the outcome.
            smsManager.sendTextMessage(value, null, text, null, null);
            log.info("[send sms] [{}] [{}]", value, text);
        } catch (Exception e) {
            log.error("", e);
            state = false;
        }

        // True only means sendTextMessage returned without throwing, not that the message was
        // delivered.
        return state;
    }

}
