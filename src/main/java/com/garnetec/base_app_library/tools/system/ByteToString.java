/*
 * Formats a byte array as unsigned decimal values joined by dashes; for example {1, (byte) 0xFF}
 * gives 1-255.
 */
package com.garnetec.base_app_library.tools.system;

public class ByteToString {
    public static String getRemoteStr(byte[] input) {
        // Arrays of length zero or one give an empty string, and a null array throws
        // NullPointerException here.
        if (input.length > 1) {
            StringBuilder bufBytes = new StringBuilder();
            int first = input[0] & 0xff;
            bufBytes.append(first);
            for (int i = 1; i < input.length; i++) {
                int bit = input[i] & 0xff;
                bufBytes.append("-").append(bit);
            }
            return bufBytes.toString();
        } else {
            return "";
        }
    }
}
