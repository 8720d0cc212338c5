// Replacement for a missing file: the heartbeat frame, rebuilt from its callers.
package com.garnetec.base_library.longdistance.bean;

/**
 * 心跳, {"key":"PING"}; the server answers PONG.
 */
public class LongDistancePingBean {

    /**
     * Never assigned elsewhere; Gson still serializes final instance fields, giving
     * {"key":"PING"}.
     */
    private final String key = "PING";

    private LongDistancePingBean() {
    }

    /**
     * Returns a new object on every call; the private constructor makes this the only way to get
     * one.
     */
    public static LongDistancePingBean getInstance() {
        return new LongDistancePingBean();
    }
}
