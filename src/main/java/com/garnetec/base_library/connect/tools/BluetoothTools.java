/*
 * Holds stateless checks that callers run before scanning or connecting over Bluetooth. The checks
 * cover whether location is on, whether the adapter is enabled and whether the runtime Bluetooth
 * permissions are granted. Each method returns false instead of throwing when the context is null
 * or a system service is unavailable, so callers can treat false as "not ready" in every case.
 */
package com.garnetec.base_library.connect.tools;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

public class BluetoothTools {
    //判断GPS是否打开
    public static boolean isGpsEnable(Context context) {
        // A null context gives false rather than an exception, and so does a missing location
        // service.
        if (context == null) {
            return false;
        }
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        if (locationManager == null) {
            return false;
        }
        // The result is true when either the GPS provider or the network provider is enabled, so
        // it also holds on a device where only network location is on.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    //判断蓝牙是否打开
    public static boolean isBluetoothOn(Context context) {
        if (context == null) {
            return false;
        }
        //蓝牙管理器
        BluetoothManager bluetoothManager = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE));
        if (bluetoothManager == null) {
            return false;
        }
        //蓝牙适配器
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        // Devices without a Bluetooth adapter report false here.
        if (mBluetoothAdapter == null) {
            return false;
        }
        return mBluetoothAdapter.isEnabled();
    }


    public static boolean isBluetoothAuth(Context context) {
        if (context == null) {
            return false;
        }
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from API level 31, so
        // both must be granted there.
        if (SystemTools.isAndroidS()) {
            int locationScan = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN);
            int locationConnect = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
            return locationScan == PackageManager.PERMISSION_GRANTED && locationConnect == PackageManager.PERMISSION_GRANTED;
        }
        // Below API 31 there is nothing to check, so any non-null context yields true.
        return true;
    }
}
