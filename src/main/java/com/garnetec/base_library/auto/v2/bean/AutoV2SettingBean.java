/*
 * Settings for one automatic mode panel, filled in by OrderingViewTools.initSettingBean and passed
 * to a mode view's constructor. It holds the mode list, the function type, and flags for the
 * light, heat, strength slider and hint displays. It also holds the grid column count, optional
 * title and hint text, and the product version. Fields start with fixed defaults: strongMax 10,
 * four grid columns, normal light mode, product version 2.0 and random off. Anything the builder
 * does not overwrite keeps these values. Paired setters change a flag and its related value in one
 * call.
 */
package com.garnetec.base_library.auto.v2.bean;

import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.enum_bean.LightModeType;

import java.util.ArrayList;

public class AutoV2SettingBean {
    /**
     * Null until setAutoV2ModeBeans is called. initSettingBean leaves it null when a device has no
     * motor function.
     */
    private ArrayList<AutoV2ModeBean> autoV2ModeBeans;
    private AutoV2SettingType modeType;
    private LightModeType lightModeType = LightModeType.LIGHT_MODE_NORMAL;
    private boolean isShowLightMode;
    private boolean isShowStrongSlider;
    private boolean isShowHotMode;
    /**
     * Kept when a device has no positive strength maximum for its function.
     */
    private int strongMax = 10;
    private int gridNumColumns = 4;
    private boolean isShowSeekHint;
    private boolean isOpenModeRandom = false;
    private boolean isShowTotalSeekHint;
    private String modeTitleStr;
    private String seekHintStr;
    private ProductVerEnum productVerEnum = ProductVerEnum.PRODUCT_VER_2_0;

    public void setModeTitleStr(String modeTitleStr) {
        this.modeTitleStr = modeTitleStr;
    }

    public String getModeTitleStr() {
        return modeTitleStr;
    }

    public void setSeekHintStr(String seekHintStr) {
        this.seekHintStr = seekHintStr;
    }

    public String getSeekHintStr() {
        return seekHintStr;
    }

    public ProductVerEnum getProductVerEnum() {
        return productVerEnum;
    }

    public void setProductVerEnum(ProductVerEnum productVerEnum) {
        this.productVerEnum = productVerEnum;
    }

    public void setOpenModeRandom(boolean openModeRandom) {
        isOpenModeRandom = openModeRandom;
    }

    public boolean isOpenModeRandom() {
        return isOpenModeRandom;
    }

    public LightModeType getLightModeType() {
        return lightModeType;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this setting.
     */
    public ArrayList<AutoV2ModeBean> getAutoV2ModeBeans() {
        return autoV2ModeBeans;
    }

    /**
     * Does nothing while the list is null. An entry added before setAutoV2ModeBeans is lost, not
     * stored for later.
     */
    public void addAutoV2ModeBean(AutoV2ModeBean autoV2ModeBean) {
        if(this.autoV2ModeBeans!=null){
            this.autoV2ModeBeans.add(autoV2ModeBean);
        }
    }

    public void setShowTotalSeekHint(boolean showTotalSeekHint) {
        isShowTotalSeekHint = showTotalSeekHint;
    }

    public boolean isShowTotalSeekHint() {
        return isShowTotalSeekHint;
    }

    public void setAutoV2ModeBeans(ArrayList<AutoV2ModeBean> autoV2ModeBeans) {
        this.autoV2ModeBeans = autoV2ModeBeans;
    }

    public boolean isShowSeekHint() {
        return isShowSeekHint;
    }

    public void setShowSeekHint(boolean showSeekHint) {
        isShowSeekHint = showSeekHint;
    }

    public int getGridNumColumns() {
        return gridNumColumns;
    }

    public void setGridNumColumns(int gridNumColumns) {
        this.gridNumColumns = gridNumColumns;
    }

    public AutoV2SettingType getModeType() {
        return modeType;
    }

    public void setModeType(AutoV2SettingType modeType) {
        this.modeType = modeType;
    }

    public boolean isShowLightMode() {
        return isShowLightMode;
    }

    public void setShowLightMode(boolean showLightMode) {
        isShowLightMode = showLightMode;
    }
    /**
     * Sets the flag and the light mode type together. The one-argument form above leaves the type
     * unchanged.
     */
    public void setShowLightMode(boolean showLightMode, LightModeType lightModeType) {
        isShowLightMode = showLightMode;
        this.lightModeType = lightModeType;
    }

    public boolean isShowStrongSlider() {
        return isShowStrongSlider;
    }

    public void setShowStrongSlider(boolean showStrongSlider) {
        isShowStrongSlider = showStrongSlider;
    }
    /**
     * Sets the flag and the slider maximum together. The one-argument form above keeps the current
     * maximum, which is 10 unless it was changed.
     */
    public void setShowStrongSlider(boolean showStrongSlider, int strongMax) {
        isShowStrongSlider = showStrongSlider;
        this.strongMax = strongMax;
    }

    public int getStrongMax() {
        return strongMax;
    }

    public void setStrongMax(int strongMax) {
        this.strongMax = strongMax;
    }

    public boolean isShowHotMode() {
        return isShowHotMode;
    }

    public void setShowHotMode(boolean showHotMode) {
        isShowHotMode = showHotMode;
    }
}
