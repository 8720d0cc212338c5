/*
 * Reads three device states needed for Bluetooth use: whether a location provider is on, whether
 * the Bluetooth adapter is enabled, and whether the Bluetooth runtime permissions are granted. The
 * location and adapter checks return false for a null context or a missing system service instead
 * of throwing, and the permission check returns false for a null context.
 */
package com.garnetec.base_app_library.tools.system;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

public class BluetoothTools {
    /**
     * 判断定位服务是否打开
     *
     * @param context 上下文
     * @return true 表示开启
     */
    public static boolean isGpsEnable(Context context) {
        if (context == null) {
            return false;
        }
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider counts, so network location on with GPS off still returns true.
        return gps || network;
    }

    /**
     * 判断蓝牙开关是否打开
     *
     * @param context 上下文
     * @return true 表示打开
     */
    public static boolean isBluetoothOn(Context context) {
        if (context == null) {
            return false;
        }
        final BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            return false;
        }
        final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        // A device without a Bluetooth adapter gets null here and is reported as off.
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    /**
     * 蓝牙的权限是否已经授权
     *
     * @param context 上下文
     * @return true 表示已授权
     */
    public static boolean isBluetoothAuth(Context context) {
        if (context == null) {
            return false;
        }
        if (SystemTools.isAndroidS()) {
            // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions from Android 12 (API
            // 31) on, and both must be granted.
            return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        } else {
            // Below Android 12 these permissions are not requested at runtime, so nothing is
            // checked and true is returned.
            return true;
        }
    }
}
