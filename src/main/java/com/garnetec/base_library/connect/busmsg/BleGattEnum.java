/*
 * Distinguishes the two kinds of GATT callback forwarded over the event bus.
 */
package com.garnetec.base_library.connect.busmsg;

public enum BleGattEnum {
    //连接状态改变
    BleGatt_ConnectionChange,
    //发现蓝牙服务
    BleGatt_ServicesDiscovered,
}
