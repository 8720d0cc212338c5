/*
 * Holds the state of one connected Bluetooth device and, from the identity values the device
 * reports, picks a product type, the play modes to offer, and the commands that stop every
 * function. Callers fill in the version, manufacturer, product code, function code, name and
 * BluetoothDevice through the setters, then call one of the two init methods. Each init method
 * reads those fields, clears the shared playBeans and stopAllByteList, and refills them in place.
 * setProductVer also swaps the command arrays the getters return, and its 1.0 case reads
 * manufacturer, so manufacturer must be set before the version. The init methods read productVer,
 * productCode and the capability flags from setFunctionCode, so those setters must run before
 * either init call; running init again after a change rebuilds both lists from scratch.
 */
package com.garnetec.base_library.connect.bean;

import android.bluetooth.BluetoothDevice;

import com.garnetec.base_library.base.BaseApplication;
import com.garnetec.base_library.connect.tools.SystemTools;
import com.garnetec.base_library.home.PlayBean;

import java.util.ArrayList;

public class DeviceBean {

    /**
     * 产品版本
     */
    private ProductVerEnum productVer = ProductVerEnum.PRODUCT_VER_1_0;
    /**
     * 电池电量
     */
    private int battery;
    /**
     * 厂商码
     */
    private int manufacturer;
    /**
     * 产品码
     */
    private int productCode;
    /**
     * 功能码
     */
    public boolean hasNewElectric;
    /**
     * Set from bit 1 by setFunctionCode; the hardware-protocol init may overwrite it for product
     * code 0xf7 based on the Bluetooth name, so after init it can differ from the reported bit.
     */
    public boolean hasHeat;
    /**
     * Set from bit 3 of the function code; both init methods test it early, ahead of most
     * product-code checks.
     */
    public boolean hasBeat;
    /**
     * Set from bit 4 of the function code.
     */
    public boolean hasStretch;
    /**
     * Set from bit 5 of the function code.
     */
    public boolean hasSuck;
    public boolean hasElectric;

    /**
     * 固件版本
     */
    private float firmwareVersion;
    /**
     * 设备名称
     */
    private String deviceName;
    /**
     * 查询电池电量
     */
    private byte[] readBatteryBytes = new byte[]{(byte) 0x55, (byte) 0x00};
    /**
     * 停止收缩
     */
    private byte[] stopScaleBytes = new byte[]{};
    /**
     * 启动收缩
     */
    private byte[] starScaleBytes = new byte[]{};
    /**
     * 停止震动
     */
    private byte[] stopModeBytes = new byte[]{};
    /**
     * 打开指示灯
     */
    private byte[] openLightBytes = new byte[]{};
    /**
     * 关闭指示灯
     */
    private byte[] closeLightBytes = new byte[]{};
    /**
     * 使用硬件协议的设备的硬件型号
     */
    private BeYourLoverProductType beYourLoverProductType;
    /**
     * 使用自定义协议的设备的产品型号
     */
    private SVAKOMProductType svakomProductType;
    /**
     * 停止全部功能的指令列表
     */
    private final ArrayList<byte[]> stopAllByteList = new ArrayList<>();
    /**
     * 播放器列表
     */
    private final ArrayList<PlayBean> playBeans = new ArrayList<>();
    /**
     * 蓝牙设备
     */
    private BluetoothDevice device;
    /**
     * 硬件唯一编码
     */
    private String uniqueEncoding;
    /**
     * 2.0硬件电池电量
     */
    private int battery_v2;
    /**
     * v2 硬件是否连接
     */
    private boolean isV2_Connect;
    /**
     * OTA升级方式
     */
    private int OTA_Mode;

    public void setUniqueEncoding(String uniqueEncoding) {
        this.uniqueEncoding = uniqueEncoding;
    }

    public String getUniqueEncoding() {
        return uniqueEncoding;
    }

    /**
     * Returns 0 (the int default) unless the custom-protocol init matched product code 0x0b under
     * version 2.0, which sets it to 1.
     */
    public int getOTA_Mode() {
        return OTA_Mode;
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

    /**
     * The stored device is read by the hardware-protocol init for product code 0xf7, where its
     * advertised name can change the type and the heat flag, so set it before that init call.
     */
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

    /**
     * setProductVer reads this value when it runs, so call this setter first for the 1.0 command
     * choice to see the right manufacturer.
     */
    public void setManufacturer(int manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Both init methods compare this name before anything else. A null name skips those checks
     * instead of throwing.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Besides storing the version, this swaps in version-specific command arrays. Fields not named
     * in a branch keep the arrays they already held, so setting 2.0 and then 1.0 leaves the 2.0
     * battery, light and stop-mode arrays in place, and only stopScaleBytes is replaced.
     */
    public void setProductVer(ProductVerEnum productVer) {
        this.productVer = productVer;
        if (productVer == ProductVerEnum.PRODUCT_VER_2_0) {
            //2.0版本替换停止震动，停止收缩，启动收缩，读取电池，打开，关闭指示灯指令
            starScaleBytes = new byte[]{};
            stopScaleBytes = new byte[]{};
            stopModeBytes = new byte[]{};
            readBatteryBytes = new byte[]{};
            openLightBytes = new byte[]{};
            closeLightBytes = new byte[]{};
        } else if (productVer == ProductVerEnum.PRODUCT_VER_0_6 || productVer == ProductVerEnum.PRODUCT_VER_0_3) {
            //0.3和 0.6版本替换收缩和停止震动指令
            starScaleBytes = new byte[]{};
            stopScaleBytes = new byte[]{};
            stopModeBytes = new byte[]{};
        } else if (productVer == ProductVerEnum.PRODUCT_VER_1_0) {
            // The manufacturer field is read at this moment; in either case, only stopScaleBytes
            // changes for version 1.0.
            if (manufacturer == 38) {
                stopScaleBytes = new byte[]{};
            } else {
                stopScaleBytes = new byte[]{};
            }
        }
    }

    public ProductVerEnum getProductVer() {
        return productVer;
    }

    public int getManufacturer() {
        return manufacturer;
    }

    /**
     * Each call overwrites all five flags from one integer; bit 2 and bits above 5 are ignored.
     * Example: 0x3A is binary 111010, giving hasNewElectric false, hasHeat true, hasBeat true,
     * hasStretch true and hasSuck true.
     */
    public void setFunctionCode(int functionCode) {
        // The shift binds tighter than &, so each test below is (functionCode >> n) & 1, a single
        // bit compared with 1.
        this.hasNewElectric = (functionCode & 1) == 1;//新版电击
        this.hasHeat = (functionCode >> 1 & 1) == 1;//升温
        this.hasBeat = (functionCode >> 3 & 1) == 1;//冲击
        this.hasStretch = (functionCode >> 4 & 1) == 1;//伸缩
        this.hasSuck = (functionCode >> 5 & 1) == 1;//吸吮
    }


    /**
     * Only the 2.0 branch of setProductVer replaces this array.
     */
    public byte[] getOpenLightBytes() {
        return openLightBytes;
    }

    public byte[] getCloseLightBytes() {
        return closeLightBytes;
    }

    /**
     * Returns the live list that the init methods clear and refill. It is empty until an init call
     * has run. Depending on the type, it then holds from zero to four entries.
     */
    public ArrayList<byte[]> getStopAllByteList() {
        return stopAllByteList;
    }

    /**
     * setProductVer replaces this array for versions 0.3, 0.6 and 2.0; version 1.0 keeps the
     * initial array.
     */
    public byte[] getStopModeBytes() {
        return stopModeBytes;
    }

    public byte[] getStopScaleBytes() {
        return stopScaleBytes;
    }

    /**
     * Returns the field's own array rather than a new one, so a caller still holding an earlier
     * result sees its contents change on the next call.
     */
    public byte[] getStarScaleBytes(int scale) {
        // The cast keeps only the low eight bits, so scale 200 is stored as -56 and 256 as 0. The
        // array needs at least six elements for index 5 to exist.
        starScaleBytes[5] = (byte) scale;
        return starScaleBytes;
    }

    /**
     * Starts as the two-byte default. It is replaced by setProductVer for 2.0, and by the
     * name-match early returns in either init method.
     */
    public byte[] getReadBatteryBytes() {
        return readBatteryBytes;
    }

    /**
     * Returns the same list instance across init calls. The order of its entries is the order in
     * which the chosen init branch added or inserted them.
     */
    public ArrayList<PlayBean> getPlayBeans() {
        return playBeans;
    }

    /**
     * Classifies a device that uses the hardware protocol. It sets the product type, the play
     * modes and the stop commands from the name, version, product code and capability flags. Those
     * fields must be set before this call.
     */
    public void initBeYourLoverProductType() {
        // Both lists are cleared first, so a repeated call does not append to the entries of an
        // earlier classification. Holders of the lists see the new contents, because the same
        // instances are reused.
        stopAllByteList.clear();
        playBeans.clear();

        // The name match is checked before the version and the codes, and it returns early. Such a
        // device gets only auto and remote modes plus its own battery query, whatever its product
        // code is.
        if (deviceName != null && deviceName.equalsIgnoreCase("")) {
            beYourLoverProductType = BeYourLoverProductType.SUCK;
            readBatteryBytes = new byte[]{};
            playBeans.add(PlayBean.getAutoBean());
            playBeans.add(PlayBean.getRemoteBean());
            stopAllByteList.add(new byte[]{});
            stopAllByteList.add(new byte[]{});
            return;
        }
        // For 2.0 hardware the mode list is built first, and the product code only inserts entries
        // at fixed positions. A code matching no branch keeps beYourLoverProductType as it was
        // (null on a new object) and leaves stopAllByteList empty.
        if (productVer == ProductVerEnum.PRODUCT_VER_2_0) {
            playBeans.add(PlayBean.getFreeBean());
            playBeans.add(PlayBean.getAutoBean());
            // With this app-wide flag set, custom mode sits at index 2, between auto and music.
            if (BaseApplication.isBeYourLoverMode) {

                playBeans.add(PlayBean.getCustomBean());
            }
            playBeans.add(PlayBean.getMusicBean());
            playBeans.add(PlayBean.getSoundBean());
            playBeans.add(PlayBean.getRemoteBean());
            // Under 2.0 only codes 0x1a, 0x0f, 0x32, 0x33 and 0x3a are matched, each adding one or
            // two stop commands.
            if (productCode == 0x1a) {
                beYourLoverProductType = BeYourLoverProductType.CX492B;
                if (BaseApplication.isLiWuMaoMode) {
                    // Inserting at index 2 relies on free and auto already being at 0 and 1; music
                    // and every later entry move down one slot.
                    playBeans.add(2, PlayBean.getCustomBean());
                }
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x0f) {
                beYourLoverProductType = BeYourLoverProductType.VX586BV2;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x32) {
                beYourLoverProductType = BeYourLoverProductType.VA617A_S;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x33) {
                beYourLoverProductType = BeYourLoverProductType.VA617A_V;
                if (BaseApplication.isLiWuMaoMode) {
                    playBeans.add(2, PlayBean.getCustomBean());
                }
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x3a) {
                beYourLoverProductType = BeYourLoverProductType.CA594B;
                if (BaseApplication.isLiWuMaoMode) {
                    playBeans.add(2, PlayBean.getCustomBean());
                }
                // Pressure mode lands at index 4. With isBeYourLoverMode off and isLiWuMaoMode on,
                // the list becomes free, auto, custom, music, pressure, sound, remote. With both
                // flags off it becomes free, auto, music, sound, pressure, remote.
                playBeans.add(4, PlayBean.getPressureBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            }
        } else {
            // Branch order matters for non-2.0 hardware. This branch needs code 0xF1 plus the suck
            // and beat bits, and the next branch takes any remaining device with the beat bit. So
            // a 0xF0 device reporting beat, stretch and suck is classified by the hasBeat branch,
            // not by the 0xF0 branch further down.
            if (productCode == 0xF1 && hasSuck && hasBeat) {
                beYourLoverProductType = BeYourLoverProductType.VX603A;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                // Heat mode is added only when bit 1 of the function code was set, and it goes
                // between auto and music.
                if (hasHeat) {
                    playBeans.add(PlayBean.getHeatBean());
                }
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (hasBeat) {
                beYourLoverProductType = BeYourLoverProductType.AU11;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xFE && hasSuck) {
                beYourLoverProductType = BeYourLoverProductType.ZWSUCK;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xfd) {
                beYourLoverProductType = BeYourLoverProductType.SYF05A;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
            } else if ((productCode == 0xfc || productCode == 0xfa) && hasStretch) {
                // Codes 0xfc and 0xfa share this branch. The stored device name picks between the
                // two types, while the mode and stop lists are identical.
                if (deviceName != null && deviceName.contentEquals("")) {
                    beYourLoverProductType = BeYourLoverProductType.MF414A;
                } else {
                    beYourLoverProductType = BeYourLoverProductType.SP05A;
                }
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xfb && hasSuck) {
                beYourLoverProductType = BeYourLoverProductType.TW05A;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xf7 && hasSuck) {
                beYourLoverProductType = BeYourLoverProductType.ZW156;
                // This reads the live BluetoothDevice name rather than deviceName. With a null
                // device or a null name, the type stays ZW156 and hasHeat keeps the value from
                // setFunctionCode.
                if (device != null && device.getName() != null) {
                    String name = device.getName();
                    if (name.contentEquals("")) {
                        // hasHeat is overwritten here from the name, so after this call the flag
                        // no longer reflects the function code.
                        hasHeat = false;
                    } else if (name.contentEquals("") || name.contentEquals("")) {
                        hasHeat = true;
                        beYourLoverProductType = BeYourLoverProductType.SX218A;
                    }
                }
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xf4) {
                beYourLoverProductType = BeYourLoverProductType.SC015A;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xF0 && hasStretch && hasSuck) {
                beYourLoverProductType = BeYourLoverProductType.TL278B;
                // stopScaleBytes is replaced for this type. Later getStopScaleBytes calls return
                // the new array.
                stopScaleBytes = new byte[]{};
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (hasHeat) {
                beYourLoverProductType = BeYourLoverProductType.AutoHeat;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
            } else {
                beYourLoverProductType = BeYourLoverProductType.AUTO;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            }
        }
    }


    /**
     * 初始化产品型号
     */
    public void initSVAKOMProductType() {
        // Clearing both lists lets this method be rerun after the identity fields change. It fills
        // the same lists and may replace the same battery command as the hardware-protocol init,
        // so whichever init ran last determines their contents.
        stopAllByteList.clear();
        playBeans.clear();

        // Name matches are checked first and return early with only auto and remote modes,
        // replacing readBatteryBytes before the version or the capability bits are considered.
        if (deviceName != null && deviceName.equalsIgnoreCase("")) {
            svakomProductType = SVAKOMProductType.SUCK;
            readBatteryBytes = new byte[]{};
            playBeans.add(PlayBean.getAutoBean());
            playBeans.add(PlayBean.getRemoteBean());
            stopAllByteList.add(new byte[]{});
            stopAllByteList.add(new byte[]{});
            return;
        } else if (deviceName != null && deviceName.equalsIgnoreCase("")) {
            svakomProductType = SVAKOMProductType.ALEX_NEO;
            playBeans.add(PlayBean.getAutoBean());
            playBeans.add(PlayBean.getRemoteBean());
            readBatteryBytes = new byte[]{};
            stopAllByteList.add(new byte[]{});
            return;
        }
        // Every path past the name checks starts the stop list with the current stop-scale array,
        // whose content was chosen by setProductVer. The array object is captured now, so
        // reassigning stopScaleBytes later in this method does not change this entry.
        stopAllByteList.add(getStopScaleBytes());
        // The new-electric bit takes precedence over version and product code. Such a device
        // becomes Electric and returns before the version branches, with three stop entries in
        // total.
        if (hasNewElectric) {
            svakomProductType = SVAKOMProductType.Electric;
            playBeans.add(PlayBean.getFreeBean());
            playBeans.add(PlayBean.getAutoBean());
            playBeans.add(PlayBean.getCustomBean());
            playBeans.add(PlayBean.getMusicBean());
            playBeans.add(PlayBean.getSoundBean());
            // Kegel mode is offered only when SystemTools.isZh returns true for the application
            // instance. The check runs on every call, so rerunning init can change the list.
            if (SystemTools.isZh(BaseApplication.getInstance())) {
                playBeans.add(PlayBean.getKegelBean());
            }
            playBeans.add(PlayBean.getRemoteBean());
            stopAllByteList.add(new byte[]{});
            stopAllByteList.add(new byte[]{});
            return;
        }
        // As in the hardware-protocol init, the hasBeat test comes second. Any 1.0 device with the
        // beat bit that is not 0xf1 with both suck and beat becomes AU11 before the code checks
        // below are tried.
        if (productVer == ProductVerEnum.PRODUCT_VER_1_0) {
            if (productCode == 0xf1 && hasSuck && hasBeat) {
                svakomProductType = SVAKOMProductType.HA252A;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                if (hasHeat) {
                    playBeans.add(PlayBean.getHeatBean());
                }
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                if (SystemTools.isZh(BaseApplication.getInstance())) {
                    playBeans.add(PlayBean.getKegelBean());
                }
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (hasBeat) {
                svakomProductType = SVAKOMProductType.AU11;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                if (hasHeat) {
                    playBeans.add(PlayBean.getHeatBean());
                }
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                if (SystemTools.isZh(BaseApplication.getInstance())) {
                    playBeans.add(PlayBean.getKegelBean());
                }
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x0c) {
                svakomProductType = SVAKOMProductType.S70B;
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xFE && hasSuck) {
                svakomProductType = SVAKOMProductType.ZWSUCK;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                if (hasHeat) {
                    playBeans.add(PlayBean.getHeatBean());
                }
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                if (SystemTools.isZh(BaseApplication.getInstance())) {
                    playBeans.add(PlayBean.getKegelBean());
                }
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xfd) {
                svakomProductType = SVAKOMProductType.SYF05A;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                if (hasHeat) {
                    playBeans.add(PlayBean.getHeatBean());
                }
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                if (SystemTools.isZh(BaseApplication.getInstance())) {
                    playBeans.add(PlayBean.getKegelBean());
                }
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xfc && hasStretch) {
                svakomProductType = SVAKOMProductType.SP05A;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                if (hasHeat) {
                    playBeans.add(PlayBean.getHeatBean());
                }
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                if (SystemTools.isZh(BaseApplication.getInstance())) {
                    playBeans.add(PlayBean.getKegelBean());
                }
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xfb && hasSuck) {
                svakomProductType = SVAKOMProductType.TW05A;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                if (hasHeat) {
                    playBeans.add(PlayBean.getHeatBean());
                }
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                if (SystemTools.isZh(BaseApplication.getInstance())) {
                    playBeans.add(PlayBean.getKegelBean());
                }
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xf8 && hasStretch) {
                svakomProductType = SVAKOMProductType.ALEX_NEO_2;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xf9 && hasStretch && hasHeat) {
                svakomProductType = SVAKOMProductType.HANNES_NEO;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xf7 && hasSuck) {
                svakomProductType = SVAKOMProductType.ZW156;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                if (SystemTools.isZh(BaseApplication.getInstance())) {
                    playBeans.add(PlayBean.getKegelBean());
                }
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
                // With the heat bit, the stop list grows to four entries: the stop-scale entry
                // plus three added here.
                if (hasHeat) {
                    stopAllByteList.add(new byte[]{});
                }
            } else if (productCode == 0xf4) {
                svakomProductType = SVAKOMProductType.SC015A;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                if (SystemTools.isZh(BaseApplication.getInstance())) {
                    playBeans.add(PlayBean.getKegelBean());
                }
                playBeans.add(PlayBean.getRemoteBean());
                // Inserting at index 0 puts this command ahead of the stop-scale entry, so with
                // heat the list holds four entries and stop-scale is second.
                if (hasHeat) {
                    stopAllByteList.add(0, new byte[]{});
                }
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xfa && hasStretch) {
                svakomProductType = SVAKOMProductType.SP05A;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                if (hasHeat) {
                    playBeans.add(PlayBean.getHeatBean());
                }
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                if (SystemTools.isZh(BaseApplication.getInstance())) {
                    playBeans.add(PlayBean.getKegelBean());
                }
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xEE) {
                svakomProductType = SVAKOMProductType.SA296A;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                if (hasHeat) {
                    playBeans.add(PlayBean.getHeatBean());
                }
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                if (SystemTools.isZh(BaseApplication.getInstance())) {
                    playBeans.add(PlayBean.getKegelBean());
                }
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xED && hasStretch) {
                svakomProductType = SVAKOMProductType.MoraNeo;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                if (hasHeat) {
                    playBeans.add(PlayBean.getHeatBean());
                }
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                if (SystemTools.isZh(BaseApplication.getInstance())) {
                    playBeans.add(PlayBean.getKegelBean());
                }
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xEC && hasStretch) {
                svakomProductType = SVAKOMProductType.TrystaNeo;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                if (hasHeat) {
                    playBeans.add(PlayBean.getHeatBean());
                }
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                if (SystemTools.isZh(BaseApplication.getInstance())) {
                    playBeans.add(PlayBean.getKegelBean());
                }
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0xF0 && hasStretch && hasSuck) {
                svakomProductType = SVAKOMProductType.TL278B;
                // The new array serves later getStopScaleBytes callers, while the first stop-list
                // entry keeps the array captured at the start of the method.
                stopScaleBytes = new byte[]{};
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                playBeans.add(PlayBean.getMusicBean());
                // Here heat is placed after music rather than after custom, unlike the other 1.0
                // branches that offer it.
                if (hasHeat) {
                    playBeans.add(PlayBean.getHeatBean());
                }
                playBeans.add(PlayBean.getSoundBean());
                if (SystemTools.isZh(BaseApplication.getInstance())) {
                    playBeans.add(PlayBean.getKegelBean());
                }
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else {
                svakomProductType = SVAKOMProductType.AUTO;
                playBeans.add(PlayBean.getFreeBean());
                playBeans.add(PlayBean.getAutoBean());
                playBeans.add(PlayBean.getCustomBean());
                if (hasHeat) {
                    playBeans.add(PlayBean.getHeatBean());
                }
                playBeans.add(PlayBean.getMusicBean());
                playBeans.add(PlayBean.getSoundBean());
                if (SystemTools.isZh(BaseApplication.getInstance())) {
                    playBeans.add(PlayBean.getKegelBean());
                }
                playBeans.add(PlayBean.getRemoteBean());
                stopAllByteList.add(new byte[]{});
            }
        } else if (productVer == ProductVerEnum.PRODUCT_VER_2_0) {
            // For 2.0 the mode list is fixed first, and codes only insert heat or add stop
            // commands. An unmatched code keeps svakomProductType as it was and leaves only the
            // stop-scale entry in the stop list.
            playBeans.add(PlayBean.getFreeBean());
            playBeans.add(PlayBean.getAutoBean());
            playBeans.add(PlayBean.getCustomBean());
            playBeans.add(PlayBean.getMusicBean());
            playBeans.add(PlayBean.getSoundBean());
            if (SystemTools.isZh(BaseApplication.getInstance())) {
                playBeans.add(PlayBean.getKegelBean());
            }
            playBeans.add(PlayBean.getRemoteBean());
            if (productCode == 0x01 || productCode == 0x02) {
                svakomProductType = SVAKOMProductType.SamNeo2;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
                return;
            } else if (productCode == 0x03) {
                svakomProductType = SVAKOMProductType.S70BV2;
                if (hasHeat) {
                    // Index 3 puts heat right after custom, giving free, auto, custom, heat,
                    // music, sound, kegel when offered, then remote.
                    playBeans.add(3, PlayBean.getHeatBean());
                }
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x05) {
                svakomProductType = SVAKOMProductType.SA512A;
                if (hasHeat) {
                    playBeans.add(3, PlayBean.getHeatBean());
                }
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x09) {
                svakomProductType = SVAKOMProductType.SA373B;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x10) {
                svakomProductType = SVAKOMProductType.SA297A;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x11) {
                svakomProductType = SVAKOMProductType.SG574A;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x12) {
                svakomProductType = SVAKOMProductType.SCB02A;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x0a) {
                svakomProductType = SVAKOMProductType.HX126A;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x07) {
                svakomProductType = SVAKOMProductType.SA299AV2;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x0b) {
                svakomProductType = SVAKOMProductType.SPM03EV2;
                // OTA_Mode is set only here, and no method in this class resets it, so it stays 1
                // if the same object is later reclassified.
                OTA_Mode=1;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x08) {
                svakomProductType = SVAKOMProductType.S94P;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x0e) {
                svakomProductType = SVAKOMProductType.S63G;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x15) {
                svakomProductType = SVAKOMProductType.SX618A;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x16) {
                svakomProductType = SVAKOMProductType.SC511B;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x18) {
                svakomProductType = SVAKOMProductType.ST418A;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x19) {
                svakomProductType = SVAKOMProductType.SA299C;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x1d) {
                svakomProductType = SVAKOMProductType.SX626A;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x1c) {
                svakomProductType = SVAKOMProductType.SX571A;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x13) {
                svakomProductType = SVAKOMProductType.SCB02P;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x1b) {
                svakomProductType = SVAKOMProductType.HA252AV2;
                if (hasHeat) {
                    playBeans.add(3, PlayBean.getHeatBean());
                }
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x2d) {
                svakomProductType = SVAKOMProductType.STN01A;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x2e) {
                svakomProductType = SVAKOMProductType.SC015AV2;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x30) {
                svakomProductType = SVAKOMProductType.SC511A;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x20) {
                svakomProductType = SVAKOMProductType.ST129B;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x28) {
                svakomProductType = SVAKOMProductType.SX139E;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x1e) {
                svakomProductType = SVAKOMProductType.HS141B;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x0c) {
                svakomProductType = SVAKOMProductType.HC352A_S;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x0d) {
                svakomProductType = SVAKOMProductType.HC352A_V;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x2b) {
                svakomProductType = SVAKOMProductType.SA251B;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x29) {
                svakomProductType = SVAKOMProductType.SX176A_S;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x2a) {
                svakomProductType = SVAKOMProductType.SX176A_V;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x04) {
                svakomProductType = SVAKOMProductType.SPY015A;
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x26) {
                svakomProductType = SVAKOMProductType.SP570A_S;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x27) {
                svakomProductType = SVAKOMProductType.SP570A_V;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x35) {
                svakomProductType = SVAKOMProductType.ZX257A_V;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x36) {
                svakomProductType = SVAKOMProductType.ZX257A_S;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x3b) {
                svakomProductType = SVAKOMProductType.SX589A;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            } else if (productCode == 0x39) {
                svakomProductType = SVAKOMProductType.SX119B;
                stopAllByteList.add(new byte[]{});
                stopAllByteList.add(new byte[]{});
            }
        } else {
            // Versions other than 1.0 and 2.0, such as 0.3 and 0.6, all map to AUTO here, unless a
            // name check or the new-electric bit has already returned.
            svakomProductType = SVAKOMProductType.AUTO;
            playBeans.add(PlayBean.getFreeBean());
            playBeans.add(PlayBean.getAutoBean());
            playBeans.add(PlayBean.getCustomBean());
            if (hasHeat) {
                playBeans.add(PlayBean.getHeatBean());
            }
            playBeans.add(PlayBean.getMusicBean());
            playBeans.add(PlayBean.getSoundBean());
            if (SystemTools.isZh(BaseApplication.getInstance())) {
                playBeans.add(PlayBean.getKegelBean());
            }
            playBeans.add(PlayBean.getRemoteBean());
            stopAllByteList.add(new byte[]{});
            stopAllByteList.add(new byte[]{});
        }
    }
}
