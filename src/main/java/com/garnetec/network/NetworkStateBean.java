package com.garnetec.network;

/**
 * Plain server reply {code, message}
 * (Written for this build: the class was missing; fields follow its callers.)
 */
public class NetworkStateBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
