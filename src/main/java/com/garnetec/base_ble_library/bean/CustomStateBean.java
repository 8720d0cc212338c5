/*
 * Read-only envelope of the member-toys reply. data stays null when the reply has no data key, so
 * check it before iterating.
 */
package com.garnetec.base_ble_library.bean;

import java.util.ArrayList;

/**
 * Reply of /client/api/v2/member-toys: {code, message, data: [CustomNameBean]}
 */
public class CustomStateBean {

    private int code;
    private String message;
    private ArrayList<CustomNameBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<CustomNameBean> getData() {
        return data;
    }
}
