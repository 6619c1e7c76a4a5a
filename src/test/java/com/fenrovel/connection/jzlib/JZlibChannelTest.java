/*
 * Round-trips a short XML stanza and 40000 seeded random bytes through a new channel for each
 * input. It checks the framed deflate output and every inflate entry point: byte array, input
 * stream, and a ByteBuffer filled by the buffer form of deflate. A second test checks that an
 * unsupported compression level is rejected.
 */
package com.fenrovel.connection.jzlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JZlibChannelTest {

    @Test
    public void framesComeBackInEveryForm() throws Exception {
        byte[] text = "<iq type=\"set\"><query xmlns=\"jabber:iq:interactive\"/></iq>".getBytes("UTF-8");
        byte[] noise = new byte[40000];
        new Random(7).nextBytes(noise);
        for (byte[] data : new byte[][] { text, noise }) {
            IZipChannel channel = new JZlibChannel(IZipChannel.COMPRESSION_MAX, 1024);
            byte[] framed = channel.deflate(data);
            ByteBuffer buffer = ByteBuffer.wrap(framed);
            // ByteBuffer reads big-endian by default, so the frame opens with the uncompressed
            // length as a four-byte int, and the remaining bytes are what the inflate calls take.
            assertEquals(data.length, buffer.getInt());
            byte[] chunks = new byte[framed.length - 4];
            buffer.get(chunks);
            assertArrayEquals(data, channel.inflate(chunks));
            assertArrayEquals(data, channel.inflate(new ByteArrayInputStream(chunks)));

            ByteBuffer out = ByteBuffer.allocate(framed.length + 64);
            channel.deflate(out, data);
            // flip sets the limit to the bytes deflate wrote and rewinds to zero, so the reader
            // sees only the frame and not the spare 64 bytes.
            out.flip();
            assertArrayEquals(data, new JZlibChannel().inflate(out));
        }
    }

    @Test
    public void invalidLevelThrows() {
        try {
            // Level 6 is refused at construction with this exact message, while COMPRESSION_MAX is
            // accepted above.
            new JZlibChannel(6, 1024);
            fail("level 6");
        } catch (IllegalArgumentException e) {
            assertEquals("invalid compression level specified", e.getMessage());
        }
    }
}
