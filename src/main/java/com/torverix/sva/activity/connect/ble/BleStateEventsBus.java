/*
 * An immutable event posted on the bus that carries one of six int codes for a Bluetooth state
 * change. Subscribers read the code with getMsgBus and compare it to these constants.
 */
package com.torverix.sva.activity.connect.ble;

public class BleStateEventsBus {

    public static final int connectedMessage = 0x10; //连接蓝牙

    public static final int disConnectMessage = 0x11;//断开蓝牙

    public static final int onBatteryMessage = 0x12; //电池

    public static final int onRefreshMessage = 0x13;//刷新

    public static final int starScanMessage = 0x14;//开始扫描

    public static final int stopScanMessage = 0x15;//停止扫描

    private int msgBus;

    /**
     * Because this constructor is private, every event must be built with a code.
     */
    private BleStateEventsBus() {
    }

    public BleStateEventsBus(int msgBus) {
        this.msgBus = msgBus;
    }

    public int getMsgBus() {
        return msgBus;
    }


}
