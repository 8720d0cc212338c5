/*
 * Read-only holder for one toy entry of the reply. With no setters, its fields are only filled
 * reflectively, as by a JSON mapper, and stay null for keys the reply lacks.
 */
package com.garnetec.base_ble_library.bean;

/**
 * 自定义玩具名字 (one entry of /client/api/v2/member-toys)
 */
public class CustomNameBean {

    private String id;
    /**
     * MAC address without colons
     */
    private String toyId;
    private String name;
    private String customName;

    public String getId() {
        return id;
    }

    public String getToyId() {
        return toyId;
    }

    public String getName() {
        return name;
    }

    public String getCustomName() {
        return customName;
    }
}
