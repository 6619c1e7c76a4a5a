/*
 * Encrypts and decrypts byte arrays with AES in CBC mode and PKCS5 padding, keyed by the MD5
 * digest of a key string. Encoded data is the sign bytes, the ciphertext, then the random 16-byte
 * IV; decode takes the IV from the end and the ciphertext from between sign and IV. isStartWith
 * compares leading bytes and is what DefaultEncryptor and FenrovelGame use to spot signed data.
 */
package com.fenrovel.common.encrypt.xml;

import com.fenrovel.common.utils.string.EncodingUtils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FenrovelXML
{
    public static byte[] encode(byte[] data, String key, String sign)
        throws Exception {
        byte[] signBytes = EncodingUtils.getUTFBytes(sign);
        // Data already beginning with a non-empty sign is returned as is, so it is not encrypted
        // twice.
        if (signBytes.length <= 0 || !isStartWith(data, signBytes)) {
            MessageDigest md = MessageDigest.getInstance("md5");
            md.update(EncodingUtils.getUTFBytes(key));
            // MD5 yields 16 bytes, which makes an AES-128 key.
            byte[] keyData = md.digest();
            byte[] iv = new byte[16];
            // A fresh random IV per call makes equal inputs encrypt differently; it must be kept
            // for decoding, hence it is appended.
            new SecureRandom().nextBytes(iv);
            SecretKeySpec aeskey = new SecretKeySpec(keyData, "AES");
            IvParameterSpec ivKey = new IvParameterSpec(iv);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aeskey, ivKey);
            // Ciphertext rounds up to the next multiple of 16 and always grows by at least one
            // byte: 100 bytes give 112, then sign and 16 IV bytes are added.
            byte[] outputByte = cipher.doFinal(data);
            bos.write(signBytes);
            bos.write(outputByte);
            bos.write(iv);
            data = bos.toByteArray();
        }
        return data;
    }

    public static byte[] decode(byte[] cipherData, String key, String sign)
        throws Exception
    {
        byte[] signBytes = EncodingUtils.getUTFBytes(sign);
        // Input without the sign is returned unchanged rather than rejected.
        if (signBytes.length == 0 || FenrovelXML.isStartWith(cipherData, signBytes)) {

            MessageDigest md = MessageDigest.getInstance("md5");
            md.update(EncodingUtils.getUTFBytes(key));
            byte[] keyData = md.digest();

            byte[] iv = new byte[16];
            System.arraycopy(cipherData, cipherData.length - iv.length, iv, 0,
                    iv.length);

            // Input shorter than sign plus IV makes this size negative, and array creation throws.
            byte[] data = new byte[cipherData.length - signBytes.length
                    - iv.length];

            System.arraycopy(cipherData, signBytes.length, data, 0, data.length);

            SecretKeySpec aeskey = new SecretKeySpec(keyData, "AES");
            IvParameterSpec ivKey = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, aeskey, ivKey);
            // A wrong key or damaged data can make doFinal throw on bad padding.
            cipherData = cipher.doFinal(data);
        }
        return cipherData;
    }

    public static boolean isStartWith(byte[] source, byte[] sub) {
        boolean result = false;
        // A source shorter than the prefix never matches; an empty prefix always matches.
        if (source.length >= sub.length) {
            result = true;
            for (int i = 0; i < sub.length; i++) {
                if (sub[i] != source[i]) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    public static boolean isStartWith(byte[] source, String sub) {
        boolean result = false;
        // A null source gives false, and an encoding exception also ends as false, which callers
        // treat as no match.
        if (source != null) {
            try {
                byte[] buffer = EncodingUtils.getUTFBytes(sub);
                result = isStartWith(source, buffer);
            } catch (UnsupportedEncodingException e) {
            }
        }
        return result;
    }
}
