/*
 * Lists the three light modes: normal, brightness and color.
 */
package com.garnetec.base_ble_library.enum_bean;

public enum LightModeType {
    LIGHT_MODE_NORMAL,
    LIGHT_MODE_BRIGHTNESS,
    LIGHT_MODE_COLOR
}
