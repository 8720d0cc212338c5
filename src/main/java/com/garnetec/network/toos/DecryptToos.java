/*
 * Decrypts a Base64 AES-GCM payload laid out as a 12-byte nonce, then ciphertext, then a 16-byte
 * authentication tag, and returns the plaintext as UTF-8. Any failure is logged and turned into a
 * null result.
 */
package com.garnetec.network.toos;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptToos {

    /**
     * Tag length in bits. 128 / 8 gives the 16 trailing tag bytes counted in the minimum-length
     * check below.
     */
    private static final int TAG_LEN_BIT = 128;
    private static final int NONCE_LEN = 12;

    public static String aesGCMDecrypt(String keyDataB, String encryptedDataB) {
        try {
            // 从Base64解码key
            byte[] key = Base64.getDecoder().decode(keyDataB);
            byte[] ciphertextWithTag = Base64.getDecoder().decode(encryptedDataB);

            // The minimum input is 12 + 16 = 28 bytes: a nonce, an empty ciphertext and its tag.
            // Shorter input cannot hold a tag, so it is rejected before the array copies.
            if (ciphertextWithTag.length < NONCE_LEN + TAG_LEN_BIT / 8) {
                throw new IllegalArgumentException("ciphertext too short");
            }

            // 提取nonce (前12字节)
            byte[] nonce = new byte[NONCE_LEN];
            System.arraycopy(ciphertextWithTag, 0, nonce, 0, NONCE_LEN);

            // 提取ciphertext + tag (包括认证标签)
            byte[] ciphertext = new byte[ciphertextWithTag.length - NONCE_LEN];
            System.arraycopy(ciphertextWithTag, NONCE_LEN, ciphertext, 0, ciphertext.length);

            // 创建AES-GCM Cipher
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            GCMParameterSpec parameterSpec = new GCMParameterSpec(TAG_LEN_BIT, nonce);

            // 初始化并解密
            cipher.init(Cipher.DECRYPT_MODE, keySpec, parameterSpec);
            // A tag that does not match the key, nonce and ciphertext makes doFinal throw, so
            // wrong-key or altered input ends in the catch and never returns partial text.
            byte[] plaintext = cipher.doFinal(ciphertext); // 自动验证tag

            return new String(plaintext, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, an unusable key length, short input and tag mismatch all end here and
            // give null, so callers must check for null.
            Log.e("test","",e);
            return null ;
        }
    }
}
