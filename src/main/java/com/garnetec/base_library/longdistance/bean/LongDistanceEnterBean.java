// Replacement for a missing file: the ENTER/LEAVE payload, rebuilt from its callers.
package com.garnetec.base_library.longdistance.bean;

import java.util.ArrayList;

/**
 * 进入/离开房间, {"user":"u1","roomUsers":["u1","u2"],"usersInfo":[{"userId","userName"}]}
 */
public class LongDistanceEnterBean {

    /**
     * 进入或离开的用户 id
     */
    private String user;
    /**
     * 房间内的用户 id
     */
    private ArrayList<String> roomUsers;
    /**
     * Supplies a display name per user id, so ids in roomUsers can be shown by name. Either list
     * is null when the payload leaves it out.
     */
    private ArrayList<LongDistanceUserInfoBean> usersInfo;

    /**
     * The same field serves ENTER and LEAVE, so the frame key, not this bean, tells which
     * happened.
     */
    public String getUser() {
        return user;
    }

    public ArrayList<String> getRoomUsers() {
        return roomUsers;
    }

    public ArrayList<LongDistanceUserInfoBean> getUsersInfo() {
        return usersInfo;
    }
}
