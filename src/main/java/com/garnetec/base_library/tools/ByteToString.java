/*
 * Turns a byte array into its unsigned decimal values joined by hyphens.
 */
package com.garnetec.base_library.tools;

public class ByteToString {
    public static String getRemoteStr(byte[] readData) {

        // An array of fewer than two bytes gives an empty string, while {1, (byte) 0xFF} gives
        // "1-255".
        if (readData.length > 1) {
            StringBuilder stringBuilder = new StringBuilder();
            // Masking with 0xFF makes each byte read as unsigned, so -1 prints as 255.
            stringBuilder.append((readData[0] & 0xFF));
            for (int i = 1; i < readData.length; i++) {
                stringBuilder.append("-").append((readData[i] & 0xFF));
            }
            return stringBuilder.toString();

        } else {
            return "";
        }
    }
}
