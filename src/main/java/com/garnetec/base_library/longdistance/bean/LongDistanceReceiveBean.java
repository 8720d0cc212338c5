// Replacement for a missing file: a websocket frame from the room, rebuilt from its callers.
package com.garnetec.base_library.longdistance.bean;

/**
 * 接收的数据, {"key":"ENTER","payload":"..."}; the payload is always a string.
 */
public class LongDistanceReceiveBean {

    private String key;
    /**
     * Kept as a raw string, so it needs a second parse into the bean that matches the key, for
     * example ENTER into LongDistanceEnterBean.
     */
    private String payload;

    public String getKey() {
        return key;
    }

    public String getPayload() {
        return payload;
    }
}
