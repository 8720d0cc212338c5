/*
 * Holds the state of one connected BLE toy and derives the command byte arrays used to drive and
 * stop it. Callers fill in the device, name, manufacturer, product code and function mask. They
 * then call setProductVer, which picks per-version start, stop, battery and light templates. After
 * that they call one of the two brand-specific init methods, which classify the product and
 * rebuild the list of stop commands. The init methods read the version, product code, function
 * flags and names, so they must run after those setters. getStarScaleBytes fills a copy of the
 * chosen start template with mode, speed and time.
 */
package com.garnetec.base_ble_library.bean;

import android.bluetooth.BluetoothDevice;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.bean.b2b.ToysInfoBean;
import com.garnetec.base_ble_library.bean.b2b.ToysPointBean;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_ble_library.mapper.ProductCodeMapper;
import com.garnetec.base_ble_library.mapper.ProductInfo;

import java.util.ArrayList;

public class DeviceBean {

    /**
     * Defaults to version 1.0, so a device whose version is never set takes the non-2.0 paths in
     * both init methods.
     */
    private ProductVerEnum productVer = ProductVerEnum.PRODUCT_VER_1_0;

    /**
     * Fixed command templates shared by every instance; the instance fields below point at these
     * arrays rather than copying them, so they must not be written through.
     */
    private static final byte[] STOP_CMD_2_0 = new byte[]{};

    private static final byte[] STOP_VIBRATION = new byte[]{};
    private static final byte[] STOP_HEAT = new byte[]{};
    private static final byte[] STOP_HEAT_6 = new byte[]{};
    private static final byte[] STOP_STRETCH = new byte[]{};
    private static final byte[] STOP_STRETCH_6 = new byte[]{};
    private static final byte[] STOP_SUCK = new byte[]{};
    private static final byte[] STOP_SUCK_6 = new byte[]{};
    private static final byte[] STOP_BEAT = new byte[]{};
    private static final byte[] STOP_BEAT_6 = new byte[]{};
    private static final byte[] STOP_ELECTRIC_6 = new byte[]{};
    private static final byte[] STOP_CMD_SPECIAL_3 = new byte[]{};
    private static final byte[] STOP_VIBRATION_SPECIAL = new byte[]{};
    private static final byte[] STOP_HEAT_1 = new byte[]{};
    private static final byte[] STOP_HEAT_2 = new byte[]{};

    private static final byte[] READ_BATTERY_OLD = new byte[]{};
    private static final byte[] STOP_SUCK_OLD = new byte[]{};
    private static final byte[] STOP_VIBRATION_OLD = new byte[]{};
    private static final byte[] STOP_SPECIAL_OLD = new byte[]{};

    private static final byte[] STAR_SCALE_2_0 = new byte[]{};
    private static final byte[] STOP_MODE_2_0 = new byte[]{};
    private static final byte[] READ_BATTERY_2_0 = new byte[]{};
    private static final byte[] OPEN_LIGHT_2_0 = new byte[]{};
    private static final byte[] CLOSE_LIGHT_2_0 = new byte[]{};

    private static final byte[] STAR_SCALE_0_6 = new byte[]{};
    private static final byte[] STOP_SCALE_0_6 = new byte[]{};
    private static final byte[] STOP_MODE_0_6 = new byte[]{};

    private static final byte[] STOP_SCALE_1_0 = new byte[]{};

    /**
     * Templates currently selected for this device; setProductVer and the init methods reassign
     * them, and any field a branch does not touch keeps its previous value.
     */
    private byte[] stopScaleBytes = new byte[]{};
    private byte[] starScaleBytes = new byte[]{};
    private byte[] stopModeBytes = new byte[]{};
    private byte[] openLightBytes = new byte[]{};
    private byte[] closeLightBytes = new byte[]{};
    /**
     * Default battery query, kept until setProductVer picks the 2.0 template or an init method's
     * name check picks the old one.
     */
    private byte[] readBatteryBytes = new byte[]{85, 0};
    private BluetoothDevice device;
    private int manufacturer;
    private String deviceName;
    private int productCode;
    private int battery;
    /**
     * Commands that stop every output of the device, in the order the matching branch adds them;
     * each init call clears and rebuilds it.
     */
    private final ArrayList<byte[]> stopAllByteList = new ArrayList<>();

    /**
     * Only the matching init method sets its type; the other brand's type stays null or keeps its
     * last value.
     */
    private SVAKOMProductType svakomProductType;
    private BeYourLoverProductType beYourLoverProductType;


    /**
     * Feature flags for version 1.0 products; setFunctionCode sets hasNewElectric, hasHeat,
     * hasBeat, hasStretch and hasSuck from the mask, and initBeYourLoverProductType may change
     * hasHeat for product code 0xF7.
     */
    public boolean PRODUCT_VER_1_0_hasElectric;
    public boolean PRODUCT_VER_1_0_hasNewElectric;
    public boolean PRODUCT_VER_1_0_hasHeat;
    public boolean PRODUCT_VER_1_0_hasBeat;
    public boolean PRODUCT_VER_1_0_hasStretch;
    public boolean PRODUCT_VER_1_0_hasSuck;


    private float firmwareVersion;
    private int subProduct;
    private boolean isV2_Connect;
    private int battery_v2;
    private String uniqueEncoding;

    ///============================================b2b字段===========================
    private ToysInfoBean infoBean;
    private ToysPointBean pointBean;

    public void setInfoBean(ToysInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public ToysInfoBean getInfoBean() {
        return infoBean;
    }

    public void setPointBean(ToysPointBean pointBean) {
        this.pointBean = pointBean;
    }

    public ToysPointBean getPointBean() {
        return pointBean;
    }

    public void setUniqueEncoding(String uniqueEncoding) {
        this.uniqueEncoding = uniqueEncoding;
    }

    public String getUniqueEncoding() {
        return uniqueEncoding;
    }

    public void setBattery_v2(int battery_v2) {
        this.battery_v2 = battery_v2;
    }

    public int getBattery_v2() {
        return battery_v2;
    }

    public boolean isV2_Connect() {
        return isV2_Connect;
    }

    public void setV2_Connect(boolean v2_Connect) {
        isV2_Connect = v2_Connect;
    }

    public void setSubProduct(int subProductCode) {
        this.subProduct = subProductCode;
    }

    public int getSubProduct() {
        return subProduct;
    }

    public BeYourLoverProductType getBeYourLoverProductType() {
        return beYourLoverProductType;
    }

    public SVAKOMProductType getSvakomProductType() {
        return svakomProductType;
    }


    public void setFirmwareVersion(float firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public float getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getBattery() {
        return battery;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }

    public int getProductCode() {
        return productCode;
    }

    public void setManufacturer(int manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Stores the version and swaps in that version's templates. For 0.3 and 0.6 only the start,
     * stop-scale and stop-mode bytes change. For 1.0 only stop-scale changes, using the special
     * stop when manufacturer is 0x26, so setManufacturer must run first. Nothing is reset, so a
     * second call with another version keeps whatever the second branch skips.
     */
    public void setProductVer(ProductVerEnum productVer) {
        this.productVer = productVer;

        if (productVer == ProductVerEnum.PRODUCT_VER_2_0) {
            starScaleBytes = STAR_SCALE_2_0;
            stopScaleBytes = STOP_CMD_2_0;
            stopModeBytes = STOP_MODE_2_0;
            readBatteryBytes = READ_BATTERY_2_0;
            openLightBytes = OPEN_LIGHT_2_0;
            closeLightBytes = CLOSE_LIGHT_2_0;
        } else if (productVer == ProductVerEnum.PRODUCT_VER_0_6 || productVer == ProductVerEnum.PRODUCT_VER_0_3) {
            starScaleBytes = STAR_SCALE_0_6;
            stopScaleBytes = STOP_SCALE_0_6;
            stopModeBytes = STOP_MODE_0_6;

        } else if (productVer == ProductVerEnum.PRODUCT_VER_1_0) {
            if (manufacturer == 0x26) {
                stopScaleBytes = STOP_CMD_SPECIAL_3;
            } else {
                stopScaleBytes = STOP_SCALE_1_0;
            }

        }
    }


    public int getManufacturer() {
        return manufacturer;
    }

    public ProductVerEnum getProductVer() {
        return productVer;
    }

    /**
     * 产品功能0
     *
     * @param productCodeFunction 功能掩码
     *                            0001 	新的划算动作
     *                            0010 	加热
     *                            1000 	击打
     *                            10000 	扩涨
     *                            100000 	缩阴
     */
    public void setFunctionCode(int productCodeFunction) {

        // Reads bits 0, 1, 3, 4 and 5 of the mask; bit 2 is not read. Example: 0x31 (binary
        // 110001) sets hasNewElectric, hasStretch and hasSuck and clears hasHeat and hasBeat.
        PRODUCT_VER_1_0_hasNewElectric = (productCodeFunction & 0x1) == 0x1;
        PRODUCT_VER_1_0_hasHeat = ((productCodeFunction >> 1) & 0x1) == 0x1;
        PRODUCT_VER_1_0_hasBeat = ((productCodeFunction >> 3) & 0x1) == 0x1;
        PRODUCT_VER_1_0_hasStretch = ((productCodeFunction >> 4) & 0x1) == 0x1;
        PRODUCT_VER_1_0_hasSuck = ((productCodeFunction >> 5) & 0x1) == 0x1;
    }

    public byte[] getOpenLightBytes() {
        return openLightBytes;
    }

    public byte[] getCloseLightBytes() {
        return closeLightBytes;
    }

    /**
     * Returns the live list, so a caller's changes stay in this object until the next init call
     * clears it.
     */
    public ArrayList<byte[]> getStopAllByteList() {
        return stopAllByteList;
    }

    public byte[] getStopModeBytes() {
        return stopModeBytes;
    }

    public byte[] getStopScaleBytes() {
        return stopScaleBytes;
    }

    /**
     * Clones the template so the shared array is left untouched, then writes mode at index 5,
     * speed at index 2 and time at index 4; each int keeps only its low 8 bits, so speed 300
     * becomes 44.
     */
    public byte[] getStarScaleBytes(int mod, int speed, int time) {

        byte[] bytes = starScaleBytes.clone();
        bytes[5] = (byte) mod;
        bytes[2] = (byte) speed;
        bytes[4] = (byte) time;

        return bytes;
    }

    public byte[] getReadBatteryBytes() {
        return readBatteryBytes;
    }

    /**
     * Classifies the product by testing rules in a fixed order; the first match sets the type,
     * fills the stop list and returns.
     */
    public void initBeYourLoverProductType() {
        stopAllByteList.clear();

        // A device-name match marks an old-protocol suction device and swaps in the old battery
        // query, ahead of any version or product-code rule.
        if (deviceName != null && deviceName.equalsIgnoreCase("")) {
            this.beYourLoverProductType = BeYourLoverProductType.SUCK;
            this.readBatteryBytes = READ_BATTERY_OLD;
            stopAllByteList.add(STOP_SUCK_OLD);
            stopAllByteList.add(STOP_VIBRATION_OLD);
            return;
        }

        // Version 2.0 takes its type from ProductCodeMapper and adds the heat stop only when the
        // mapped info exists and reports heat support; a null info leaves only the 2.0 stop.
        if (productVer == ProductVerEnum.PRODUCT_VER_2_0) {
            this.beYourLoverProductType = ProductCodeMapper.getBeYourLoverProductType(productCode);

            stopAllByteList.add(STOP_CMD_2_0);
            ProductInfo productInfo = ProductCodeMapper.getProductInfo(productCode);
            if (productInfo != null && productInfo.isSupperHeat()) {
                stopAllByteList.add(STOP_HEAT);
            }
            return;
        }

        // This rule must come before the general beat rule: 0xF1 with both suck and beat is
        // VX603A, while 0xF1 with beat but no suck falls through to AU11.
        if (productCode == 0xf1 && PRODUCT_VER_1_0_hasSuck && PRODUCT_VER_1_0_hasBeat) {
            this.beYourLoverProductType = BeYourLoverProductType.VX603A;
            stopAllByteList.add(STOP_BEAT);
            stopAllByteList.add(STOP_SUCK);
            stopAllByteList.add(STOP_VIBRATION);
            return;
        }
        // Matches any product code with the beat flag, so every later rule only sees devices
        // without it.
        if (PRODUCT_VER_1_0_hasBeat) {
            this.beYourLoverProductType = BeYourLoverProductType.AU11;
            stopAllByteList.add(STOP_BEAT);
            stopAllByteList.add(STOP_VIBRATION);
            return;
        }
        if (productCode == 0xFE && PRODUCT_VER_1_0_hasSuck) {
            this.beYourLoverProductType = BeYourLoverProductType.ZWSUCK;
            stopAllByteList.add(STOP_SUCK);
            stopAllByteList.add(STOP_VIBRATION);
            return;
        }
        if (productCode == 0xFD) {
            this.beYourLoverProductType = BeYourLoverProductType.SYF05A;
            stopAllByteList.add(STOP_VIBRATION);
            return;
        }
        // Codes 0xFC and 0xFA with stretch share one stop list; the name test only picks which of
        // the two types is reported.
        if ((productCode == 0xFC || productCode == 0xFA) && PRODUCT_VER_1_0_hasStretch) {
            if (deviceName != null && deviceName.contentEquals("")) {
                this.beYourLoverProductType = BeYourLoverProductType.MF414A;
            } else {
                this.beYourLoverProductType = BeYourLoverProductType.SP05A;
            }
            stopAllByteList.add(STOP_STRETCH);
            stopAllByteList.add(STOP_VIBRATION);
            return;
        }
        if (productCode == 0xFB && PRODUCT_VER_1_0_hasSuck) {
            this.beYourLoverProductType = BeYourLoverProductType.TW05A;
            stopAllByteList.add(STOP_SUCK);
            stopAllByteList.add(STOP_VIBRATION);
            return;
        }
        // The Bluetooth name refines 0xF7: one name clears hasHeat, two others set it and report
        // SX218A, and any other name keeps ZW156 with the flag from the mask.
        if (productCode == 0xF7 && PRODUCT_VER_1_0_hasSuck) {
            this.beYourLoverProductType = BeYourLoverProductType.ZW156;
            if (device != null && device.getName() != null) {
                String name = this.device.getName();
                if (name.contentEquals("")) {
                    PRODUCT_VER_1_0_hasHeat = false;
                } else if (name.contentEquals("") || name.contentEquals("")) {
                    PRODUCT_VER_1_0_hasHeat = true;
                    this.beYourLoverProductType = BeYourLoverProductType.SX218A;
                }
            }

            // Every 0xF7 variant gets this same stop list, whichever type the name picked.
            stopAllByteList.add(STOP_SUCK_6);
            stopAllByteList.add(STOP_VIBRATION);
            return;
        }
        if (productCode == 0xf4) {
            this.beYourLoverProductType = BeYourLoverProductType.SC015A;
            stopAllByteList.add(STOP_VIBRATION);
            stopAllByteList.add(STOP_CMD_SPECIAL_3);
            return;
        }
        // TL278B also replaces stopScaleBytes with the special stop, so later getStopScaleBytes
        // calls return that stop as well.
        if (productCode == 0xF0 && PRODUCT_VER_1_0_hasStretch && PRODUCT_VER_1_0_hasSuck) {
            this.beYourLoverProductType = BeYourLoverProductType.TL278B;
            this.stopScaleBytes = STOP_CMD_SPECIAL_3;
            stopAllByteList.add(STOP_VIBRATION);
            stopAllByteList.add(STOP_STRETCH_6);
            stopAllByteList.add(STOP_SUCK_6);
            stopAllByteList.add(STOP_HEAT_6);
            stopAllByteList.add(STOP_BEAT_6);
            stopAllByteList.add(STOP_ELECTRIC_6);
            stopAllByteList.add(STOP_HEAT_1);
            stopAllByteList.add(STOP_HEAT_2);
            return;
        }

        // Reached only after every code-specific rule has failed; the heat flag alone then selects
        // AutoHeat.
        if (PRODUCT_VER_1_0_hasHeat) {
            this.beYourLoverProductType = BeYourLoverProductType.AutoHeat;
            stopAllByteList.add(STOP_VIBRATION);
            return;
        }


        // Fallback type; a name match also sets touch point travel to 1 on the shared BleManager
        // instance, which is state outside this object.
        this.beYourLoverProductType = BeYourLoverProductType.AUTO;

        if (device.getName() != null && device.getName().equalsIgnoreCase("")) {
            BleManager.getInstance().setTouchPointTravel(1);
        }


        stopAllByteList.add(STOP_CMD_SPECIAL_3);
        stopAllByteList.add(STOP_VIBRATION);
    }

    /**
     * Applies the same first-match classification for the other brand. Unlike the other init, the
     * stop-scale bytes chosen by setProductVer head the list for every rule after the two old-name
     * checks. The new-electric flag is tested before the version, so it wins for any version.
     */
    public void initSVAKOMProductType() {
        stopAllByteList.clear();
        if (deviceName != null) {
            if (deviceName.equalsIgnoreCase("")) {
                this.svakomProductType = SVAKOMProductType.SUCK;
                this.readBatteryBytes = READ_BATTERY_OLD;
                stopAllByteList.add(STOP_SUCK_OLD);
                stopAllByteList.add(STOP_VIBRATION_OLD);
                return;
            } else if (deviceName.equalsIgnoreCase("")) {
                this.svakomProductType = SVAKOMProductType.ALEX_NEO;
                this.readBatteryBytes = READ_BATTERY_OLD;
                stopAllByteList.add(STOP_SPECIAL_OLD);
                return;
            }

        }
        // Read now, so a later stopScaleBytes change in the TL278B rule does not reach this entry.
        stopAllByteList.add(getStopScaleBytes());

        if (PRODUCT_VER_1_0_hasNewElectric) {
            this.svakomProductType = SVAKOMProductType.Electric;
            stopAllByteList.add(STOP_ELECTRIC_6);
            stopAllByteList.add(STOP_VIBRATION_SPECIAL);
            return;
        }
        if (productVer == ProductVerEnum.PRODUCT_VER_1_0) {

            if (productCode == 0xf1 && PRODUCT_VER_1_0_hasSuck && PRODUCT_VER_1_0_hasBeat) {
                this.svakomProductType = SVAKOMProductType.HA252A;
                stopAllByteList.add(STOP_BEAT_6);
                stopAllByteList.add(STOP_SUCK_6);
                stopAllByteList.add(STOP_VIBRATION);
                return;
            }
            if (PRODUCT_VER_1_0_hasBeat) {
                this.svakomProductType = SVAKOMProductType.AU11;
                stopAllByteList.add(STOP_BEAT_6);
                stopAllByteList.add(STOP_VIBRATION);
                return;
            }
            if (productCode == 0xc) {
                this.svakomProductType = SVAKOMProductType.S70B;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
                return;
            }
            if (productCode == 0xFE && PRODUCT_VER_1_0_hasSuck) {
                this.svakomProductType = SVAKOMProductType.ZWSUCK;
                stopAllByteList.add(STOP_SUCK_6);
                stopAllByteList.add(STOP_VIBRATION);
                return;
            }
            if (productCode == 0xFD) {
                this.svakomProductType = SVAKOMProductType.SYF05A;
                stopAllByteList.add(STOP_VIBRATION);
                return;
            }
            if (productCode == 0xFC && PRODUCT_VER_1_0_hasStretch) {
                this.svakomProductType = SVAKOMProductType.SP05A;
                stopAllByteList.add(STOP_STRETCH);
                stopAllByteList.add(STOP_VIBRATION);
                return;
            }
            if (productCode == 0xFB && PRODUCT_VER_1_0_hasSuck) {
                this.svakomProductType = SVAKOMProductType.TW05A;
                stopAllByteList.add(STOP_SUCK_6);
                stopAllByteList.add(STOP_VIBRATION);
                return;
            }
            if (productCode == 0xF8 && PRODUCT_VER_1_0_hasStretch) {
                this.svakomProductType = SVAKOMProductType.ALEX_NEO_2;
                stopAllByteList.add(STOP_VIBRATION);
                return;
            }
            if (productCode == 0xF9 && PRODUCT_VER_1_0_hasStretch && PRODUCT_VER_1_0_hasHeat) {
                this.svakomProductType = SVAKOMProductType.HANNES_NEO;
                stopAllByteList.add(STOP_VIBRATION);
                return;
            }
            // ZW156 without heat keeps only the stop-scale entry added earlier.
            if (productCode == 0xF7 && PRODUCT_VER_1_0_hasSuck) {
                this.svakomProductType = SVAKOMProductType.ZW156;
                if (PRODUCT_VER_1_0_hasHeat) {
                    stopAllByteList.add(STOP_VIBRATION);
                }
                return;
            }
            if (productCode == 0xf4) {
                this.svakomProductType = SVAKOMProductType.SC015A;
                if (PRODUCT_VER_1_0_hasHeat) {
                    // Index 0 puts the heat stop ahead of the stop-scale entry already in the
                    // list, so it comes first.
                    stopAllByteList.add(0, STOP_HEAT_6);
                }
                stopAllByteList.add(STOP_VIBRATION);
                stopAllByteList.add(STOP_CMD_SPECIAL_3);
                return;
            }
            // 0xFA reaches only this late rule, yet ends with the same type and list as 0xFC.
            if (productCode == 0xFA && PRODUCT_VER_1_0_hasStretch) {
                this.svakomProductType = SVAKOMProductType.SP05A;
                stopAllByteList.add(STOP_STRETCH);
                stopAllByteList.add(STOP_VIBRATION);
                return;
            }
            if (productCode == 0xee) {
                this.svakomProductType = SVAKOMProductType.SA296A;
                stopAllByteList.add(STOP_VIBRATION);
                stopAllByteList.add(STOP_STRETCH_6);
                return;
            }
            if (productCode == 0xed && PRODUCT_VER_1_0_hasStretch) {
                this.svakomProductType = SVAKOMProductType.MoraNeo;
                stopAllByteList.add(STOP_SUCK_6);
                stopAllByteList.add(STOP_VIBRATION);
                return;
            }
            if (productCode == 0xec && PRODUCT_VER_1_0_hasStretch) {
                this.svakomProductType = SVAKOMProductType.TrystaNeo;
                stopAllByteList.add(STOP_SUCK_6);
                stopAllByteList.add(STOP_VIBRATION);
                return;
            }
            // Unlike the other brand's TL278B rule, this one adds the plain stretch stop rather
            // than the 6 variant.
            if (productCode == 0xf0 && PRODUCT_VER_1_0_hasStretch && PRODUCT_VER_1_0_hasSuck) {
                this.svakomProductType = SVAKOMProductType.TL278B;
                this.stopScaleBytes = STOP_CMD_SPECIAL_3;
                stopAllByteList.add(STOP_VIBRATION);
                stopAllByteList.add(STOP_STRETCH);
                stopAllByteList.add(STOP_SUCK_6);
                stopAllByteList.add(STOP_HEAT_6);
                stopAllByteList.add(STOP_BEAT_6);
                stopAllByteList.add(STOP_ELECTRIC_6);
                stopAllByteList.add(STOP_HEAT_1);
                stopAllByteList.add(STOP_HEAT_2);

                return;
            }
            this.svakomProductType = SVAKOMProductType.AUTO;
            stopAllByteList.add(STOP_VIBRATION);

        } else if (productVer == ProductVerEnum.PRODUCT_VER_2_0) {
            this.svakomProductType = ProductCodeMapper.getSVAKOMProductType(productCode);
            stopAllByteList.add(STOP_CMD_2_0);
            // Codes 5 and 7 never get the heat stop, and SystemStaticValue.isB2BSVAKOMMode being
            // true also suppresses it.
            if (productCode != 5 && productCode != 7) {
                ProductInfo productInfo = ProductCodeMapper.getProductInfo(productCode);
                if (productInfo != null && productInfo.isSupperHeat()) {
                    if (!SystemStaticValue.isB2BSVAKOMMode) {
                        stopAllByteList.add(STOP_HEAT);
                    }

                }
            }
        } else {
            // Versions 0.3 and 0.6 reach this branch and are always reported as AUTO.
            this.svakomProductType = SVAKOMProductType.AUTO;
            stopAllByteList.add(STOP_VIBRATION_SPECIAL);
            stopAllByteList.add(STOP_CMD_SPECIAL_3);
        }
    }
}
