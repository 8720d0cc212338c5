// Replacement for a missing file: a websocket frame to the room, rebuilt from its callers.
package com.garnetec.base_library.longdistance.bean;

/**
 * 发送的数据, {"key","payload","to"}. "to" is "PUSH" for ROOM_DATAS or the user a PERMISSIONS_DATA
 * is meant for; GsonUtils writes it as null when not given.
 */
public class LongDistanceSendBean {

    /**
     * All three fields are final and set once by the factories, so a frame cannot change after it
     * is built.
     */
    private final String key;
    private final String payload;
    private final String to;

    private LongDistanceSendBean(String key, String payload, String to) {
        this.key = key;
        this.payload = payload;
        this.to = to;
    }

    /**
     * For frames with no recipient; it passes null for to.
     */
    public static LongDistanceSendBean getInstance(String key, String payload) {
        return new LongDistanceSendBean(key, payload, null);
    }

    /**
     * The recipient form. The value of to is passed through exactly as given, with no check.
     */
    public static LongDistanceSendBean getInstance(String key, String payload, String to) {
        return new LongDistanceSendBean(key, payload, to);
    }
}
