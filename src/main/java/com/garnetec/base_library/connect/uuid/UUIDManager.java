/*
 * Gathers the fixed GATT service and characteristic UUIDs in one place. Connection code then finds
 * services and characteristics with the same constant values. Three groups exist: the default
 * service with its write and notify characteristics, the v0.6 device-information read, and the
 * alex service pair.
 */
package com.garnetec.base_library.connect.uuid;

import java.util.UUID;

public class UUIDManager {
    public final static UUID serviceUUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");//服务UUID
    public final static UUID writeUUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");//写入特征
    public final static UUID notifyUUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");//通知特征

    //v0.6 设备信息service UUID
    public final static UUID V_0_6_service = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    /**
     * This characteristic is read from V_0_6_service.
     */
    public final static UUID V_0_6_read = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");

    //alex 服务uuid
    public final static UUID alexService = UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb");
    public final static UUID alexWrite = UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb");
    public final static UUID alexNotify = UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb");
}
