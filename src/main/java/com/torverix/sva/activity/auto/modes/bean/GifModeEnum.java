/*
 * Kinds of GIF display request, one for each ShowGifBean sender method.
 */
package com.torverix.sva.activity.auto.modes.bean;

public enum GifModeEnum {
    GIF_MODE_ONLY_DATA(),
    GIF_MODE_SUCK(),
    GIF_MODE_HIDDEN_SUCK(),
    GIF_MODE_VIBRATE(),
    GIF_MODE_HIDDEN_VIBRATE();
}
