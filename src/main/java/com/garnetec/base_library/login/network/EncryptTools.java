/*
 * Hides a password at random positions in a random string and DES-encrypts that string. It returns
 * the Base64 ciphertext and the header, which doubles as the key. The header lists the positions
 * in input order, so decrypting and reading those positions in order gives the input back.
 */
package com.garnetec.base_library.login.network;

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

    public static String[] encryptPasswordDES(String aesString) {
        // Carrier length is max(32, length): 32 for a 5-char input, 40 for a 40-char one, where
        // every slot ends up overwritten.
        char[] charArray = generateRandomCharArray(Math.max(32, aesString.length()));
        Random random = new Random();
        List<Integer> randNumList = new ArrayList<>();
        // Place each input character at a distinct random position of the random array
        for (int i = 0;i < aesString.length();i++){
            char c = aesString.charAt(i);
            // Redraws on an already used index so no input char overwrites another.
            while (true){
                int randNum = random.nextInt(charArray.length);
                if (!randNumList.contains(randNum)){
                    randNumList.add(randNum);
                    charArray[randNum] = c;
                    break;
                }
            }
        }
        String source = (new String(charArray));
        // e.g. positions 7 and 19 give "DEShead:7-19" before Base64.
        String head = "DEShead:" + randNumList.stream().map(Object::toString).collect(Collectors.joining("-"));
        head = EncodeUtils.base64Encode2String(head.getBytes());
        byte[] desStr = EncryptUtils.encryptDES2Base64(source.getBytes(), head.getBytes(), "DES/ECB/PKCS5Padding", null);
        return new String[]{new String(desStr),head};
    }

    public static char[] generateRandomCharArray(int min) {
        SecureRandom random = new SecureRandom();
        char[] charArray = new char[min];
        for (int i = 0; i < min; i++) {
            int randomIndex = random.nextInt(RADIX);
            charArray[i] = CHARACTERS.charAt(randomIndex);
        }
        return charArray;
    }
}
