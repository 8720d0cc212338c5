/*
 * An event holding a packet and a show flag, posted on the default EventBus.
 */
package com.garnetec.base_library.auto.modes.views.gifview;

import org.greenrobot.eventbus.EventBus;

public class B2BGifBean {
    private byte[] sendData;
    private boolean isShow;

    public B2BGifBean(byte[] sendData, boolean isShow) {
        this.sendData = sendData;
        this.isShow = isShow;
    }

    public byte[] getSendData() {
        return sendData;
    }

    public void setSendData(byte[] sendData) {
        this.sendData = sendData;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * The parameters come in the opposite order to the constructor. The array reference is stored
     * as passed and posted at once.
     */
    public static void sendB2BGifBean(boolean isShow, byte[] sendData) {
        B2BGifBean b2BGifBean = new B2BGifBean(sendData, isShow);
        EventBus.getDefault().post(b2BGifBean);
    }
}
