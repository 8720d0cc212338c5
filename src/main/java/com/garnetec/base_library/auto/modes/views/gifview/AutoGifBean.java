/*
 * An event object posted on the default EventBus that tells subscribers whether to show, hide or
 * only report a mode change. It carries the gif asset name and whether this side sent the command,
 * and the static helpers build and post it in one call.
 */
package com.garnetec.base_library.auto.modes.views.gifview;

import org.greenrobot.eventbus.EventBus;

public class AutoGifBean {
    private boolean isSendData;//是否为本端发送的指令，远程模式下据此显示提示
    private GifModeType gifModeType;//为了自动识别显示gif还是隐藏gif
    private String gifName;//为了需要显示gif图片时入参的gif文件名

    public GifModeType getGifModeType() {
        return gifModeType;
    }

    public void setSendData(boolean sendData) {
        isSendData = sendData;
    }

    public boolean isSendData() {
        return isSendData;
    }

    public void setGifModeType(GifModeType gifModeType) {
        this.gifModeType = gifModeType;
    }

    public String getGifName() {
        return gifName;
    }

    public void setGifName(String gifName) {
        this.gifName = gifName;
    }

    /**
     * Posts at once from the calling thread. Subscribers declared with the MAIN thread mode
     * receive it on the UI thread.
     */
    public static void sendAutoV2GifBean(GifModeType gifModeType, String gifName, boolean isSendData) {
        AutoGifBean autoGifBean = new AutoGifBean();
        autoGifBean.setGifModeType(gifModeType);
        autoGifBean.setGifName(gifName);
        autoGifBean.setSendData(isSendData);
        EventBus.getDefault().post(autoGifBean);
    }

    /**
     * This short form leaves gifName null and isSendData false.
     */
    public static void sendAutoV2GifBean(GifModeType gifModeType) {
        AutoGifBean autoGifBean = new AutoGifBean();
        autoGifBean.setGifModeType(gifModeType);
        EventBus.getDefault().post(autoGifBean);
    }

    public enum GifModeType {//gif模式类型
        GIF_MODE_SHOW,//显示gif
        GIF_MODE_HIDDEN,//隐藏gif
        GIF_MODE_ONLY_DATA,//仅仅操作，不显示gif
        GIF_RECEIVE_ONLY_DATA,//接受指令仅仅通知，不显示gif
    }
}
