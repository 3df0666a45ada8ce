/*
 * Forwards encryption and decryption to the registration library's BlowfishEncryptor statics, so
 * sync code can use this package's name. decrypt passes on that method's GeneralSecurityException
 * unchanged.
 */
package com.rennero.synclibrary.utils;

import java.security.GeneralSecurityException;

/**
 * The sync library's name for the registration library's BlowfishEncryptor.
 */
public class BlowfishEncryptor extends com.rennero.sellquick.registrationlibrary.utils.BlowfishEncryptor {

    public static String encrypt(String data, String key) {
        return com.rennero.sellquick.registrationlibrary.utils.BlowfishEncryptor.encrypt(data, key);
    }

    public static String decrypt(String encrypted, String key) throws GeneralSecurityException {
        return com.rennero.sellquick.registrationlibrary.utils.BlowfishEncryptor.decrypt(encrypted, key);
    }
}
