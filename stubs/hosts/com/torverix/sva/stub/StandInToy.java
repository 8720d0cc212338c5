// Plain stand-in for a toy over Bluetooth LE (a device is not rebuilt), for the start command and
// the tests. It lives on Robolectric's Bluetooth shadows: it shows up in a scan with "SVA"
// manufacturer data for the product code it is given, takes a GATT connection on service ffe0
// (write ffe1, notify ffe2), records every frame written to it, reports its battery and firmware
// when the app subscribes, answers the one request the app writes (55 00) with its firmware and
// product code, and takes a firmware update (57 01 start, then 57 02 frames).
package com.torverix.sva.stub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowBluetoothManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.UUID;

public class StandInToy {
    public static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final Set<BluetoothDevice> CONNECTED = new HashSet<>();
    private final Context context;
    private final String name;
    private final int productCode;
    private int functionCode = -1;
    private final BluetoothDevice device;
    private final List<byte[]> frames = new ArrayList<>();
    private int battery = 80;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    /** A protocol 2.0 toy with the given product code (bytes 13..15 of its manufacturer data), unless {@link #version1}. */
    public StandInToy(Context context, String name, String address, int productCode) {
        this.context = context;
        this.name = name;
        this.productCode = productCode;
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName(name);
        shadow.setGattConnectionInterceptor(this::onConnect);
    }

    /** Makes this a protocol 1.0 toy: product code in byte 4, function bits in byte 11. */
    public StandInToy version1(int functionCode) {
        this.functionCode = functionCode;
        return this;
    }

    /** Shows the toy to the app's scans, those running now and those started later. */
    public void advertise() {
        byte[] data = new byte[16];
        data[0] = 'S';
        data[1] = 'V';
        data[2] = 'A';
        if (functionCode < 0) {
            data[3] = 0x02;
            data[13] = (byte) (productCode >> 16);
            data[14] = (byte) (productCode >> 8);
            data[15] = (byte) productCode;
        } else {
            data[3] = 0x01;
            data[4] = (byte) productCode;
            data[11] = (byte) functionCode;
        }
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.write(data.length + 3);
        record.write(0xFF);
        record.write(0x57);
        record.write(0x05);
        record.write(data, 0, data.length);
        byte[] nameBytes = name.getBytes();
        record.write(nameBytes.length + 1);
        record.write(0x09);
        record.write(nameBytes, 0, nameBytes.length);
        ScanResult result = new ScanResult(device, parse(record.toByteArray()), -50, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(context.getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            if (scan.scanCallback() != null) scan.scanCallback().onScanResult(1, result);
        }
    }

    private static ScanRecord parse(byte[] bytes) {
        try {
            return (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) bytes);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void onConnect(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                setConnected(newState == BluetoothProfile.STATE_CONNECTED);
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
                new Handler(Looper.getMainLooper()).postDelayed(StandInToy.this::report, 50);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] frame = c.getValue() == null ? new byte[0] : c.getValue().clone();
                synchronized (frames) {
                    frames.add(frame);
                }
                app.onCharacteristicWrite(g, c, status);
                if (frame.length >= 2 && (frame[0] & 0xFF) == 0x55 && frame[1] == 0x00) {
                    new Handler(Looper.getMainLooper()).post(StandInToy.this::reportVersion);
                }
                if (frame.length >= 2 && (frame[0] & 0xFF) == 0x57 && frame[1] == 0x01) {
                    // OTA start: ready, 16 bytes of firmware per 57 02 frame
                    new Handler(Looper.getMainLooper()).post(() -> notifyApp(new byte[]{0x57, 0x01, 0x01, 0x10}));
                }
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(device.getAddress()));
    }

    /** Keeps the phone's list of connected GATT devices, which the app reads, in step with the link. */
    private void setConnected(boolean connected) {
        if (connected) {
            CONNECTED.add(device);
        } else {
            CONNECTED.remove(device);
        }
        ShadowBluetoothManager.reset();
        for (BluetoothDevice d : CONNECTED) {
            shadowOf(context.getSystemService(BluetoothManager.class)).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, d);
        }
    }

    /** 55 80: firmware 1.2, then the battery level. */
    private void report() {
        notifyApp(new byte[]{0x55, (byte) 0x80, 0x00, 0x02, 0x01, (byte) battery});
    }

    /** 55 00: firmware 1.2 and the product code. */
    private void reportVersion() {
        notifyApp(new byte[]{0x55, 0x00, 0x02, 0x01, (byte) (productCode >> 16), (byte) (productCode >> 8), (byte) productCode});
    }

    /** Sends a frame to the app on the notify characteristic, as the toy does. */
    public void notifyApp(byte[] value) {
        if (gatt == null || app == null) return;
        BluetoothGattCharacteristic notify = gatt.getService(SERVICE) == null ? null : gatt.getService(SERVICE).getCharacteristic(NOTIFY);
        if (notify == null) return;
        notify.setValue(value);
        app.onCharacteristicChanged(gatt, notify);
    }

    public void setBattery(int level) {
        battery = level;
    }

    /** Drops the connection as a toy switched off would. */
    public void switchOff() {
        if (gatt != null) shadowOf(gatt).notifyDisconnection(device.getAddress());
    }

    /** Every frame the app wrote, oldest first. */
    public List<byte[]> frames() {
        synchronized (frames) {
            return new ArrayList<>(frames);
        }
    }

    public String getName() {
        return name;
    }
}
