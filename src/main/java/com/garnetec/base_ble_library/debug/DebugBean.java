/*
 * Pairs a byte array, held by reference rather than copied, with an isSend flag, both fixed at
 * construction.
 */
package com.garnetec.base_ble_library.debug;

public class DebugBean {
    private final byte[] bytes;
    private final boolean isSend;

    public DebugBean(byte[] bytes, boolean isSend){
        this.bytes = bytes;
        this.isSend = isSend;
    }

    public boolean isSend() {
        return isSend;
    }

    public byte[] getBytes() {
        return bytes;
    }


}
