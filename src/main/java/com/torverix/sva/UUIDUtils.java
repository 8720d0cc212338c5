/*
 * Holds shared static BLE settings and state: UUIDs for GATT services and characteristics, the
 * current product code and product-type flags, the list of known device names, and the payload
 * builder in bleBaseData. The fields are public and mutable, so any class can read or change them.
 * SuctionActivity, for one, builds every mode and stop command through whatever bleBaseData holds
 * at the moment of the call.
 */
package com.torverix.sva;

import android.content.Context;

import com.torverix.sva.bledata.BleBaseData;
import com.torverix.sva.bledata.Ble_0_3_Data;

import java.util.Locale;
import java.util.UUID;

public class UUIDUtils {
    public final static UUID serviceUUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public final static UUID writeUUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public final static UUID nottiUUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    public final static UUID V_0_6_service = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public final static UUID V_0_6_read = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");

    public final static UUID alexService = UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb");
    public final static UUID alexWrirte = UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb");
    public final static UUID alexNotify = UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb");


    public static int productCode = 0;
    public static int Manufacturer = 0;
    public final static String[] bleName = {"Aogu SCB", "Phoenix NEO", "Ella NEO", "Emma NEO", "Alex NEO", "Vick NEO", "Echo NEO", "Eden", "Edeny", "Viviana", "Vanesia", "Sam Neo"};
    public static boolean isBreathProduct = false;//呼吸产品
    public static boolean isHeatProduct = false;//加热产品
    public static boolean isDianJiProduct = false;//电击产品
    public static boolean isPaiDaProduct = false;//拍打产品
    public static boolean isShenSuoProduct = false;//伸缩产品
    public static boolean isSuckProduct = false;//吸吮
    public static boolean isNewDianJiProduct = false;//电击

    /**
     * Starts as a Ble_0_3_Data. The field is not final, so it can be replaced, and callers then
     * get the new instance's payloads.
     */
    public static BleBaseData bleBaseData = new Ble_0_3_Data();


    public final static int REQUEST_PERMISSION_BT = 100;

    /**
     * 获取语言
     */
    public static boolean isZh(Context context) {
        // Reads the language of the current configuration. endsWith("zh") is true for a plain "zh"
        // code.
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        return language.endsWith("zh");
    }

    /*获取当前产品名称*/
    public static String getProductName(int productCode) {
        // Maps codes 1 to 11 to display names. Any other code, including 0 and negatives, comes
        // back as its decimal text, so 12 gives "12".
        switch (productCode) {
            case 1:
                return "Augo SCB";
            case 2:
                return "Phoenix NEO";
            case 3:
                return "Ella NEO";
            case 4:
                return "Emma NEO";
            case 5:
                return "Alex NEO";
            case 6:
                return "Vick NEO";
            case 7:
                return "Echo NEO";
            case 8:
                return "Eden";
            case 9:
                return "Edeny";
            case 10:
                return "Viviana";
            case 11:
                return "Sam Neo";
            default:
                return "" + productCode;
        }
    }
}
