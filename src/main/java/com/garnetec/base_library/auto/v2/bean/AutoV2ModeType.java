package com.garnetec.base_library.auto.v2.bean;

/**
 * Kinds of entry a mode list can hold. Only NORMAL stands for a plain mode, and the other values
 * mark special entries such as popups, filler or cancel.
 */
public enum AutoV2ModeType {
    /**
     * 普通Mode
     */
    AUTO_V_2_MODE_NORMAL,
    /**
     * 展示加温弹窗
     */
    AUTO_V_2_MODE_HOT,
    /**
     * 展示灯光弹窗
     */
    AUTO_V_2_MODE_LIGHT,
    AUTO_V_2_MODE_DIALOG_BRIGHTNESS,
    AUTO_V_2_MODE_DIALOG_COLOR,

    /**
     * 展示一个填充的View
     */
    AUTO_V_2_MODE_SPACE,

    /**
     * 取消选中状态
     */
    AUTO_V_2_MODE_CANCEL,

    /**
     * 显示强度设置
     */
    AUTO_V_2_MODE_STRONG_SETTING,
}
