/*
 * Constants for the Bluetooth layer: GATT service and characteristic UUIDs for three device
 * groups, a list of device names and permission request codes. It also holds two shared mutable
 * flags and a map from numeric product code to display name.
 */
package com.torverix.sva.activity.connect.ble;

import java.util.UUID;

public class UUIDUtils {

    /**
     * Each UUID uses the standard Bluetooth base UUID, so only the 16-bit part differs.
     */
    public static final UUID serviceUUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID writeUUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID nottiUUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");

    /**
     * 0x180A is the standard Device Information service, and 0x2A29 is its manufacturer name
     * string characteristic.
     */
    public static final UUID V_0_6_service = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID V_0_6_read = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");

    public static final UUID alexService = UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb");
    public static final UUID alexWrirte = UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb");
    public static final UUID alexNotify = UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb");

    /**
     * The entries here and in getProductName are not the same set. For example, "Vanesia" appears
     * here but has no product code there.
     */
    public final static String[] bleName = {"Aogu SCB", "Phoenix NEO", "Ella NEO",
            "Emma NEO", "Alex NEO", "Vick NEO", "Echo NEO",
            "Eden", "Edeny", "Viviana", "Vanesia", "Sam Neo"};

    public static final int REQUEST_LOCATION_PERMISSION = 100; //定位权限消息吗

    public static final int REQUEST_SCAN_PERMISSION = 101; //蓝牙权限消息吗


    /**
     * These are plain static fields shared across the app, with no synchronization.
     */
    public static boolean isRemoteMode = false;
    public static boolean isClickVibration = true;

    /**
     * Any code not listed, such as 0, 13 or 250, returns the literal string "null", not a null
     * reference. Codes 247 to 249 also give "null", even though getCurrentProductMode uses them.
     */
    public static  String getProductName(int i) {
        String s = "null";
        switch (i) {
            case 1:
                s = "Augo SCB";
                break;
            case 2:
                s = "Phoenix NEO";
                break;
            case 3:
                s = "Ella NEO";
                break;
            case 4:
                s = "Emma NEO";
                break;
            case 5:
                s = "Alex NEO";
                break;
            case 6:
                s = "Vick NEO";
                break;
            case 7:
                s = "Echo NEO";
                break;
            case 8:
                s = "Eden";
                break;
            case 9:
                s = "Edeny";
                break;
            case 10:
                s = "Viviana";
                break;
            case 11:
                s = "Sam Neo";
                break;
            case 12:
                s = "S70B";
                break;

            case 254:
                s = "ZW157";
                break;
            case 253:
                s = "SYF05A";
                break;
            case 252:
                s = "SP05";
                break;
            case 251:
                s = "TW05";
                break;

            default:
                s = "null";
        }
        return s;
    }
}
