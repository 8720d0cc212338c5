/*
 * Holds the state of one Bluetooth device: its name, battery level and GATT connection, plus the
 * characteristics used to write, read and receive notifications. It also keeps feature flags and a
 * protocol data object. Writes and reads go through the stored GATT and characteristic, and they
 * do nothing until both are set. getCurrentProductMode picks a mode from the name first, then, for
 * the 1.0 protocol only, from the flags and product code. closeBluetoothGatt nulls the connection,
 * which the list adapter treats as disconnected.
 */
package com.torverix.sva.activity.connect.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.torverix.sva.activity.home.bean.PlayBean;
import com.torverix.sva.bledata.BleBaseData;
import com.torverix.sva.bledata.Ble_0_3_Data;
import com.torverix.sva.bledata.Ble_1_0_Data;

public class ProductBean {

    //名字
    public String deviceNameStr;
    //电池电量
    public int battery = 0;
    //设备
    public BluetoothDevice device;
    //蓝牙连接通道
    public BluetoothGatt mBluetoothGatt;
    //制造商
    public int manufacturer;
    //产品Code
    public int productCode;

    public boolean hasShenSuo;

    public boolean hasSuck;

    public boolean hasHeat;

    public boolean hasDianJi;

    public boolean hasNewDianJi;

    public boolean hasPaiDa;

    public boolean hasBreath;

    public BluetoothGattCharacteristic writeCharacteristic;

    public BluetoothGattCharacteristic readCharacteristic;

    public BluetoothGattCharacteristic notifyCharacteristic;

    public BleBaseData bleBaseData;

    public ProductBean() {
        // Each new device starts with Ble_0_3_Data. For such a device getCurrentProductMode
        // returns AUTO, unless the name matches or the field is replaced with a Ble_1_0_Data.
        bleBaseData = new Ble_0_3_Data();
    }


    public void sendByteDataToBle(byte[] sendData) {
        if (mBluetoothGatt == null || writeCharacteristic == null) {
            return;
        }
        // The value is stored on the characteristic first, because the GATT write sends whatever
        // value the characteristic holds.
        writeCharacteristic.setValue(sendData);
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }

    public void closeBluetoothGatt() {
        if (mBluetoothGatt != null) {
            // Nulling the field after close turns later calls to this method, sendByteDataToBle
            // and readCharacteristic into no-ops.
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    public PlayBean.ProductMode getCurrentProductMode() {
        if (bleBaseData == null) {
            return PlayBean.ProductMode.AUTO;
        }
        // A name match wins over protocol and code and ignores case, so "ALEX neo" gives ALEX_NEO.
        if (deviceNameStr != null) {
            if (deviceNameStr.equalsIgnoreCase("Sam Neo")) {
                return PlayBean.ProductMode.SUCK;
            }
            if (deviceNameStr.equalsIgnoreCase("Alex NEO")) {
                return PlayBean.ProductMode.ALEX_NEO;
            }
        }
        // The checks run in order and the first true one wins. For example, code 254 with hasPaiDa
        // gives AU11, not ZWSUCK. Code 252 without hasShenSuo falls through to AUTO.
        if (bleBaseData instanceof Ble_1_0_Data) {
            if (hasPaiDa) {
                return PlayBean.ProductMode.AU11;
            } else if (hasNewDianJi) {
                return PlayBean.ProductMode.Electric;
            } else if (productCode == 12) {
                return PlayBean.ProductMode.S70B;
            } else if (productCode == 254 && hasSuck) {
                return PlayBean.ProductMode.ZWSUCK;
            } else if (productCode == 253) {
                return PlayBean.ProductMode.SYF05A;
            } else if (productCode == 252 && hasShenSuo) {
                return PlayBean.ProductMode.SP05A;
            } else if (productCode == 251 && hasSuck) {
                return PlayBean.ProductMode.TW05A;
            } else if (productCode == 248 && hasShenSuo) {
                return PlayBean.ProductMode.ALEX_NEO_2;
            } else if (productCode == 249 && hasShenSuo && hasHeat) {
                return PlayBean.ProductMode.HANNES_NEO;
            } else if (productCode == 247 && hasSuck) {
                return PlayBean.ProductMode.ZW156;
            } else {
                return PlayBean.ProductMode.AUTO;
            }
        } else {
            return PlayBean.ProductMode.AUTO;
        }
    }

    public void readCharacteristic() {
        // The value read arrives later through the GATT callback, not from this call.
        if (readCharacteristic != null && mBluetoothGatt != null) {
            mBluetoothGatt.readCharacteristic(readCharacteristic);
        }
    }


    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getBattery() {
        return battery;
    }
}
