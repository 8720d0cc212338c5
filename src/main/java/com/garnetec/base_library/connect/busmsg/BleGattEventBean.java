/*
 * Forwards a Bluetooth GATT callback, meaning its kind, the gatt handle and the status code, to
 * any EventBus subscriber. The constructor is private, so instances come only from sendEventBus.
 * Each call fills a new object before posting it on the default bus.
 */
package com.garnetec.base_library.connect.busmsg;

import android.bluetooth.BluetoothGatt;

import org.greenrobot.eventbus.EventBus;

public class BleGattEventBean {
    private BleGattEnum msgCode;
    private BluetoothGatt gatt;
    private int status;

    private BleGattEventBean() {
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public BleGattEnum getMsgCode() {
        return msgCode;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The status is passed through unchanged.
     */
    public static void sendEventBus(BleGattEnum msgCode, BluetoothGatt gatt, int status) {
        BleGattEventBean bean = new BleGattEventBean();
        bean.msgCode = msgCode;
        bean.gatt = gatt;
        bean.status = status;
        EventBus.getDefault().post(bean);
    }
}
