// Replacement for a missing file: the PERMISSIONS_DATA payload, rebuilt from its callers.
package com.garnetec.base_library.longdistance.bean;

/**
 * 控制权限, {"toUser","time","userName"}; time is in seconds and 0 takes the control back.
 */
public class LongDistancePermissionBean {

    /**
     * 获得控制权的用户 id
     */
    private String toUser;
    /**
     * A primitive int, so a payload without time parses as 0, which reads the same as taking
     * control back.
     */
    private int time;
    private String userName;

    public String getToUser() {
        return toUser;
    }

    /**
     * Every field has both a setter and a getter, so one bean can be built for sending and also
     * filled by parsing.
     */
    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
