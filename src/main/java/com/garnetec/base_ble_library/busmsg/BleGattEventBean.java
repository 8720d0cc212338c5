/*
 * Packages a GATT callback's kind, its BluetoothGatt handle and its status codes into one object,
 * and posts it on EventBus's default bus. The constructor is private, so instances come only from
 * the static sendEventBus overloads, and subscribers read them through the getters.
 */
package com.garnetec.base_ble_library.busmsg;

import android.bluetooth.BluetoothGatt;

import org.greenrobot.eventbus.EventBus;

public class BleGattEventBean {
    private BleGattEnum msgCode;
    private BluetoothGatt gatt;
    private int status;
    private int oldStatus;

    private BleGattEventBean() {
    }

    public static void sendEventBus(BleGattEnum msgCode, BluetoothGatt gatt, int status, int oldStatus) {
        BleGattEventBean eventBean = new BleGattEventBean();
        eventBean.msgCode = msgCode;
        eventBean.gatt = gatt;
        eventBean.status = status;
        eventBean.oldStatus = oldStatus;
        EventBus.getDefault().post(eventBean);
    }

    /**
     * This overload leaves oldStatus at its default of 0, which getOldStatus then returns.
     */
    public static void sendEventBus(BleGattEnum msgCode, BluetoothGatt gatt, int status) {
        BleGattEventBean eventBean = new BleGattEventBean();
        eventBean.msgCode = msgCode;
        eventBean.gatt = gatt;
        eventBean.status = status;
        EventBus.getDefault().post(eventBean);
    }

    public int getOldStatus() {
        return oldStatus;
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
}
