// Replacement for a missing file: a member in the ENTER payload, rebuilt from its callers.
package com.garnetec.base_library.longdistance.bean;

/**
 * 房间用户, {"userId","userName"}
 */
public class LongDistanceUserInfoBean {

    /**
     * Read-only: both fields are filled only by parsing a usersInfo entry and stay null if the
     * entry lacks them.
     */
    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
