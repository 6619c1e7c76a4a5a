/*
 * Declares what callers use: switching encryption, encoding images and general data, and decoding
 * any supported payload.
 */
package com.fenrovel.common.encrypt;

import com.fenrovel.common.utils.Cross;

public interface IEncryptor
    extends Cross
{
    public void setEnable(boolean status);

    public byte[] encryptImage(byte[] bytes)
        throws Exception;

    public byte[] encrypt(byte[] bytes)
        throws Exception;

    public byte[] decrypt(byte[] bytes)
        throws Exception;
}
