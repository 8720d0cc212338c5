// Replacement for a missing file: a member's device in ROOM_DATAS, rebuilt from its callers.
package com.garnetec.base_library.longdistance.bean;

/**
 * 设备信息, {"device":"NAME","index":"3"}; index is the product type ordinal, sent as a string.
 */
public class LongDistanceDeviceInfoBean {

    private String device;
    /**
     * Declared int although the index arrives as a string such as "3". The JSON parser must
     * convert it, and a non-numeric string fails the parse.
     */
    private int index;

    public String getDevice() {
        return device;
    }

    public int getIndex() {
        return index;
    }
}
