/*
 * Hides a password at random distinct positions inside a random alphanumeric buffer. It then
 * DES-encrypts the buffer with a key built from those positions and returns the Base64 ciphertext
 * and the key.
 */
package com.garnetec.network;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

public class EncryptTools {
    private static final String CHARACTERS = "abcdefghijklmnopqrstuvwxyz1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final int RADIX = CHARACTERS.length();

    // DES加密
    public static String[] encryptPasswordDES(String password) {
        // The buffer is at least 32 characters long; for a 40-character password it is 40 long, so
        // every slot is overwritten by a password character.
        char[] targetChars = generateRandomCharArray(Math.max(32, password.length()));
        Random random = new Random();
        List<Integer> usedIndices = new ArrayList<>();
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            int index;
            do {
                index = random.nextInt(targetChars.length);
            } while (usedIndices.contains(index));
            usedIndices.add(index);
            targetChars[index] = c;
        }
        String encryptString = new String(targetChars);
        // Indices are joined in password order: "ab" placed at 5 and 17 gives Base64 of
        // "DEShead:5-17", while an empty password gives just the prefix.
        String key = EncodeUtils.base64Encode2String(("DEShead:" + String.join("-", usedIndices.stream().map(Object::toString).collect(Collectors.toList()))).getBytes());
        String value = new String(EncryptUtils.encryptDES2Base64(encryptString.getBytes(), key.getBytes(), "DES/ECB/PKCS5Padding", null));
        return new String[]{value, key};
    }


    public static char[] generateRandomCharArray(int size) {
        SecureRandom random = new SecureRandom();
        char[] result = new char[size];
        for (int i = 0; i < size; i++) {
            result[i] = CHARACTERS.charAt(random.nextInt(RADIX));
        }
        return result;
    }
}
