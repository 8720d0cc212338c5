/*
 * Kinds of settings rows; SettingListAdapter adds content only for LOCAL, VERSION, FIRMWARE and
 * TOYS_INFO.
 */
package com.garnetec.base_library.setting.bean;

public enum SettingMode {
    VERSION,
    FEEDBACK,
    ABOUT,
    PRIVACY,
    AGREEMENT,
    GUIDE,
    LOCAL,
    DIAGNOSIS,
    USERINFO,
    SETTING,
    STAR,
    LOGIN_ABOUT,
    ContactUs,
    TOYS_INFO, FIRMWARE,
}
