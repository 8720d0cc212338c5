/*
 * Holds one settings row: its mode, label, icon resource and content text, all fixed at
 * construction. Only isShowUpdata can change, and SettingListAdapter reads it to show the update
 * badge on FIRMWARE rows. contentStr is displayed for LOCAL, VERSION and FIRMWARE rows.
 */
package com.garnetec.base_library.setting.bean;

public class SettingBean {
    private final SettingMode settingMode;
    private final String itemStr;
    private final int itemImgSrc;
    private final String contentStr;
    private boolean isShowUpdata;
    public void setShowUpdata(boolean showUpdata) {
        isShowUpdata = showUpdata;
    }
    public boolean isShowUpdata() {
        return isShowUpdata;
    }
    public SettingBean(SettingMode settingMode, String itemStr, int itemImgSrc, String contentStr) {
        this.settingMode = settingMode;
        this.itemStr = itemStr;
        this.itemImgSrc = itemImgSrc;
        this.contentStr = contentStr;
    }
    public int getItemImgSrc() {
        return itemImgSrc;
    }
    public SettingMode getSettingMode() {
        return settingMode;
    }
    public String getContentStr() {
        return contentStr;
    }
    public String getItemStr() {
        return itemStr;
    }
}
