/*
 * Labels the two GATT callback kinds that BleGattEventBean carries to subscribers.
 */
package com.garnetec.base_ble_library.busmsg;

public enum BleGattEnum {
    BleGatt_ConnectionChange,
    BleGatt_ServicesDiscovered
}
