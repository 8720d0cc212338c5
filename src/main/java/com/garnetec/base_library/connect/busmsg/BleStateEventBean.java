/*
 * Carries a BleStateEnum code, and optionally raw bytes, to subscribers on the default EventBus.
 * The constructor is private, so the two sendEventBus overloads are the only way to create one,
 * and each call posts a new object.
 */
package com.garnetec.base_library.connect.busmsg;

import org.greenrobot.eventbus.EventBus;

public class BleStateEventBean {
    private BleStateEnum msgBus;
    private byte[] receiveByte;

    private BleStateEventBean() {
    }

    public byte[] getReceiveByte() {
        return receiveByte;
    }

    /**
     * This form leaves receiveByte null, so subscribers must not assume getReceiveByte returns
     * data.
     */
    public static void sendEventBus(BleStateEnum msgCode) {
        BleStateEventBean bean = new BleStateEventBean();
        bean.msgBus = msgCode;
        EventBus.getDefault().post(bean);
    }

    public static void sendEventBus(BleStateEnum msgCode, byte[] bytes) {
        BleStateEventBean bean = new BleStateEventBean();
        bean.msgBus = msgCode;
        bean.receiveByte = bytes;
        EventBus.getDefault().post(bean);
    }

    public BleStateEnum getMsgBus() {
        return msgBus;
    }
}
