/*
 * Carries a server reply's code and message, filled by JSON parsing and read only through its
 * getters.
 */
package com.garnetec.base_library.diagnosis.bean;

/**
 * Plain server reply {code, message}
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
