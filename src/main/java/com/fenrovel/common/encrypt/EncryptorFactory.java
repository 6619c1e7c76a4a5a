/*
 * Hands out one shared DefaultEncryptor behind the IEncryptor interface; the private constructor
 * prevents instances.
 */
package com.fenrovel.common.encrypt;

import com.fenrovel.common.utils.Cross;

public class EncryptorFactory
    implements Cross
{
    private static final DefaultEncryptor encryptor = new DefaultEncryptor();

    private EncryptorFactory() {
    }

    public static IEncryptor getEncryptor() {
        return encryptor;
    }

}
