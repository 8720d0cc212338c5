package com.garnetec.base_library.connect.busmsg;

/**
 * Connection-state messages carried by BleStateEventBean; new constants must be handled in each
 * subscriber's switch or they are ignored.
 */
public enum BleStateEnum {
    //连接成功
    BleEvent_Connected,
    //断开连接
    BleEvent_DisConnect,
    //电池电量变化
    BleEvent_BatteryChange,
    //刷新连接列表
    BleEvent_RefreshList,
    //开始扫描蓝牙
    BleEvent_StarScan,
    //停止扫描蓝牙
    BleEvent_StopScan,
    //蓝牙已打开
    BleEvent_OpenBluetooth,
    //蓝牙已关闭
    BleEvent_CloseBluetooth,
    //蓝牙版本低不支持
    BleEvent_ErrorVersion,
    //子设备连接状态改变
    BleEvent_SubConnectChange,
    //获取固件版本回调
    BleEvent_FirmwareVersion,
    //电池电量加载中
    BleEvent_BatteryLoading,
    //设备升级成功
    BleEvent_FirmwareSuccess,

}
