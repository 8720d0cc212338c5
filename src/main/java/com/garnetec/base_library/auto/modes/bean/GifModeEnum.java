/*
 * Lists the modes a ShowGifBean event can carry: data only, or suck and vibrate, each with a
 * visible and a hidden variant.
 */
package com.garnetec.base_library.auto.modes.bean;

public enum GifModeEnum {

    /**
     * 只发送数据，没有显示的界面
     */
    GIF_MODE_ONLY_DATA,


    /**
     * 吸允
     */
    GIF_MODE_SUCK,

    /**
     * 吸允的隐藏模式
     */
    GIF_MODE_HIDDEN_SUCK,

    /**
     * 震动
     */
    GIF_MODE_VIBRATE,

    /**
     * 震动的隐藏模式
     */
    GIF_MODE_HIDDEN_VIBRATE

}
