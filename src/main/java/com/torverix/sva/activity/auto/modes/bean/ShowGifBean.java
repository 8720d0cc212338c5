/*
 * Carries a GIF display request (a mode, an optional GIF name and a send-data flag) and posts it
 * on the default EventBus, so subscribers registered for this type receive it. Each static sender
 * builds one bean and posts it at once. The hidden and data-only senders leave the GIF name null,
 * and the data-only sender also leaves isSendData false.
 */
package com.torverix.sva.activity.auto.modes.bean;

import org.greenrobot.eventbus.EventBus;

public class ShowGifBean {
    private String gifStr;
    private boolean isSendData;
    /**
     * Final, and the only field that every constructor sets.
     */
    private final GifModeEnum modeEnum;

    public ShowGifBean(GifModeEnum modeEnum, String gifStr, boolean isSendData) {
        this.modeEnum = modeEnum;
        this.gifStr = gifStr;
        this.isSendData = isSendData;
    }

    /**
     * gifStr stays null on this path.
     */
    public ShowGifBean(GifModeEnum modeEnum, boolean isSendData) {
        this.modeEnum = modeEnum;
        this.isSendData = isSendData;
    }

    /**
     * Both gifStr and isSendData keep their defaults, null and false.
     */
    public ShowGifBean(GifModeEnum modeEnum) {
        this.modeEnum = modeEnum;
    }

    public GifModeEnum getModeEnum() {
        return modeEnum;
    }

    public String getGifStr() {
        return gifStr;
    }

    public boolean isSendData() {
        return isSendData;
    }

    public static void sendSuckGif(String gifStr, boolean isSendData) {
        ShowGifBean gifBean = new ShowGifBean(GifModeEnum.GIF_MODE_SUCK, gifStr, isSendData);
        EventBus.getDefault().post(gifBean);
    }

    public static void sendHiddenSuckGif(boolean isSendData) {
        ShowGifBean gifBean = new ShowGifBean(GifModeEnum.GIF_MODE_HIDDEN_SUCK, isSendData);
        EventBus.getDefault().post(gifBean);
    }

    public static void sendVibrateGif(String gifStr, boolean isSendData) {
        ShowGifBean gifBean = new ShowGifBean(GifModeEnum.GIF_MODE_VIBRATE, gifStr, isSendData);
        EventBus.getDefault().post(gifBean);
    }

    public static void sendHiddenVibrateGif(boolean isSendData) {
        ShowGifBean gifBean = new ShowGifBean(GifModeEnum.GIF_MODE_HIDDEN_VIBRATE, isSendData);
        EventBus.getDefault().post(gifBean);
    }

    public static void sendOnlyDataGif() {
        ShowGifBean gifBean = new ShowGifBean(GifModeEnum.GIF_MODE_ONLY_DATA);
        EventBus.getDefault().post(gifBean);
    }
}
