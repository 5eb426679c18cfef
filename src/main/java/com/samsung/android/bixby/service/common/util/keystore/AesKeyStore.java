/*
 * Encrypts and decrypts strings with one AES-256 key kept in the Android Keystore under a
 * package-derived alias, using AES-GCM with a 128-bit tag. encrypt draws a fresh 12-byte IV for
 * each call and returns the Base64 ciphertext and the Base64 IV joined by a comma; decrypt splits
 * that form back apart. Both get the key through getAesKey, which creates it on first use. Both
 * report every failure by logging and returning an empty string rather than throwing.
 */
package com.samsung.android.bixby.service.common.util.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import com.samsung.android.svoiceime.CommonContextHolder;
import com.samsung.android.bixby.service.common.LogCommon;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.security.auth.x500.X500Principal;

public class AesKeyStore {

    private static final String TAG = "AesKeyStore";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String AES_CIPHER = "AES/GCM/NoPadding";
    private static final int AES_BIT_LENGTH = 256;
    private static final int GCM_TAG_LENGTH = 128;
    private static final int IV_LENGTH = 12;

    /**
     * Evaluated when the class is first loaded, so CommonContextHolder must already hold the
     * application context at that point.
     */
    private static final String AES_KEY_ALIAS =
            CommonContextHolder.getApplicationContext().getPackageName() + "AES";

    /**
     * Expects the "ciphertext,iv" form produced by encrypt; null or empty input yields "" without
     * touching the keystore.
     */
    public static String decrypt(String encryptedText) {

        if (TextUtils.isEmpty(encryptedText)) {
            return "";
        }

        try {
            // Base64 output never contains a comma, and the line breaks that Base64.DEFAULT
            // inserts are skipped by Base64.decode, so splitting on "," is enough to separate the
            // two parts.
            String[] encryptedArr = encryptedText.split(",");

            byte[] iv = Base64.decode(encryptedArr[1], Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance(AES_CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, getAesKey(), new GCMParameterSpec(GCM_TAG_LENGTH, iv));

            // doFinal also verifies the GCM tag, so a wrong key, a wrong IV or altered text throws
            // and falls through to the fallback below; the bytes are turned into a String with the
            // platform default charset, which is UTF-8 on Android.
            return new String(cipher.doFinal(Base64.decode(encryptedArr[0], Base64.DEFAULT)));

        } catch (Exception e) {
            // attempt decryption with Fixed IV

            try {
                // Any failure of the first attempt ends up here, including input with no comma;
                // the whole input is then read as one Base64 ciphertext and decrypted with a
                // constant IV.
                LogCommon.e(TAG, e.getMessage() + " - Attempt again using fixed IV");

                String fixedIV = "429837498235";
                Cipher cipher = Cipher.getInstance(AES_CIPHER);
                cipher.init(Cipher.DECRYPT_MODE, getAesKey(), new GCMParameterSpec(GCM_TAG_LENGTH, fixedIV.getBytes(StandardCharsets.UTF_8)));
                return new String(cipher.doFinal(Base64.decode(encryptedText.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)));

            } catch (Exception e2) {
                LogCommon.e(TAG, "Decryption failure!! : " + e2.getMessage());
            }

            // Reached only when both attempts fail, for example after the key was regenerated,
            // since no earlier ciphertext can pass the tag check under a new key.
            return "";
        }
    }

    public static String encrypt(String textToEncrypt) {

        if (TextUtils.isEmpty(textToEncrypt)) {
            return "";
        }

        try {
            Cipher cipher = Cipher.getInstance(AES_CIPHER);
            // A new IV for each call, so encrypting the same text twice gives different output.
            byte[] iv = getRandom();
            byte[] textByteArr = textToEncrypt.getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.ENCRYPT_MODE, getAesKey(), new GCMParameterSpec(GCM_TAG_LENGTH, iv));

            byte[] encryptedBase64encoded = Base64.encode(cipher.doFinal(textByteArr), Base64.DEFAULT);
            // Example: "abc" becomes 3 plaintext bytes plus 16 tag bytes = 19 bytes, which encode
            // to 28 Base64 characters plus a newline, followed by "," and the Base64 IV with its
            // own newline.
            return new String(encryptedBase64encoded).concat(",").concat(new String(Base64.encode(iv, Base64.DEFAULT)));

        } catch (Exception e) {
            LogCommon.e(TAG, e.getMessage());
            return "";
        }
    }

    /**
     * Creates the key inside the Android Keystore under AES_KEY_ALIAS, valid from now for 25 years
     * and restricted to GCM without padding. The generator stores the key, so later getAesKey
     * calls find it.
     */
    private static SecretKey generateKey() throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, NoSuchProviderException {

        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();

        end.add(Calendar.YEAR, 25);

        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(AES_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setCertificateSubject(new X500Principal("CN = Secured Preference Store, O = Devliving Online"))
                .setCertificateSerialNumber(BigInteger.ONE)
                .setKeySize(AES_BIT_LENGTH)
                .setKeyValidityStart(start.getTime())
                .setKeyValidityEnd(end.getTime())
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(false)
                .build();
        generator.init(spec);

        return generator.generateKey();
    }

    /**
     * Loads the keystore on every call and returns the stored key when the alias holds a
     * secret-key entry. Otherwise it generates a new key under the same alias, which leaves
     * strings encrypted under any earlier key unreadable.
     */
    private static SecretKey getAesKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {

        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        keyStore.load(null);

        if (keyStore.containsAlias(AES_KEY_ALIAS) && keyStore.entryInstanceOf(AES_KEY_ALIAS, KeyStore.SecretKeyEntry.class)) {
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(AES_KEY_ALIAS, null);
            return secretKeyEntry.getSecretKey();
        } else {
            return generateKey();
        }
    }

    /**
     * 12 bytes (96 bits) is the IV length that GCM uses directly.
     */
    private static byte[] getRandom() {

        SecureRandom rand = new SecureRandom();
        byte[] iv = new byte[IV_LENGTH];
        rand.nextBytes(iv);
        return iv;
    }
}
