/*
 * Describes one entry in a mode list: a name, an int image resource, a gif path, a mode type and
 * flags for settings and selection. Each constructor sets only its own arguments. Anything left
 * out keeps the Java default (null, 0 or false), and modeType keeps AUTO_V_2_MODE_NORMAL unless a
 * type is passed in. Selection changes are pushed to at most one listener. Setting a new listener
 * replaces the old one.
 */
package com.garnetec.base_library.auto.v2.bean;

public class AutoV2ModeBean {
    private String modeName;
    private int modeSrc;
    private String gifImg;
    private AutoV2ModeType modeType = AutoV2ModeType.AUTO_V_2_MODE_NORMAL;
    private boolean isShowSetting;
    private boolean isSelectState;
    private OnAutoV2ModeBeanSelectStateChangeListener selectStateChangeListener;

    /**
     * This is the only constructor that sets isShowSetting, and the class has no setter for it, so
     * every other instance reports false.
     */
    public AutoV2ModeBean(String modeName, int modeSrc, String gifImg , boolean isShowSetting) {
        this.modeName = modeName;
        this.modeSrc = modeSrc;
        this.gifImg = gifImg ;
        this.isShowSetting = isShowSetting;
    }

    public boolean isShowSetting() {
        return isShowSetting;
    }

    public AutoV2ModeBean(String modeName, int modeSrc, String gifImg ) {
        this.modeName = modeName;
        this.modeSrc = modeSrc;
        this.gifImg = gifImg ;
    }

    public AutoV2ModeBean(String modeName, int modeSrc) {
        this.modeName = modeName;
        this.modeSrc = modeSrc;
    }

    public AutoV2ModeBean(AutoV2ModeType modeType, String modeName, int modeSrc) {
        this.modeType = modeType;
        this.modeName = modeName;
        this.modeSrc = modeSrc;
    }

    /**
     * Builds an entry with only a type, such as a space or cancel entry. Its name and gif stay
     * null and its image resource stays 0.
     */
    public AutoV2ModeBean(AutoV2ModeType modeType) {
        this.modeType = modeType;
    }




    public boolean isSelectState() {
        return isSelectState;
    }

    public void setSelectStateChangeListener(OnAutoV2ModeBeanSelectStateChangeListener selectStateChangeListener) {
        this.selectStateChangeListener = selectStateChangeListener;
    }

    /**
     * Stores the state before notifying, so a listener that reads isSelectState sees the new
     * value. The listener is called on every call, even when the state does not change.
     */
    public void setSelectState(boolean selectState) {
        isSelectState = selectState;
        if(selectStateChangeListener!=null){
            selectStateChangeListener.onSelectChange(selectState);
        }
    }
    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public int getModeSrc() {
        return modeSrc;
    }

    public void setModeSrc(int modeSrc) {
        this.modeSrc = modeSrc;
    }

    public String getGifImg() {
        return gifImg;
    }

    public void setGifImg(String gifImg) {
        this.gifImg = gifImg;
    }

    public AutoV2ModeType getModeType() {
        return modeType;
    }

    public void setModeType(AutoV2ModeType modeType) {
        this.modeType = modeType;
    }
    public interface OnAutoV2ModeBeanSelectStateChangeListener{
        void onSelectChange(boolean selectState);
    }
}
