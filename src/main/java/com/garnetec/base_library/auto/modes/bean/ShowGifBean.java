/*
 * Carries a display request for a mode animation over the default EventBus. Each static send
 * method builds one instance for a fixed GifModeEnum value and posts it at once. Subscribers
 * receive the mode, an optional gif path and whether data should also be sent. Instances keep
 * their construction values, since the class has no setters.
 */
package com.garnetec.base_library.auto.modes.bean;

import org.greenrobot.eventbus.EventBus;

public class ShowGifBean {


    /**
     * 不同的模式
     */
    private final GifModeEnum modeEnum;

    /**
     * 显示的gif
     */
    private String gifStr;

    /**
     * 是否发送数据
     */
    private boolean isSendData;

    /**
     * 有图片的构造方法
     */
    public ShowGifBean(GifModeEnum modeNum, String gifStr, boolean isSendData) {
        this.modeEnum = modeNum;
        this.gifStr = gifStr;
        this.isSendData = isSendData;
    }

    /**
     * 没有图片的构造方法
     *
     * @param modeNum 模式
     */
    public ShowGifBean(GifModeEnum modeNum, boolean isSendData) {
        // gifStr stays null here, so subscribers of the hidden modes receive no path.
        this.modeEnum = modeNum;
        this.isSendData = isSendData;
    }

    /**
     * 仅仅发送数据的构造方法
     *
     * @param modeNum 模式
     */
    public ShowGifBean(GifModeEnum modeNum) {
        // gifStr stays null and isSendData stays false, the Java field defaults.
        this.modeEnum = modeNum;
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

    /**
     * 发送吸允模式
     *
     * @param gifStr     地址
     * @param isSendData 是否发送数据
     */
    public static void sendSuckGif(String gifStr, boolean isSendData) {
        ShowGifBean showGifBean = new ShowGifBean(GifModeEnum.GIF_MODE_SUCK, gifStr, isSendData);
        // EventBus delivers to each subscriber on the thread its ThreadMode asks for; the caller's
        // thread matters only for posting-thread subscribers.
        EventBus.getDefault().post(showGifBean);
    }

    /**
     * 发送隐藏吸允模式
     *
     * @param isSendData 是否发送数据
     */
    public static void sendHiddenSuckGif(boolean isSendData) {
        // Hidden modes are built without a gif, so getGifStr returns null for them.
        ShowGifBean showGifBean = new ShowGifBean(GifModeEnum.GIF_MODE_HIDDEN_SUCK, isSendData);
        EventBus.getDefault().post(showGifBean);
    }

    /**
     * 发送震动模式
     *
     * @param gifStr     地址
     * @param isSendData 是否发送数据
     */
    public static void sendVibrateGif(String gifStr, boolean isSendData) {
        ShowGifBean showGifBean = new ShowGifBean(GifModeEnum.GIF_MODE_VIBRATE, gifStr, isSendData);
        EventBus.getDefault().post(showGifBean);
    }

    /**
     * 发送隐藏震动模式
     *
     * @param isSendData 是否发送数据
     */
    public static void sendHiddenVibrateGif(boolean isSendData) {
        ShowGifBean showGifBean = new ShowGifBean(GifModeEnum.GIF_MODE_HIDDEN_VIBRATE, isSendData);
        EventBus.getDefault().post(showGifBean);
    }


    /**
     * 发送数据
     */
    public static void sendOnlyDataGif() {
        ShowGifBean showGifBean = new ShowGifBean(GifModeEnum.GIF_MODE_ONLY_DATA);
        EventBus.getDefault().post(showGifBean);
    }

}
