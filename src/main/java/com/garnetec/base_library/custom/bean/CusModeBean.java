/*
 * Holds one step of a pattern as a mode number, a strength and a time, with a flag for scaling
 * steps and an optional raw byte array.
 */
package com.garnetec.base_library.custom.bean;

public class CusModeBean {
    public int mode;
    public int strong;
    public long time;
    public boolean isScaling; /*是否是调速模式*/
    private byte[] bytes;

    public CusModeBean() {
    }

    public CusModeBean(int mode, int strong, long time) {
        this.mode = mode;
        this.strong = strong;
        this.time = time;
    }

    /**
     * Builds a scaling step; strong is left at 0 and isScaling is set to true.
     */
    public CusModeBean(int mode, long time) {
        this.mode = mode;
        isScaling = true;
        this.time = time;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
