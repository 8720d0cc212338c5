/*
 * Holds the one-byte protocol values for outgoing BLE commands and the SharedPreferences keys for
 * stored settings; the class has no behavior.
 */
package com.garnetec.base_ble_library.manager;

/**
 * Ble 发送的指令常量
 */

public class BleCmdConfig {
    // 协议头
    public static final byte PROTOCOL_HEADER = (byte) 0x55;

    // 头
    public static final byte HEAD_ALL = (byte) 0x00;
    /**
     * HEAD and CMD constants are separate groups. HEAD_MIDDLE and CMD_VIBRATE both use 0x03, so a
     * byte's meaning depends on which group it is read as.
     */
    public static final byte HEAD_BIG = (byte) 0x01;
    public static final byte HEAD_SMALL = (byte) 0x02;
    public static final byte HEAD_MIDDLE = (byte) 0x03;
    // 命令
    public static final byte CMD_VIBRATE = (byte) 0x03;
    public static final byte CMD_HOT = (byte) 0x05;
    public static final byte CMD_ELECTRIC = (byte) 0x06;
    public static final byte CMD_FLAP = (byte) 0x07;
    public static final byte CMD_STRETCH = (byte) 0x08;
    public static final byte CMD_SUCK = (byte) 0x09;
    public static final byte CMD_SWAY = (byte) 0x0E;
    public static final byte CMD_ROTATE = (byte) 0x0D;
    public static final byte CMD_GUNLOCK = (byte) 0x11;
    public static final byte CMD_LICKING = (byte) 0x14;
    /**
     * The cast keeps 0xA0 in a byte, where Java stores it as the signed value -96.
     */
    public static final byte CMD_LIGHT = (byte) 0xA0;
    public static final byte CMD_OCCLUSION = (byte) 0x15;

    public static final byte LIGHT_ON = (byte) 0x01;
    public static final byte LIGHT_OFF = (byte) 0x02;


//-----------------------------SharedPreferences 存储key----------------------------------------------
    public static final String SP_STRONG_VALUE = "Strong_Value";

    public static final String SP_BRIGHTNESS_VALUE = "Brightness_Value";

    public static final String SP_STRONG = "strong_setting";
    public static final String SP_COLOR = "color_setting";

    public static final String SP_LONG_CLICK_STRONG = "isLongClickStrong";
    /**
     * The saved key is isLongClick, with no Color suffix. Keep this string when renaming the
     * constant, or values saved under it will no longer be found.
     */
    public static final String SP_LONG_CLICK_COLOR = "isLongClick";

    public static final String SP_LONG_CLICK_BRIGHTNESS = "isLongClickBrightness";



}
