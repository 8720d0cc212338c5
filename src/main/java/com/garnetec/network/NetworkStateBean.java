/*
 * Reply holder for calls that return only a status; a field missing from the reply stays 0 or
 * null.
 */
package com.garnetec.network;

/**
 * Plain server reply {code, message}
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
