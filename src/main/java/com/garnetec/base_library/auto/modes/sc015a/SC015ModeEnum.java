/*
 * The four values cover every on/off pair of the two motors, so SC015AView.onChannelClick always
 * finds one.
 */
package com.garnetec.base_library.auto.modes.sc015a;

/**
 * Motor choice of the two-motor (double vibrate) selector: none, both, only the first, only the
 * second. In the 0x55 0x03 frame SEL_ONLY_ONE and SEL_ONLY_TWO give sub-mode 1 and 2, the others 0.
 */
public enum SC015ModeEnum {
    SEL_ALL_NOR,
    SEL_ALL_SEL,
    SEL_ONLY_ONE,
    SEL_ONLY_TWO
}
