package com.garnetec.base_library.diagnosis.bean;

/**
 * Plain server reply {code, message}
 * (Written for this build: the class was missing; fields follow its callers.)
 */
public class StateBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
