/*
 * Checks the encryptor from EncryptorFactory and the FenrovelXML and FenrovelGame encodings. Each
 * should mark its output with the expected sign and decode back to the input. Short or
 * already-encoded input is returned unchanged.
 */
package com.fenrovel.common.encrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenrovel.common.encrypt.game.FenrovelGame;
import com.fenrovel.common.encrypt.xml.FenrovelXML;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptionTest {
    private static final byte[] DOCUMENT = "<beans><bean name=\"file\"/></beans>".getBytes();

    @After
    public void backToTheShippedReleaseType() {
        // The release type is cleared after each test, so the debug setting made below does not
        // affect later tests.
        System.clearProperty("release.type");
    }

    private static byte[] data(int length) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            // Multiplying by 31 spreads the values, so i = 1 gives 38 and i = 9 gives 286, which
            // wraps to 30.
            data[i] = (byte) (i * 31 + 7);
        }
        return data;
    }

    @Test
    public void encryptorEncryptsInReleaseOnly() throws Exception {
        IEncryptor encryptor = EncryptorFactory.getEncryptor();
        byte[] encrypted = encryptor.encrypt(DOCUMENT);
        // Plain encryption and image encryption add different signs, and a single decrypt call
        // handles both.
        assertTrue(FenrovelXML.isStartWith(encrypted, DefaultEncryptor.XML_PUBLIC_SIGN));
        assertArrayEquals(DOCUMENT, encryptor.decrypt(encrypted));

        byte[] image = encryptor.encryptImage(DOCUMENT);
        assertTrue(FenrovelXML.isStartWith(image, DefaultEncryptor.XML_IMAGE_SIGN));
        assertArrayEquals(DOCUMENT, encryptor.decrypt(image));

        // The property is checked on each call, so the same encryptor switches to pass-through.
        // Its output is then the very same array, not a copy.
        System.setProperty("release.type", "debug");
        assertSame(DOCUMENT, encryptor.encrypt(DOCUMENT));
        assertSame(DOCUMENT, encryptor.decrypt(DOCUMENT));
    }

    @Test
    public void xmlAndGameEncodingsComeBack() throws Exception {
        byte[] encoded = FenrovelXML.encode(DOCUMENT, "key", "12345678");
        // After skipping the eight bytes that the sign "12345678" takes, the body must differ from
        // the plain document.
        assertFalse(Arrays.equals(DOCUMENT, Arrays.copyOfRange(encoded, 8, 8 + DOCUMENT.length)));
        // Input that is already encoded comes back as the same array instead of being encoded
        // twice.
        assertSame(encoded, FenrovelXML.encode(encoded, "key", "12345678"));
        assertArrayEquals(DOCUMENT, FenrovelXML.decode(encoded, "key", "12345678"));
        // Two encodings of the same input, key and sign differ, so the output is not fixed by
        // those three alone.
        assertFalse(Arrays.equals(encoded, FenrovelXML.encode(DOCUMENT, "key", "12345678")));

        for (int length : new int[] { 1024, 5000 }) {
            byte[] game = data(length);
            byte[] gameEncoded = FenrovelGame.encode(game, "key", "01170711");
            assertTrue(FenrovelXML.isStartWith(gameEncoded, "01170711"));
            // For both lengths, the last 512 encoded bytes must differ from the first 512 plain
            // bytes.
            assertFalse(Arrays.equals(Arrays.copyOf(game, 512), Arrays.copyOfRange(gameEncoded, gameEncoded.length - 512, gameEncoded.length)));
            assertArrayEquals(game, FenrovelGame.decode(gameEncoded, "key", "01170711"));
        }
        byte[] unsigned = FenrovelGame.encode(data(2048), "key", "");
        assertArrayEquals(data(2048), FenrovelGame.decode(unsigned, "key", ""));
        byte[] small = data(1023);
        // At 1023 bytes, one below the smallest length encoded above, the input is returned as it
        // is.
        assertSame(small, FenrovelGame.encode(small, "key", "01170711"));
    }
}
