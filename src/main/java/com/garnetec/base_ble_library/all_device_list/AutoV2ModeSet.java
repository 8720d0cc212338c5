/*
 * Names the automatic-mode variants as plain constants with no fields or methods; FunctionBean
 * stores one through setAutoV2ModeSet, and its field stays null until set.
 */
package com.garnetec.base_ble_library.all_device_list;

/**自动设置的功能*/
public enum AutoV2ModeSet {
    VIBRATION,
    VIBRATION_WITH_SETTING,
    STRETCH,
    STRETCH_WITH_SETTING,
    STRETCH_VP753A,
    SUCK_HA252A,
    SUCK_HA252A_WITH_SETTING,
    SUCK_BYL,
    SUCK_GIF,
    FLAP_HA252A,
    FLAP_HA252A_WITH_SETTING,
    FLAP_CA594B,
    SWAY,
    ROTATE,
    ALEX_NEO,
    LICKING,
    OCCLUSION,
    GUNLOCK,
    VIB_LOW,
    VIB_BIG,
    SUCK_SYF05,
    MORA_NEO,
    ELECTRIC,
    TRYSTA_NEO,
    SUCK_VIBRATION,
}
