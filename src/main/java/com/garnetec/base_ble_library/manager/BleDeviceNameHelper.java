/*
 * Turns BLE device identifiers into names for display. A fixed map renames a few advertised names,
 * and a switch turns a numeric product id into a model name, with a fallback chosen by app mode. A
 * stored list supplies user-chosen names, matched by device address with its colons removed. Pairs
 * of product and sub-product codes add a second model label to a device's name. The methods are
 * static and independent of each other. The rename map is the only shared state, and
 * refreshSubDeviceName writes its result into the DeviceBean it is given instead of returning it.
 */
package com.garnetec.base_ble_library.manager;

import android.bluetooth.BluetoothDevice;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.bean.CustomNameBean;
import com.garnetec.base_ble_library.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BleDeviceNameHelper {
    /**
     * Maps an advertised Bluetooth name to a display name. It is filled once by the static block
     * at class load, and nothing shown here writes to it afterwards.
     */
    private static final Map<String,String> DEVICE_NAME_MAP  = new HashMap<>();
    static {
        DEVICE_NAME_MAP.put("Aogu SCB","Ella");
        DEVICE_NAME_MAP.put("QH-SJ007A","Winni 2");
        DEVICE_NAME_MAP.put("XCM-175-BT","DT250A");
    }

    /**
     * Returns the mapped display name, or the argument itself when no entry exists, so unknown
     * names pass through unchanged. A null name comes back as null, because no entry has a null
     * key.
     */
    public static String getDeviceNameMap(String deviceName){
        return DEVICE_NAME_MAP.getOrDefault(deviceName,deviceName);
    }

    /**
     * A listed id returns its fixed model name directly. Only an id missing from the switch
     * reaches the mode flags below, so a listed id gives the same name in every app mode.
     */
    public static String getProductName(int productId){
        switch (productId){
            case 0x01: return "Augo SCB";
            case 0x02: return "Phoenix NEO";
            case 0x03: return "Ella NEO";
            case 0x04: return "Emma NEO";
            case 0x05: return "Alex NEO";
            case 0x06: return "Vick NEO";
            case 0x07: return "Echo NEO";
            case 0x08: return "Eden";
            case 0x09: return "Edeny";
            case 0x0A: return "Viviana";
            case 0x0B: return "Sam Neo";
            case 0x0C: return "S70B";
            case 0xF5: return "RV001A";
            case 0xF6: return "SCB-02E";
            case 0xF7: return "Hannes Neo";
            case 0xF8: return "Alex NEO 2";
            case 0xFA: return "SF028B";
            case 0xFB: return "TW05";
            case 0xFC: return "SP05";
            case 0xFD: return "SYF05A";
            case 0xFE: return "ZW157";
        }
        // For unlisted ids, the first SystemStaticValue flag that is set picks the label, tested
        // in this order. With no flag set the result is "Unknown": for example, id 0x20 returns
        // "Unknown" when all three flags are false.
        if(SystemStaticValue.isSvakomMode||SystemStaticValue.isB2BSVAKOMMode){
            return "SVAKOM";
        }else if(SystemStaticValue.isBeYourLoverMode){
            return "BeYourLover";
        }
        return "Unknown";
    }

    /**
     * Returns the custom name of the first bean whose toy id equals the device address with its
     * colons removed. It returns null when the list is empty or nothing matches, and the list must
     * not be null. For example, a six-byte address written as six colon-separated hex pairs is
     * compared as its twelve hex digits run together.
     */
    public static String initCustomDeviceName(BluetoothDevice vBluetoothDevice, ArrayList<CustomNameBean> customNameList) {
        // Returning early here also skips reading the device address when there is nothing to
        // compare it against.
        if (customNameList.isEmpty()) {
            return null;
        }
        String vDeviceAddress = vBluetoothDevice.getAddress().replaceAll(":", "");
        for (CustomNameBean bean : customNameList) {
            // The match is exact and case-sensitive, so stored toy ids must use the same letter
            // case that getAddress returns.
            if (bean.getToyId().contentEquals(vDeviceAddress)) {
                return bean.getCustomName();
            }
        }
        return null;
    }

    /**
     * Appends a sub-product label to the bean's name when the product code belongs to one of the
     * listed multi-part models and the sub code is not excluded for that model. The new name is
     * the Bluetooth name, a plus sign, then getSubName(sub). Product codes that are not listed
     * leave the name untouched. For example, product 0x0c with sub 0x0d keeps the plain name,
     * while product 0x0c with sub 0x42 becomes the device name plus "+" plus the label for 0x42.
     */
    public static void refreshSubDeviceName(DeviceBean item) {
        // Without a BluetoothDevice there is no base name to build from, so the bean is left as it
        // is.
        if (item == null || item.getDevice() == null) {
            return;
        }
        // The base is the device's own name, not the bean's current display name, so calling this
        // again rebuilds the same string instead of stacking a second suffix.
        String deviceName = item.getDevice().getName();
        int vDevideceId = item.getProductCode();
        int vSubDevideceId = item.getSubProduct();
        // Most models below are split pairs. A sub code equal to the other code of the same pair
        // is skipped. Any other sub code gets its label appended, including a sub code equal to
        // the product code itself, e.g. product 0x0c with sub 0x0c.
        switch (vDevideceId){
            /**HC352A*/
            case 0x0c:
                if (vSubDevideceId == 0x0d) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            case 0x0d:
                if (vSubDevideceId == 0x0c) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            /**CL279B*/
            case 0x5b:
                if (vSubDevideceId == 0x5c) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            case 0x5c:
                if (vSubDevideceId == 0x5b) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            /**VA617A*/
            case 0x3E:
                if (vSubDevideceId == 0x3F) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            case 0x3F:
                if (vSubDevideceId == 0x3E) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            /**SP570A*/
            case 0x26:
                if (vSubDevideceId == 0x27) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            case 0x27:
                if (vSubDevideceId == 0x26) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            /**SXM07A*/
            case 0x50:
                if (vSubDevideceId == 0x51) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            case 0x51:
                if (vSubDevideceId == 0x50) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            /**SX140A*/
            case 0x42:
            // Here both codes share one branch, so a sub code equal to either one is skipped,
            // including the product's own code. This differs from the split pairs, where a sub
            // code equal to the product code is appended.
            case 0x43:
                if (vSubDevideceId == 0x42 || vSubDevideceId == 0x43) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            /**QL169C*/
            case 0x69:
                if (vSubDevideceId == 0x6A) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            case 0x6A:
                if (vSubDevideceId == 0x69) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            // QL169D
            case 0x92:
                if (vSubDevideceId == 0x93) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            case 0x93:
                if (vSubDevideceId == 0x92) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            // QL169E
            case 0x94:
                if (vSubDevideceId == 0x95) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            case 0x95:
                if (vSubDevideceId == 0x94) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            //ST746A
            case 0x10E:
                if (vSubDevideceId == 0x10F) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            case 0x10F:
                if (vSubDevideceId == 0x10E) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            // SL278B
            case 0x6b:
                if (vSubDevideceId == 0x6c) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            case 0x6c:
                if (vSubDevideceId == 0x6b) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            // SL278F
            case 0x6e:
                if (vSubDevideceId == 0x6f) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            case 0x6f:
                if (vSubDevideceId == 0x6e) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            // TL278B
            case  0x112:
            case  0x113:
                if (vSubDevideceId == 0x113 || vSubDevideceId == 0x112) {
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            // CA755B
            case  0x13c:
                if(vSubDevideceId == 0x13d){
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            case  0x13d:
                if(vSubDevideceId == 0x13c){
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;

            /**ZX257A*/
            case  0x35:
                if(vSubDevideceId == 0x36){
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            case  0x36:
                if(vSubDevideceId == 0x35){
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            // these always get the sub device name appended
            case  0x135:
            case  0x91:
            case  0x79:
                // A sub code that getSubName does not know yields an empty label, so the name ends
                // with a bare plus sign. For example, product 0x79 with sub 0 gives the device
                // name followed by "+".
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            // SL278K
            case  0x80:
            case  0x81:
                if(vSubDevideceId == 0x81 || vSubDevideceId == 0x80){
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            // SX012B
            case  0x5d:
                if(vSubDevideceId == 0x5e){
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            case  0x5e:
                if(vSubDevideceId == 0x5d){
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            // SL278H
            case  0x64:
                if(vSubDevideceId == 0x65){
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            case  0x65:
                if(vSubDevideceId == 0x64){
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            // SX014A
            case  0x13e:
            case  0x13f:
                if(vSubDevideceId == 0x13e || vSubDevideceId == 0x13f){
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
            // SL278U
            case  0x148:
            case  0x149:
                if(vSubDevideceId == 0x148 || vSubDevideceId == 0x149){
                    break;
                }
                item.setDeviceName(deviceName + "+" + getSubName(vSubDevideceId));
                break;
        }
    }

    /**
     * Maps a product or sub-product code to its model label. Both codes of a pair return the same
     * label, so the label names the model, not which code was reported. Any code outside the table
     * returns an empty string, never null.
     */
    public static String getSubName(int id){
        switch (id){
            case 0x0c:
            case 0x0d:
                return "HC352A";
            case 0x26:
            case 0x27:
                return "SP570A";
            case 0x35:
            case 0x36:
                return "ZX257A";
            case 0x3E:
            case 0x3F:
                return "VA617A";
            case 0x42:
            case 0x43:
                return "SX140A";
            case 0x50:
            case 0x51:
                return "SXM07A";
            case 0x5b:
            case 0x5c:
                return "CL279B";
            case 0x5D:
            case 0x5E:
                return "SX012B";
            case 0x64:
            case 0x65:
                return "SL278H";
            case 0x69:
            case 0x6A:
                return "QL169C";
            case 0x6B:
            case 0x6C:
                return "SL278B";
            case 0x6E:
            case 0x6F:
                return "SL278F";
            case 0x79:
                return "SL278J";
            case 0x80:
            case 0x81:
                return "SL278K";
            case 0x91:
                return "SL278I";
            case 0x92:
            case 0x93:
                return "QL169D";
            case 0x94:
            case 0x95:
                return "QL169E";
            case 0x10E:
            case 0x10F:
                return "ST746A";
            case 0x112:
            case 0x113:
                return "TL278B";
            case 0x135:
                return "TL278J";
            case 0x13C:
            case 0x13D:
                return "CA755B";
            case 0x13E:
            case 0x13F:
                return "SX014A";
            case 0x148:
            case 0x149:
                return "SL278U";
        }
        return "";
    }
}
