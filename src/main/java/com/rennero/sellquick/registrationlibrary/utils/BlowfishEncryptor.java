/*
 * Encrypts and decrypts strings with Blowfish through the JCA Cipher API, turning the key string's
 * bytes into a SecretKeySpec and carrying ciphertext as Base64 text without line breaks. encrypt
 * and decrypt reverse each other when given the same key string under the same platform default
 * charset, since both use getBytes() and new String() without a charset.
 */
package com.rennero.sellquick.registrationlibrary.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class BlowfishEncryptor {

    public static String BLOWFISH_ALGORITHM = "Blowfish";
    public static final String P_KEY = "BLOWFISH_KEY_PLACEHOLDER";

    /**
     * Failures in getEncryptedBytes are printed, not thrown, so encryptedBytes stays the empty
     * array and the method returns the Base64 of zero bytes instead of ciphertext.
     */
    public static String encrypt(String data, String key) {
        byte[] byteData = key.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(byteData, BLOWFISH_ALGORITHM);
        byte[] encryptedBytes = new byte[0];
        try {
            encryptedBytes = getEncryptedBytes(data, secretKeySpec);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP).trim();
    }

    private static byte[] getEncryptedBytes(String data, SecretKeySpec secretKeySpec)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // Only the algorithm name is given, so the provider's default mode and padding for
        // Blowfish apply; decrypt asks for the same name and so gets the same ones.
        Cipher cipher = Cipher.getInstance(BLOWFISH_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        return cipher.doFinal(data.getBytes());
    }

    /**
     * Unlike encrypt, cipher failures here reach the caller as GeneralSecurityException.
     */
    public static String decrypt(String encrypted, String key) throws GeneralSecurityException {
        byte[] encryptedBytes = Base64.decode(encrypted, Base64.NO_WRAP);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), BLOWFISH_ALGORITHM);
        final Cipher cipher = Cipher.getInstance(BLOWFISH_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        byte[] plainCipher = cipher.doFinal(encryptedBytes);
        return new String(plainCipher);
    }
}
