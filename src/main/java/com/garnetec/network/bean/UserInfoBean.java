/*
 * Member reply holder: a status pair and the parsed UserInfo in data. data is null when the reply
 * has no data, so check code before reading it.
 */
package com.garnetec.network.bean;

/**
 * Reply of /client/api/v2/member: {code, message, data: UserInfo}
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
