/*
 * Holds fixed GATT UUID constants for the BLE library, grouped as a service with its write and
 * notify characteristics. Each one is a 16-bit short value placed in the Bluetooth base UUID.
 */
package com.garnetec.base_ble_library.uuid;

import java.util.UUID;

public class UUIDManager {

    //写UUID
    public final static UUID serviceUUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public final static UUID writeUUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");

    //读UUID
    public final static UUID notifyUUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");


    /**
     * This service is paired with a single read characteristic. No write or notify UUID is
     * declared for it.
     */
    public static final UUID V_0_6_service = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID V_0_6_read = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");

    /**
     * A third service set in which the write and notify characteristics take the next two short
     * values after the service, as in the ffe0 set.
     */
    public final static UUID alexService = UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb");
    public final static UUID alexWrite = UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb");
    public final static UUID alexNotify = UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb");

}
