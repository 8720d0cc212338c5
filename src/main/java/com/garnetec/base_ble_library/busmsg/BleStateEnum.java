/*
 * Names the connection, scan, Bluetooth power, battery, firmware, dialog and device-list events
 * that BleStateEventBean posts over EventBus.
 */
package com.garnetec.base_ble_library.busmsg;

public enum BleStateEnum {
    BleEvent_Connected,
    BleEvent_DisConnect,
    BleEvent_BatteryChange,
    BleEvent_RefreshList,


    BleEvent_StarScan,
    BleEvent_StopScan,
    BleEvent_OpenBluetooth,
    BleEvent_CloseBluetooth,
    BleEvent_ErrorVersion,

    BleEvent_SubConnectChange,
    BleEvent_FirmwareVersion,
    BleEvent_BatteryLoading,
    BleEvent_FirmwareSuccess,
    BleEvent_ShowHintDialog,
    BleEvent_RefreshSubDeviceName,


}
