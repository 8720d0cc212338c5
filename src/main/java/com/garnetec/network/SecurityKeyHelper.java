/*
 * Supplies response-decryption keys from the native security_key library, which is loaded once
 * when the class is first used.
 */
package com.garnetec.network;

public class SecurityKeyHelper {
    static {
        System.loadLibrary("security_key");
    }

    // Native 方法：由 security_key 库实现
    public static native String getOTAEncryptionKey();
    public static native String getEncryptionKey();
    public static native String getBeYourLoverEncryptionKey();
    public static native String getNewLiWuMaoEncryptionKey();

}
