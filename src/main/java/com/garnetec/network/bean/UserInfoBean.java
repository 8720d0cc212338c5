package com.garnetec.network.bean;

/**
 * Reply of /client/api/v2/member: {code, message, data: UserInfo}
 * (Written for this build: the class was missing; fields follow its callers.)
 */
public class UserInfoBean {

    private int code;
    private String message;
    private UserInfo data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UserInfo getData() {
        return data;
    }
}
