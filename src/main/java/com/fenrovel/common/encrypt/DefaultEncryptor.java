/*
 * Turns byte payloads into signed AES form and back, picking key and sign by the kind of payload.
 * Each sign string is written before the ciphertext, and decrypt compares the leading bytes
 * against every known sign before handing off to the matching codec, so one entry point reads
 * public, game, image and user data. General data is encrypted only when the enable flag is set
 * and the system reports a release build, while image encryption always runs.
 */
package com.fenrovel.common.encrypt;

import com.fenrovel.common.encrypt.game.FenrovelGame;
import com.fenrovel.common.encrypt.xml.FenrovelXML;
import com.fenrovel.common.phone.util.PhoneSystemStatus;
import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;

class DefaultEncryptor
    implements IEncryptor
{



    /**
     * Each SIGN constant pairs with the KEY below it: the sign leads the encoded output and the
     * key feeds the AES key derivation in FenrovelXML.
     */
    public static final String XML_PUBLIC_SIGN = "08310109";

    public static final String XML_PUBLIC_KEY = "XML_PUBLIC_KEY_PLACEHOLDER";

    public static final String XML_IMAGE_SIGN = "19860921";

    public static final String XML_IMAGE_KEY = "XML_IMAGE_KEY_PLACEHOLDER";

    public static final String GAME_SIGN = "01170711";

    public static final String GAME_KEY = "GAME_KEY_PLACEHOLDER";

    public static final String XML_USER_SIGN = "19870703";

    public static final String XML_USER_KEY = "XML_USER_KEY_PLACEHOLDER";

    protected final ILogger log = LoggerFactory.getLogger(getClass());

    public boolean enable = true;

    public boolean isEnable() {
        // Both conditions must hold, so setEnable(true) alone does not turn on encryption outside
        // a release build.
        return enable && PhoneSystemStatus.getSystemReleaseType() == PhoneSystemStatus.ReleaseType.release;
    }

    public void setEnable(boolean status) {
        enable = status;
    }

    public byte[] encryptImage(byte[] bytes)
        throws Exception {
        // Not gated by isEnable, so images are encoded even when general encryption is off.
        return FenrovelXML.encode(bytes, XML_IMAGE_KEY, XML_IMAGE_SIGN);
    }

    public byte[] encrypt(byte[] bytes)
        throws Exception {
        if (isEnable()) {
            return FenrovelXML.encode(bytes, XML_PUBLIC_KEY, XML_PUBLIC_SIGN);
        } else {
            return bytes;
        }
    }

    public byte[] decrypt(byte[] bytes)
        throws Exception {
        // Signs are tried in this order and the first match wins; input with no known sign,
        // including null, is returned unchanged, so plain data passes through.
        if (FenrovelXML.isStartWith(bytes, XML_PUBLIC_SIGN)) {
            return FenrovelXML.decode(bytes, XML_PUBLIC_KEY, XML_PUBLIC_SIGN);
        } else if (FenrovelXML.isStartWith(bytes, GAME_SIGN)) {
            // Game data uses FenrovelGame's split head and tail layout instead of a whole-payload
            // cipher.
            return FenrovelGame.decode(bytes, GAME_KEY, GAME_SIGN);
        } else if (FenrovelXML.isStartWith(bytes, XML_IMAGE_SIGN)) {
            return FenrovelXML.decode(bytes, XML_IMAGE_KEY, XML_IMAGE_SIGN);
        } else if (FenrovelXML.isStartWith(bytes, XML_USER_SIGN)) {
            return FenrovelXML.decode(bytes, XML_USER_KEY, XML_USER_SIGN);
        }
        return bytes;
    }
}
