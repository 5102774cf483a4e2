/*
 * The single method returns Base64 of the IV followed by the AES-GCM cipher text, so decoding
 * yields 12 IV bytes and then the cipher text with its tag.
 */
package com.veldevel.ocp.core.util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts text for storage: AES-GCM with a key derived from the secret by SHA-256, a random IV put
 * before the cipher text, all in Base64.
 */
public class CryptoUtils {

    /**
     * 12 bytes is the IV size GCM uses directly.
     */
    private static final int IV_LENGTH = 12;
    /**
     * A full 128-bit authentication tag, which doFinal appends to the cipher text.
     */
    private static final int TAG_BITS = 128;
    /**
     * Shared generator; a fresh random IV on each call keeps the same key from reusing an IV.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private CryptoUtils() {}

    public static String encryptToString(String plainText, String secret) {
        // Null text gives null rather than an exception.
        if (plainText == null) {
            return null;
        }
        try {
            // Hashing the secret always yields 32 bytes, so a secret of any length gives an
            // AES-256 key; a null secret throws NullPointerException.
            byte[] key = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // Output length is 12 IV bytes plus the text's bytes plus 16 tag bytes; for example,
            // 5-byte text gives 33 bytes, which is 44 Base64 characters.
            return Base64.getEncoder().encodeToString(
                    ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array());
        } catch (GeneralSecurityException e) {
            // Checked crypto failures become unchecked, and the cause is kept.
            throw new IllegalStateException("encrypt failed", e);
        }
    }
}
