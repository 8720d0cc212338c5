/*
 * Read-only holder of a firmware id and its download path; with no setters, both are filled only
 * when the reply is parsed and stay null when absent.
 */
package com.garnetec.base_library.setting.ota.bean;

/**
 * data of the firmware/new reply: {id, firmwarePath}
 */
public class FirmwareBean {

    private String id;
    /**
     * 固件下载地址
     */
    private String firmwarePath;

    public String getId() {
        return id;
    }

    public String getFirmwarePath() {
        return firmwarePath;
    }
}
