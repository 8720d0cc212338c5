// Replacement for a missing file: the room/create and room/enter reply, rebuilt from its callers.
package com.torverix.remote_library.bean;

import com.garnetec.base_library.longdistance.bean.LongDistanceBean;

/**
 * 创建/加入房间的结果, {"code":200,"message":"","data":Room}
 */
public class LongDistanceRoomStateBean {

    private int code;
    private String message;
    /**
     * One reply type serves both creating and joining a room; data holds the resulting room and is
     * null when the reply carries none, so read it only after checking code.
     */
    private LongDistanceBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public LongDistanceBean getData() {
        return data;
    }
}
