/*
 * Pairs a CustomV2Event.CustomV2ModeEvent with a byte array. Both are set once in the constructor
 * and only read afterwards.
 */
package com.garnetec.base_library.custom.bean;

import com.garnetec.base_library.custom.fragment.event.CustomV2Event;

public class CacheCustomBean {
    private final CustomV2Event.CustomV2ModeEvent customV2ModeEvent;
    /**
     * The array is stored as passed, not copied, so later writes to the caller's array show
     * through getBytes.
     */
    private final byte[] bytes;

    public CacheCustomBean(CustomV2Event.CustomV2ModeEvent customV2ModeEvent, byte[] bytes) {
        this.customV2ModeEvent = customV2ModeEvent;
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public CustomV2Event.CustomV2ModeEvent getCustomV2ModeEvent() {
        return customV2ModeEvent;
    }
}
