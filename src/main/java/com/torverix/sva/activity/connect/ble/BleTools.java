/*
 * Static checks of system services, used to learn whether location is on and whether Bluetooth is
 * enabled.
 */
package com.torverix.sva.activity.connect.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;

public class BleTools {

    /**
     * Location counts as on if either the GPS or the network provider is enabled. A missing
     * service gives false.
     */
    public static boolean isGpsEnable(final Context context) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        final boolean hasGps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        final boolean hasNetwork = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return hasGps || hasNetwork;
    }

    public static boolean isBluetoothOn(Context context) {
        final BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager == null) {
            return false;
        }
        // A device without Bluetooth hardware has no adapter, so this case returns false instead
        // of failing on the isEnabled call.
        final BluetoothAdapter adapter = manager.getAdapter();
        if (adapter == null) {
            return false;
        }
        return adapter.isEnabled();
    }


}
