/*
 * Encrypts large payloads by ciphering only their first and last 512 bytes, leaving the middle as
 * plain bytes. encode writes the sign, two offsets, the body, then the encrypted tail and head
 * blocks; decode reads the offsets to find the blocks, decrypts each with FenrovelXML under no
 * sign, and joins head, body and tail again. writeTInt and readTInt share a four-byte,
 * low-byte-first integer format.
 */
package com.fenrovel.common.encrypt.game;

import com.fenrovel.common.encrypt.xml.FenrovelXML;
import com.fenrovel.common.utils.string.EncodingUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class FenrovelGame
{
    public static byte[] encode(byte[] data, String key, String sign)
        throws Exception
    {
        byte[] signBytes = EncodingUtils.getUTFBytes(sign);
        // Data under 1024 bytes, or data that already starts with the sign, is returned unchanged,
        // so the two 512-byte blocks never overlap and signed data is not encoded twice.
        if (data.length >= 1024 && (signBytes.length <= 0 || !FenrovelXML.isStartWith(data, signBytes)))
        {
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);

            byte head[] = new byte[512];
            byte tail[] = new byte[512];
            byteBuffer.get(head);
            // For 2000 bytes the head is bytes 0..511 and the tail bytes 1488..1999.
            byteBuffer.position(data.length - 512);
            byteBuffer.get(tail);

            // Each 512-byte block grows to 528 bytes of padded ciphertext plus a 16-byte IV, 544
            // in all.
            head = FenrovelXML.encode(head, key, "");
            tail = FenrovelXML.encode(tail, key, "");

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bos.write(signBytes);

            // Offsets mark where the encrypted blocks sit in the output; for 2000 bytes the tail
            // starts at 1488 and the head at 1488 + 544 = 2032.
            int tailOffset = data.length - 512;
            int headOffset = data.length - 512 + tail.length;

            writeTInt(bos, tailOffset);
            writeTInt(bos, headOffset);

            // Output position p here holds data[p], so the tail starts exactly at data.length -
            // 512; decode takes the middle from 512 onward, because bytes before 512 come back
            // from the head.
            bos.write(data, signBytes.length + 8, data.length - 512
                    - signBytes.length - 8);

            // Tail is written before head, and decode relies on this order together with the
            // offsets.
            bos.write(tail);
            bos.write(head);

            data = bos.toByteArray();
        }

        return data;
    }

    /**
     * Restores data produced by encode: sign, two offsets, body,
     * then the encrypted tail and head blocks.
     */
    public static byte[] decode(byte[] cipherData, String key, String sign)
        throws Exception
    {
        byte signBytes[] = EncodingUtils.getUTFBytes(sign);
        // Input that lacks a non-empty sign is returned unchanged.
        if (signBytes.length == 0
                || FenrovelXML.isStartWith(cipherData, signBytes))
        {

            ByteArrayInputStream bios = new ByteArrayInputStream(cipherData);
            // Consumes the sign bytes, reusing signBytes as a scratch buffer because its content
            // already matched.
            bios.read(signBytes);
            int tailOffset = readTInt(bios);
            int headOffset = readTInt(bios);
            // Rejects offsets that would give negative array sizes or reach past the input; a
            // tailOffset below 512, for instance, would make the body length negative.
            if (tailOffset < 512 || headOffset < tailOffset
                    || headOffset > cipherData.length)
            {
                throw new IOException("invalid data offsets");
            }

            byte body[] = new byte[tailOffset - 512];
            // Moves to position 512, where the original middle begins.
            bios.skip(512 - signBytes.length - 8);
            bios.read(body);

            // Block sizes come from the offsets rather than a fixed 544, so blocks of other sizes
            // are read correctly.
            byte[] tail = new byte[headOffset - tailOffset];
            byte[] head = new byte[cipherData.length - headOffset];

            bios.read(tail);
            bios.read(head);

            tail = FenrovelXML.decode(tail, key, "");
            head = FenrovelXML.decode(head, key, "");

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Reassembles in original order, the reverse of the stored tail-then-head layout.
            bos.write(head);
            bos.write(body);
            bos.write(tail);

            cipherData = bos.toByteArray();
        }

        return cipherData;
    }

    private static void writeTInt(OutputStream stream, int num)
    {
        // Low byte first: 1488 (0x5D0) is written as D0 05 00 00.
        int b0 = num & 0xFF;
        int b1 = (num >> 8) & 0xFF;
        int b2 = (num >> 16) & 0xFF;
        int b3 = (num >> 24) & 0xFF;

        try
        {
            stream.write(b0);
            stream.write(b1);
            stream.write(b2);
            stream.write(b3);
        }
        catch (IOException e)
        {
            // Writing to a ByteArrayOutputStream, as encode does, does not raise IOException.
            e.printStackTrace();
        }
    }

    private static int readTInt(InputStream stream)
            throws IOException
    {
        int b0 = stream.read();
        int b1 = stream.read();
        int b2 = stream.read();
        int b3 = stream.read();

        // Rebuilds the value low byte first, matching writeTInt.
        return b0 + (b1 << 8) + (b2 << 16) + (b3 << 24);
    }
}
