/*
 * Posts a BLE state event on EventBus's default bus, built only through the static sendEventBus
 * overloads because the constructor is private. Each overload fills at most one payload, either a
 * DeviceBean or received bytes, so the getter for the other payload returns null.
 */
package com.garnetec.base_ble_library.busmsg;

import com.garnetec.base_ble_library.bean.DeviceBean;

import org.greenrobot.eventbus.EventBus;

public class BleStateEventBean {
    private BleStateEnum msgBus;
    private byte[] receiveByte;
    private DeviceBean deviceBean;

    private BleStateEventBean() {

    }

    public byte[] getReceiveByte() {
        return receiveByte;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public static void sendEventBus(BleStateEnum msgBus, DeviceBean deviceBean) {
        BleStateEventBean eventBean = new BleStateEventBean();
        eventBean.msgBus = msgBus;
        eventBean.deviceBean = deviceBean;
        EventBus.getDefault().post(eventBean);
    }

    public static void sendEventBus(BleStateEnum msgBus) {
        BleStateEventBean eventBean = new BleStateEventBean();
        eventBean.msgBus = msgBus;
        EventBus.getDefault().post(eventBean);
    }

    public static void sendEventBus(BleStateEnum msgBus, byte[] receiveByte) {
        BleStateEventBean eventBean = new BleStateEventBean();
        eventBean.msgBus = msgBus;
        // The array is stored by reference and not copied, so later writes by the sender show up
        // in subscribers.
        eventBean.receiveByte = receiveByte;
        EventBus.getDefault().post(eventBean);
    }

    public BleStateEnum getMsgBus() {
        return msgBus;
    }


}
