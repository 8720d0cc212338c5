/*
 * Motor function a mode panel controls. OrderingViewTools picks one per device, in its own
 * priority order rather than the order declared here.
 */
package com.garnetec.base_library.auto.v2.bean;

public enum AutoV2SettingType {
    AUTO_V_2_VIBRATE,
    AUTO_V_2_SUCK,
    AUTO_V_2_STRETCH,
    AUTO_V_2_FLAP,
    AUTO_V_2_VIBRATE_DOUBLE,
    AUTO_V_2_GUNLOCK,
    AUTO_V_2_SWAY,
    AUTO_V_2_ROTATE,
    AUTO_V_2_ELECTRIC,
    AUTO_V_2_LICKING,
    AUTO_V_2_OCCLUSION

}
