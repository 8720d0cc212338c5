/*
 * Runs one Bluetooth LE session for the app: it scans, recognizes supported devices from their
 * manufacturer data or advertised name, connects on its own to the first acceptable device, and
 * exchanges byte packets with it. Scan results and GATT connection callbacks are re-posted through
 * EventBus, so the two busMessageEventBus subscribers handle them on the main thread;
 * notifications are parsed directly in the GATT callback. Outgoing packets wait in a shared queue
 * that a main-thread runnable drains every 100 ms, while a second runnable polls the battery until
 * a value arrives. init must run before anything else, because context, the receiver and the
 * adapter are set up there, and state changes go out to listeners as BleStateEventBean events.
 */
package com.garnetec.base_library.connect.manager;

import static com.garnetec.base_library.connect.busmsg.BleGattEnum.BleGatt_ConnectionChange;
import static com.garnetec.base_library.connect.busmsg.BleGattEnum.BleGatt_ServicesDiscovered;
import static com.garnetec.base_library.connect.busmsg.BleStateEnum.*;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_library.R;
import com.garnetec.base_library.base.BaseApplication;
import com.garnetec.base_library.connect.bean.CustomNameBean;
import com.garnetec.base_library.connect.bean.DeviceBean;
import com.garnetec.base_library.connect.bean.ProductVerEnum;
import com.garnetec.base_library.connect.busmsg.BleGattEventBean;
import com.garnetec.base_library.connect.busmsg.BleStateEventBean;
import com.garnetec.base_library.connect.dialog.PhoneStateDialog;
import com.garnetec.base_library.connect.tools.BluetoothTools;
import com.garnetec.base_library.connect.tools.SystemTools;
import com.garnetec.base_library.connect.uuid.UUIDManager;
import com.garnetec.base_library.pop.PermissionHintPopup;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.tools.ByteToString;
import com.garnetec.base_library.views.CusXPopupCallback;
import com.garnetec.base_library.views.LoadingHubManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Eager singleton that keeps all connection state in instance fields, so every caller shares the
 * same device, queue and handlers.
 */
public class BleManager {
    private final static BleManager instance = new BleManager();
    private Application context;
    /**
     * currConnectBean is the device being connected or already connected; loadConnectBean is a
     * device waiting to connect once the current link drops.
     */
    public DeviceBean currConnectBean, loadConnectBean;
    /**
     * Set when a scan starts and cleared by stopScanBluetooth or when the adapter turns off;
     * setCurrConnectBean reads it to decide whether to stop scanning.
     */
    public boolean isScanningBLE;
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothLeScanner mBluetoothLeScanner;
    public ScanCallback mScanCallback;
    /**
     * Keyed by MAC address, so each device is recognized only once until the map is cleared on
     * disconnect, when Bluetooth turns off, or in part when a scan starts while connected.
     */
    public ConcurrentHashMap<String, DeviceBean> deviceListBeans = new ConcurrentHashMap<>();

    public static final String[] bleNameArray = {"","","","","","","","","","","",""};

    private BleManager() {
    }

    public static BleManager getInstance() {
        return instance;
    }

    /**
     * Must be called once with the application before any other call. It registers for EventBus so
     * the subscribers receive scan results and GATT events, and it listens for adapter and
     * location-provider broadcasts. The adapter and scanner are built only if Bluetooth is already
     * on and, on the SystemTools.isAndroidS branch where the runtime BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT permissions apply, only if both are granted; otherwise the receiver or
     * startLDeviceScan builds them later.
     */
    public void init(Application context) {
        this.context = context;
        // The guard stops a repeated init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        context.registerReceiver(mReceiver, filter);

        if (SystemTools.isAndroidS()) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                if (BluetoothTools.isBluetoothOn(context))
                    initBluetoothAdapter();
            }
        } else {
            if (BluetoothTools.isBluetoothOn(context))
                initBluetoothAdapter();
        }
    }

    /**
     * Undoes init: it unregisters from EventBus and the receiver, closes the GATT link, and stops
     * the battery and send runnables. The receiver is unregistered whenever context is set, so
     * this must pair with one init; unregisterReceiver throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    public void destroyInit() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        if (context != null)
            context.unregisterReceiver(mReceiver);

        closeBluetoothGatt();
        batteryHandler.removeCallbacks(batteryRunnable);
        sendDataHandler.removeCallbacks(sendDataRunnable);
    }

    /**
     * Connected requires a current device, a live mBluetoothGatt, and the system BluetoothManager
     * reporting STATE_CONNECTED for that device's GATT profile. A GATT object alone is not enough,
     * since it exists from the moment connectGatt is called. Every enqueue method and the battery
     * poll check this first, so packets are dropped, not queued, while disconnected.
     */
    public boolean isBleConnected() {
        if (currConnectBean == null)
            return false;

        return mBluetoothGatt != null && ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE))
                .getConnectionState(currConnectBean.getDevice(), BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * Only records the device; the disconnect branch of the GATT subscriber connects to it, so
     * setting it without the current link dropping does nothing by itself.
     */
    public void setLoadConnectBean(DeviceBean loadConnectBean) {
        this.loadConnectBean = loadConnectBean;
    }

    public DeviceBean getLoadConnectBean() {
        return loadConnectBean;
    }

    public boolean isScanningBLE() {
        return isScanningBLE;
    }

    //Polls the battery level (up to 10 times) until the device reports a value
    private final Handler batteryHandler = new Handler(Looper.getMainLooper());
    /**
     * batteryExceptionNum counts consecutive battery reports that differ from the stored value by
     * more than 6; batteryTimeInterval is the poll delay, which the notification parser switches
     * between 15 s and 60 s; batteryNumCount caps the poll at 10 requests.
     */
    private int batteryExceptionNum = 0;
    private int batteryTimeInterval = 300;
    private int batteryNumCount = 0;
    private final Runnable batteryRunnable = new Runnable() {
        @Override
        public void run() {
            // The poll ends on disconnect, after 10 requests, or once a nonzero battery is stored.
            // With the 300 ms start interval and no reply, requests go out at about 300, 600 and
            // so on up to 3000 ms, and then stop. The delay is read again each time the runnable
            // reposts itself.
            if (isBleConnected() && batteryNumCount < 10 && currConnectBean.getBattery() == 0) {
                batteryNumCount++;
                requestDeviceBattery();
                batteryHandler.postDelayed(batteryRunnable, batteryTimeInterval);
            }
        }
    };

    //Writes queued packets to the device one at a time, every 100 ms
    private final List<byte[]> sendDataArrayList = Collections.synchronizedList(new ArrayList<>());
    private final Handler sendDataHandler = new Handler(Looper.getMainLooper());
    private final Runnable sendDataRunnable = new Runnable() {
        @Override
        public void run() {
            // Locking the list makes the empty check, the read of the head and its removal atomic
            // against enqueue and clear calls from other threads; the synchronized wrapper alone
            // only covers single calls.
            synchronized (sendDataArrayList) {
                // One packet per tick, because BluetoothGatt refuses a new write while one is
                // still pending. If the link or the write characteristic is missing, the head
                // stays queued for a later tick.
                if (!sendDataArrayList.isEmpty() && mBluetoothGatt != null && writeCharacteristic != null) {
                    byte[] bytes = sendDataArrayList.get(0);
                    // Packets whose second byte is 0xA0 are kept in sendCacheBytes, so that
                    // onCharacteristicChanged can drop the device's echo of them, matched on the
                    // third byte.
                    if ((bytes[1] & 0xff) == 0xA0) sendCacheBytes = bytes;
                    writeCharacteristic.setValue(bytes);
                    mBluetoothGatt.writeCharacteristic(writeCharacteristic);
                    // The head is removed whether or not the stack accepted the write, so a
                    // rejected packet is not sent again.
                    sendDataArrayList.remove(0);
                }
            }
            // Reposts itself every time, so once started it ticks every 100 ms until
            // removeCallbacks runs on disconnect or in destroyInit.
            sendDataHandler.postDelayed(this, 100);
        }
    };

    /**
     * Called once services are discovered. It starts the send queue and resets the stored battery
     * to 0, so the poll and the parser treat the next report as the first. It then schedules the
     * first battery request 300 ms later with the counter reset.
     */
    private void startBatteryRunnable() {
        sendDataHandler.post(sendDataRunnable);
        if (currConnectBean != null)
            currConnectBean.setBattery(0);
        batteryTimeInterval = 300;
        batteryNumCount = 0;
        batteryHandler.postDelayed(batteryRunnable, batteryTimeInterval);
    }

    /**
     * Queues the device-specific battery request instead of writing it, so the request waits
     * behind any packets already queued.
     */
    private void requestDeviceBattery() {
        if (isBleConnected()) {
            addSendDataArrayList(currConnectBean.getReadBatteryBytes());
        }
    }

    /**
     * Appends every stop packet the current device supplies, in list order, behind what is already
     * queued; nothing is queued while disconnected.
     */
    public void sendStopAllBytes() {
        if (isBleConnected()) {
            ArrayList<byte[]> stopAllByteList = currConnectBean.getStopAllByteList();
            synchronized (sendDataArrayList) {
                sendDataArrayList.addAll(stopAllByteList);
            }
        }
    }

    /**
     * Bulk enqueue under the list lock, so the whole batch lands in one piece with no packet from
     * another thread in between.
     */
    public void addSendDataArrayList(ArrayList<byte[]> list) {
        if (isBleConnected()) {
            synchronized (sendDataArrayList) {
                sendDataArrayList.addAll(list);
            }
        }
    }

    public void addSendDataArrayList(byte[] bytes) {
        if (isBleConnected()) {
            synchronized (sendDataArrayList) {
                sendDataArrayList.add(bytes);
            }
        }
    }

    /**
     * Drops all pending packets. The GATT subscriber calls it on both connect and disconnect, so
     * packets queued for one link never reach the next.
     */
    public void cleanSendDataArrayList() {
        synchronized (sendDataArrayList) {
            sendDataArrayList.clear();
        }
    }

    //Writes directly to the device, bypassing the send queue
    public void sendOtaData(byte[] bytes) {
        // This skips the 100 ms pacing, so a caller sending several chunks has to space them out
        // itself; a write made while the queue runnable's write is still pending can be refused.
        if (mBluetoothGatt != null && writeCharacteristic != null) {
            writeCharacteristic.setValue(bytes);
            mBluetoothGatt.writeCharacteristic(writeCharacteristic);
        }
    }

    /**
     * Looks up a user-assigned name by comparing each entry's toy id, case-sensitively, with the
     * MAC with colons removed: AA:BB:CC:DD:EE:FF matches the id AABBCCDDEEFF. The first match
     * wins, and null means there is none.
     */
    private String initCustomDeviceName(BluetoothDevice device) {
        if (BaseApplication.customNameBeans.isEmpty()) return null;
        for (CustomNameBean nameBean : BaseApplication.customNameBeans) {
            if (nameBean.getToyId().contentEquals(device.getAddress().replaceAll(":", "")))
                return nameBean.getCustomName();
        }
        return null;
    }

    /**
     * Receives on the main thread every scan result that mScanCallback re-posts. A device is
     * considered only the first time its address appears; later advertisements of a listed device
     * are ignored until deviceListBeans is cleared. Recognition tries manufacturer data first and
     * the advertised name second.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(ScanResult scanResult) {
        if (scanResult == null) return;
        if (scanResult.getDevice() == null) return;

        BluetoothDevice dev = scanResult.getDevice();
        // requireNonNull throws NullPointerException when a result carries no scan record.
        SparseArray<byte[]> assetManufacturer = Objects.requireNonNull(scanResult.getScanRecord()).getManufacturerSpecificData();

        if (!deviceListBeans.containsKey(dev.getAddress())) {
            if (assetManufacturer != null && assetManufacturer.size() > 0) {
                // Only the first manufacturer entry is examined; other entries in the record are
                // ignored.
                byte[] recordBytes = assetManufacturer.get(assetManufacturer.keyAt(0));
                //Manufacturer data starting with "SVA"
                if (recordBytes.length >= 12 && (recordBytes[0] & 0xff) == 0x53 && (recordBytes[1] & 0xff) == 0x56 && (recordBytes[2] & 0xff) == 0x41) {
                    DeviceBean deviceBean = new DeviceBean();
                    deviceBean.setManufacturer(assetManufacturer.keyAt(0));

                    // A version byte of 2 with at least 16 bytes selects the 2.0 layout, whose
                    // product code is the hex text of bytes 13, 14 and 15 joined and parsed as one
                    // hex number. Any other case, including a version byte of 2 in a shorter
                    // record, uses the 1.0 layout: product code from byte 4 and function code from
                    // byte 11, both in range thanks to the 12-byte minimum.
                    if (recordBytes[3] == 0x02 && recordBytes.length >= 16) {
                        deviceBean.setProductVer(ProductVerEnum.PRODUCT_VER_2_0);
                        deviceBean.setProductCode(ConvertUtils.hexString2Int(ConvertUtils.int2HexString(recordBytes[13] & 0xff)
                                + ConvertUtils.int2HexString(recordBytes[14] & 0xff) + ConvertUtils.int2HexString(recordBytes[15] & 0xff)));
                    } else {
                        deviceBean.setProductVer(ProductVerEnum.PRODUCT_VER_1_0);
                        deviceBean.setProductCode(recordBytes[4] & 0xff);
                        deviceBean.setFunctionCode(recordBytes[11] & 0xff);
                    }
                    deviceBean.setDevice(dev);

                    // Names are chosen in this order: a custom name from
                    // BaseApplication.customNameBeans, then a name from product byte 4 when the
                    // device advertises no name, then the advertised name passed through
                    // getDeviceNameMap.
                    String customDeviceName = initCustomDeviceName(dev);
                    if (customDeviceName != null) {
                        deviceBean.setDeviceName(customDeviceName);
                    } else {
                        if (dev.getName() == null || dev.getName().isEmpty()) {
                            deviceBean.setDeviceName(getProductName(recordBytes[4] & 0xff));
                        } else {
                            deviceBean.setDeviceName(getDeviceNameMap(dev.getName()));
                        }
                    }

                    // Which product-type initializer runs depends only on the app mode flags, not
                    // on the record.
                    if (BaseApplication.isBeYourLoverMode || BaseApplication.isLiWuMaoMode)
                        deviceBean.initBeYourLoverProductType();
                    else deviceBean.initSVAKOMProductType();

                    // The device is stored before the connect decision, so a device the whitelist
                    // rejects still shows in the list and, being listed, is not checked again on
                    // later advertisements.
                    deviceListBeans.put(dev.getAddress(), deviceBean);
                    BleStateEventBean.sendEventBus(BleEvent_RefreshList);

                    // Auto-connect happens only when nothing is current. A 2.0 device must pass
                    // the whitelist picked by mode, and a rejected one sends
                    // BleEvent_ErrorVersion; older layouts connect with no check. After one device
                    // is chosen, currConnectBean is set and scanning stops, so any devices seen
                    // later are only listed.
                    if (currConnectBean == null) {
                        if (deviceBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
                            int productCode = deviceBean.getProductCode();
                            if (BaseApplication.isSvakomMode) {
                                if (isSvakomWhiteList(productCode)) setCurrConnectBean(deviceBean);
                                else BleStateEventBean.sendEventBus(BleEvent_ErrorVersion);
                            } else {
                                if (isBeYourLoverWhiteList(productCode))
                                    setCurrConnectBean(deviceBean);
                                else BleStateEventBean.sendEventBus(BleEvent_ErrorVersion);
                            }
                        } else {
                            setCurrConnectBean(deviceBean);
                        }
                    }
                    // Returning here keeps a device matched by manufacturer data from also going
                    // through the name fallback.
                    return;
                }
            }

            //Older devices are recognized by their advertised name
            if (dev.getName() != null && !dev.getName().isEmpty()) {
                // The advertised name is compared case-insensitively with each entry in
                // bleNameArray, and the first matching entry creates the device.
                for (String bleName : bleNameArray) {
                    if (bleName.equalsIgnoreCase(dev.getName())) {
                        // The manufacturer id falls back to 0 when no manufacturer data is
                        // advertised; three specific ids each set one capability flag on the bean.
                        int manufacturerId = assetManufacturer != null && assetManufacturer.size() > 0 ? assetManufacturer.keyAt(0) : 0;
                        DeviceBean deviceBean = new DeviceBean();
                        deviceBean.setDeviceName(dev.getName());
                        deviceBean.setManufacturer(manufacturerId);
                        deviceBean.setDevice(dev);

                        if (manufacturerId == 2597)
                            deviceBean.hasElectric = true;
                        else if (manufacturerId == 2598)
                            deviceBean.hasHeat = true;
                        else if (manufacturerId == 2710)
                            deviceBean.hasNewElectric = true;

                        if (bleName.equalsIgnoreCase(""))
                            deviceBean.setProductVer(ProductVerEnum.PRODUCT_VER_1_0);
                        else
                            deviceBean.setProductVer(ProductVerEnum.PRODUCT_VER_0_3);

                        if (BaseApplication.isBeYourLoverMode || BaseApplication.isLiWuMaoMode)
                            deviceBean.initBeYourLoverProductType();
                        else deviceBean.initSVAKOMProductType();

                        deviceListBeans.put(dev.getAddress(), deviceBean);
                        BleStateEventBean.sendEventBus(BleEvent_RefreshList);

                        // A device matched by name connects with no whitelist check when nothing
                        // is current.
                        if (currConnectBean == null)
                            setCurrConnectBean(deviceBean);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Handles connection and service-discovery callbacks on the main thread, the same thread as
     * the send and battery runnables that read these fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleGattEventBean eventBean) {
        switch (eventBean.getMsgCode()) {
            case BleGatt_ConnectionChange:
                // Any connection change cancels the 5 s connect timeout, whether the link came up
                // or dropped.
                connectHandler.removeCallbacks(connectRunnable);
                if (eventBean.getStatus() == BluetoothProfile.STATE_CONNECTED) {
                    // Clearing loadConnectBean on success means a device waiting for a switch is
                    // forgotten once any link is set up.
                    loadConnectBean = null;

                    cleanSendDataArrayList();

                    // The result comes back through onServicesDiscovered as
                    // BleGatt_ServicesDiscovered, and the characteristics are chosen in that case.
                    eventBean.getGatt().discoverServices();
                } else if (eventBean.getStatus() == BluetoothProfile.STATE_DISCONNECTED) {
                    // close releases the GATT client, but only while a current device exists;
                    // currConnectBean is then cleared so the connect logic sees no device.
                    if (currConnectBean != null) {
                        closeBluetoothGatt();
                        currConnectBean = null;
                    }
                    cleanSendDataArrayList();
                    sendDataHandler.removeCallbacks(sendDataRunnable);

                    // If a switch was requested through setLoadConnectBean, that device connects
                    // next. Otherwise the list is cleared and, with Bluetooth on, scanning
                    // restarts, so the first acceptable device is picked again automatically.
                    if (loadConnectBean != null) {
                        setCurrConnectBean(loadConnectBean);
                    } else {
                        deviceListBeans.clear();
                        BleStateEventBean.sendEventBus(BleEvent_RefreshList);

                        if (BluetoothTools.isBluetoothOn(context))
                            startLDeviceScan();
                    }
                    batteryHandler.removeCallbacks(batteryRunnable);

                    BleStateEventBean.sendEventBus(BleEvent_DisConnect);
                }
                break;
            case BleGatt_ServicesDiscovered:
                // The first branch needs both the device-name match and the presence of
                // alexService. Its setup matches the standard-service branch below, except that no
                // initial packets are queued.
                if (eventBean.getGatt().getDevice() != null && eventBean.getGatt().getDevice().getName() != null && eventBean.getGatt().getDevice().getName().equals("")
                        && eventBean.getGatt().getService(UUIDManager.alexService) != null) {
                    BluetoothGattService alexServices = eventBean.getGatt().getService(UUIDManager.alexService);
                    writeCharacteristic = alexServices.getCharacteristic(UUIDManager.alexWrite);
                    notifyCharacteristic = alexServices.getCharacteristic(UUIDManager.alexNotify);

                    // Notifications need both the local setCharacteristicNotification call and a
                    // write of ENABLE_NOTIFICATION_VALUE to the characteristic's descriptors on
                    // the device.
                    eventBean.getGatt().setCharacteristicNotification(notifyCharacteristic, true);
                    List<BluetoothGattDescriptor> descriptorList = notifyCharacteristic.getDescriptors();
                    for (BluetoothGattDescriptor descriptor : descriptorList) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        eventBean.getGatt().writeDescriptor(descriptor);
                    }

                    // Connected is announced only after the characteristics are set, so any sender
                    // reacting to it finds writeCharacteristic ready.
                    startBatteryRunnable();
                    BleStateEventBean.sendEventBus(BleEvent_Connected);
                    return;
                }

                // Standard service: write and notify characteristics come from serviceUUID, with
                // notifications turned on the same way.
                BluetoothGattService gattService = eventBean.getGatt().getService(UUIDManager.serviceUUID);
                if (gattService != null) {
                    writeCharacteristic = gattService.getCharacteristic(UUIDManager.writeUUID);
                    notifyCharacteristic = gattService.getCharacteristic(UUIDManager.notifyUUID);

                    eventBean.getGatt().setCharacteristicNotification(notifyCharacteristic, true);
                    List<BluetoothGattDescriptor> descriptorList = notifyCharacteristic.getDescriptors();
                    for (BluetoothGattDescriptor descriptor : descriptorList) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        eventBean.getGatt().writeDescriptor(descriptor);
                    }

                    startBatteryRunnable();
                    // In the two modes checked here, two initial packets are queued 240 ms later,
                    // after the descriptor writes have had time to go out; isBleConnected still
                    // gates them.
                    if (BaseApplication.isSvakomMode || BaseApplication.isBeYourLoverMode)
                        new Handler().postDelayed(() -> {
                            addSendDataArrayList(new byte[]{});
                            addSendDataArrayList(new byte[]{});
                        }, 240);
                    BleStateEventBean.sendEventBus(BleEvent_Connected);
                    return;
                }

                // The V_0_6 service only gets a read characteristic. The read result reaches
                // onCharacteristicRead, which marks the device as version 0.6 when the value
                // starts with a fixed six-byte signature. Unlike the other branches, this one
                // sends no Connected event.
                BluetoothGattService v_06_GattService = eventBean.getGatt().getService(UUIDManager.V_0_6_service);
                if (v_06_GattService != null) {
                    readCharacteristic = v_06_GattService.getCharacteristic(UUIDManager.V_0_6_read);
                    readCharacteristic();
                    startBatteryRunnable();
                    return;
                }

                //No known service found
                eventBean.getGatt().disconnect();
                break;
        }
    }

    /**
     * Builds the adapter, scanner and scan callback; while any of them is null, startLDeviceScan
     * takes its rebuild branch instead of scanning. getBluetoothLeScanner returns null while the
     * adapter is off. The callback only re-posts results to EventBus so recognition runs on the
     * main thread, and a failed scan calls stopScanBluetooth, which clears isScanningBLE.
     */
    public void initBluetoothAdapter() {
        //BluetoothAdapter
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) return;
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null)
            return;

        //BluetoothLeScanner
        mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                EventBus.getDefault().post(result);
            }

            @Override
            public void onScanFailed(int errorCode) {
                stopScanBluetooth();
            }
        };
    }

    /**
     * Starts connecting to a device: it resets the device's battery, arms a 5 s timeout after
     * removing any earlier one, stops any running scan, and calls connectGatt with autoConnect
     * false over LE transport. connectBean must not be null. Success or failure arrives later as
     * BleGatt_ConnectionChange.
     */
    public void setCurrConnectBean(DeviceBean connectBean) {
        currConnectBean = connectBean;
        currConnectBean.setBattery(0);
        connectHandler.removeCallbacks(connectRunnable);
        connectHandler.postDelayed(connectRunnable, 5000);
        if (isScanningBLE) stopScanBluetooth();
        if (currConnectBean.getDevice() != null)
            mBluetoothGatt = currConnectBean.getDevice().connectGatt(context, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * Entry point for a scan started from the UI. Each missing requirement starts its own request
     * and returns, so the caller has to call again once the user has acted. On the isAndroidS
     * branch the order is scan and connect permissions, then location services only when
     * SystemTools.isHarmonyOs is true; otherwise location services come first, then fine-location
     * permission. In both cases Bluetooth must then be on before the scan starts.
     */
    public void checkPermissionAndStarScanBle(AppCompatActivity activity) {
        if (SystemTools.isAndroidS()) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                // Request codes 101 here and 100 for location let the activity's permission-result
                // callback tell the two requests apart. The hint popup is shown only when
                // SystemTools.isZh is true.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 101);
                if (SystemTools.isZh(activity))
                    PermissionHintPopup.ShowPermissionHintPopup(activity, "", "");
                return;
            }

            if (SystemTools.isHarmonyOs() && !BluetoothTools.isGpsEnable(activity)) {
                showHintDialog(activity);
                return;
            }

        } else {
            if (!BluetoothTools.isGpsEnable(activity)) {
                showHintDialog(activity);
                return;
            }

            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                if (SystemTools.isZh(activity))
                    PermissionHintPopup.ShowPermissionHintPopup(activity, "位置权限说明", "");
                return;
            }
        }

        if (!BluetoothTools.isBluetoothOn(activity)) {
            // Only asks the user to turn Bluetooth on; no scan starts from here or from the
            // STATE_ON broadcast, so this method has to be called again.
            activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            return;
        }

        startLDeviceScan();
    }

    /**
     * Modal dialog that cannot be closed by an outside touch or the back key; the callers in this
     * class show it when location services are off.
     */
    public void showHintDialog(AppCompatActivity activity) {
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true)
                .asCustom(new PhoneStateDialog(activity)).show();
    }

    /**
     * Confirm dialog whose confirm action opens the system location settings; cancel has no
     * action.
     */
    public void showGPSDialog(AppCompatActivity activity) {
        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new CusXPopupCallback())
                .asConfirm("", activity.getString(R.string.wzxx),
                        activity.getString(R.string.qx), activity.getString(R.string.qr),
                        () -> activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)), null, false)
                .show();
    }

    /**
     * Scans only when adapter, scanner and callback all exist. Otherwise it tries to build them,
     * under the same permission and Bluetooth checks as init, without scanning, so a second call
     * is needed to scan.
     */
    public void startLDeviceScan() {
        if (mBluetoothLeScanner != null && mScanCallback != null && mBluetoothAdapter != null) {
            isScanningBLE = true;
            //Keep only the connected device in the list
            if (isBleConnected())
                deviceListBeans.entrySet().removeIf(f -> f.getValue() != currConnectBean);
            // When not connected the list is kept as it is, so already listed devices are not
            // reported again by the scan subscriber during this scan.
            BleStateEventBean.sendEventBus(BleEvent_RefreshList);

            // Low-latency mode with aggressive matching and all-matches callbacks reports each
            // advertisement quickly.
            ScanSettings.Builder builder = new ScanSettings.Builder();
            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
            builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
            ScanSettings settings = builder.build();
            if (mBluetoothAdapter.isOffloadedScanBatchingSupported())
                builder.setReportDelay(0);

            // The null filter list delivers every nearby advertiser; the scan subscriber does all
            // the filtering.
            mBluetoothLeScanner.startScan(null, settings, mScanCallback);
            BleStateEventBean.sendEventBus(BleEvent_StarScan);

        } else {
            if (SystemTools.isAndroidS()) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    if (BluetoothTools.isBluetoothOn(context))
                        initBluetoothAdapter();
                }
            } else {
                if (BluetoothTools.isBluetoothOn(context))
                    initBluetoothAdapter();
            }
        }
    }

    /**
     * Returns at once while Bluetooth is off, since stopScan cannot run on an adapter that is off.
     * isScanningBLE is cleared only when a scanner and callback exist.
     */
    public void stopScanBluetooth() {
        if (!BluetoothTools.isBluetoothOn(context))
            return;

        if (mBluetoothLeScanner != null && mScanCallback != null) {
            isScanningBLE = false;
            mBluetoothLeScanner.stopScan(mScanCallback);
            BleStateEventBean.sendEventBus(BleEvent_StopScan);
        }
    }

    /**
     * close frees the client and ends its callbacks, so no BleGatt_ConnectionChange arrives for
     * that link afterwards; nulling the field makes isBleConnected false at once.
     */
    public void closeBluetoothGatt() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    /**
     * Issues a single read, whose value arrives in onCharacteristicRead.
     */
    public void readCharacteristic() {
        if (readCharacteristic != null && mBluetoothGatt != null)
            mBluetoothGatt.readCharacteristic(readCharacteristic);
    }

    /**
     * 0 stands for no device or no report yet, as well as for a reported 0.
     */
    public int getBattery() {
        if (currConnectBean != null)
            return currConnectBean.getBattery();
        return 0;
    }

    /**
     * Maps advertised names to display names and returns the input unchanged when there is no
     * entry; the map is rebuilt on every call.
     */
    public static String getDeviceNameMap(String deviceName) {
        Map<String, String> deviceNameMap = new HashMap<>();
        deviceNameMap.put("", "Ella");
        deviceNameMap.put("", "Winni 2");
        deviceNameMap.put("", "");
        return deviceNameMap.getOrDefault(deviceName, deviceName);
    }

    /**
     * Builds the mode packet 55 03 00 00 type pass, adds a trailing 00 for the 2.0 layout, and
     * queues it. In remote mode the layout comes from remoteProductVerEnum instead of the
     * connected device. Outside remote mode with no device, the 6-byte packet is only returned.
     * type and pass are cast to byte, so only the low 8 bits are kept: 258 becomes 02.
     */
    public byte[] sendModeData(int type, int pass) {
        byte[] bytes;
        if (BaseApplication.isRemoteMode) {
            if (remoteProductVerEnum != null && remoteProductVerEnum == ProductVerEnum.PRODUCT_VER_2_0) {
                bytes = new byte[]{(byte) 0x55, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) type, (byte) pass, (byte) 0x00};
            } else {
                bytes = new byte[]{(byte) 0x55, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) type, (byte) pass};
            }
            addSendDataArrayList(bytes);
        } else {
            if (currConnectBean == null) {
                bytes = new byte[]{(byte) 0x55, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) type, (byte) pass};
                return bytes;
            }
            if (currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0)
                bytes = new byte[]{(byte) 0x55, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) type, (byte) pass, (byte) 0x00};
            else
                bytes = new byte[]{(byte) 0x55, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) type, (byte) pass};
            addSendDataArrayList(bytes);
        }
        return bytes;
    }

    /**
     * Outside remote mode the packet comes from the connected device's getStopModeBytes and is
     * queued; with no device an empty array is returned and nothing is queued.
     */
    public byte[] sendStopModeData() {
        byte[] bytes;
        if (BaseApplication.isRemoteMode) {
            if (remoteProductVerEnum == ProductVerEnum.PRODUCT_VER_2_0)
                bytes = new byte[]{};
            else bytes = new byte[]{};
            addSendDataArrayList(bytes);
        } else {
            if (currConnectBean == null) {
                bytes = new byte[]{};
                return bytes;
            }
            bytes = currConnectBean.getStopModeBytes();
            addSendDataArrayList(bytes);
        }
        return bytes;
    }

    /**
     * Turns scale into the device's step count, rounding to the nearest step: 2.0 and 1.0 use 255
     * steps, 0.6 uses 20, and other versions 10. For example, 0.5 gives round(127.5) = 128 on 2.0
     * and 5 on 0.3. Values are not clamped, and unlike sendScaleData this method only builds the
     * packet.
     */
    public byte[] getScaleData(float scale) {
        byte[] bytes;
        if (currConnectBean == null) {
            bytes = new byte[]{};
        } else {
            int scaleValue;
            if (currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0)
                scaleValue = Math.round(scale * 255);
            else if (currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_1_0)
                scaleValue = Math.round(scale * 255);
            else if (currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_0_6)
                scaleValue = Math.round(scale * 20);
            else scaleValue = Math.round(scale * 10);
            bytes = currConnectBean.getStarScaleBytes(scaleValue);
        }
        return bytes;
    }

    /**
     * Same conversion as getScaleData, after which the packet is queued; with no device nothing is
     * queued.
     */
    public byte[] sendScaleData(float scale) {
        byte[] bytes;
        if (currConnectBean == null) {
            bytes = new byte[]{};
        } else {
            int scaleValue;
            if (currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0)
                scaleValue = Math.round(scale * 255);
            else if (currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_1_0)
                scaleValue = Math.round(scale * 255);
            else if (currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_0_6)
                scaleValue = Math.round(scale * 20);
            else scaleValue = Math.round(scale * 10);
            bytes = currConnectBean.getStarScaleBytes(scaleValue);
            addSendDataArrayList(bytes);
        }
        return bytes;
    }

    /**
     * Packet layout used instead of the connected device's version while
     * BaseApplication.isRemoteMode is set; it defaults to 1.0.
     */
    private ProductVerEnum remoteProductVerEnum = ProductVerEnum.PRODUCT_VER_1_0;

    public void setRemoteProductVerEnum(ProductVerEnum productVerEnum) {
        remoteProductVerEnum = productVerEnum;
    }

    private final Handler remoteHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs 240 ms after sendStopScaleData in remote mode. It queues a packet if a device is
     * connected and, if remote mode is still set, also sends that packet to the room through
     * RemoteManager in the text form ByteToString.getRemoteStr gives.
     */
    private final Runnable remoteRunnable = () -> {
        byte[] bytes = new byte[]{};
        if (isBleConnected()) addSendDataArrayList(bytes);
        if (BaseApplication.isRemoteMode) {
            RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
        }
    };

    /**
     * In remote mode the stop packet is queued now and a delayed follow-up is scheduled; earlier
     * posts are not removed, so several calls within 240 ms schedule several follow-ups.
     */
    public byte[] sendStopScaleData() {
        byte[] bytes;
        if (BaseApplication.isRemoteMode) {
            bytes = new byte[]{};
            remoteHandler.postDelayed(remoteRunnable, 240);
            addSendDataArrayList(bytes);
        } else {
            if (currConnectBean == null) {
                bytes = new byte[]{};
                return bytes;
            }
            bytes = currConnectBean.getStopScaleBytes();
            addSendDataArrayList(bytes);
        }
        return bytes;
    }

    /**
     * Picks an on or off packet. Outside remote mode it comes from the connected device's open or
     * close light bytes and is queued; with no device it is only returned.
     */
    public byte[] sendLightData(boolean isOpen) {
        byte[] bytes;
        if (BaseApplication.isRemoteMode) {
            if (remoteProductVerEnum == ProductVerEnum.PRODUCT_VER_2_0) {
                if (isOpen)
                    bytes = new byte[]{};
                else
                    bytes = new byte[]{};
            } else {
                if (isOpen)
                    bytes = new byte[]{};
                else
                    bytes = new byte[]{};
            }
            addSendDataArrayList(bytes);
        } else {
            if (currConnectBean == null) {
                if (isOpen) bytes = new byte[]{};
                else bytes = new byte[]{};
                return bytes;
            }
            if (isOpen) bytes = currConnectBean.getOpenLightBytes();
            else bytes = currConnectBean.getCloseLightBytes();
            addSendDataArrayList(bytes);
        }
        return bytes;
    }

    /**
     * Queues a fixed packet if a device is connected and returns it either way.
     */
    public byte[] sendHeatData(int code) {
        byte[] bytes = new byte[]{};
        addSendDataArrayList(bytes);
        return bytes;
    }

    public byte[] sendStopHeatData() {
        byte[] bytes = new byte[]{};
        addSendDataArrayList(bytes);
        return bytes;
    }

    /**
     * Maps the 1.0-layout product byte to a display name and falls back to a fixed default for
     * unknown codes.
     */
    public static String getProductName(int code) {
        switch (code) {
            case 1:
                return "";
            case 2:
                return "Phoenix NEO";
            case 3:
                return "";
            case 4:
                return "";
            case 5:
                return "";
            case 6:
                return "";
            case 7:
                return "";
            case 8:
                return "Eden";
            case 9:
                return "Edeny";
            case 10:
                return "Viviana";
            case 11:
                return "";
            case 12:
                return "";
            case 245:
                return "";
            case 246:
                return "";
            case 247:
                return "Hannes Neo";
            case 248:
                return "";
            case 250:
                return "";
            case 251:
                return "";
            case 252:
                return "";
            case 253:
                return "";
            case 254:
                return "";
        }
        return "SVAKOM";
    }

    /**
     * Whitelist the scan subscriber uses for 2.0-layout devices when the other mode flag is not
     * set; a code outside it sends BleEvent_ErrorVersion instead of connecting.
     */
    public boolean isBeYourLoverWhiteList(int code) {
        return code == 0x1A || code == 0x0F || code == 0x32 || code == 0x33 || code == 0x3A;
    }

    /**
     * Whitelist for 2.0-layout devices under the other mode; the order of the codes does not
     * matter.
     */
    public boolean isSvakomWhiteList(int code) {
        return code == 1 || code == 2 || code == 3 || code == 5
                || code == 9 || code == 16 || code == 18 || code == 10
                || code == 7 || code == 11 || code == 8 || code == 17
                || code == 14 || code == 21 || code == 22 || code == 24
                || code == 25 || code == 29 || code == 28 || code == 19
                || code == 27 || code == 45 || code == 46 || code == 48
                || code == 32 || code == 40 || code == 30 || code == 12
                || code == 13 || code == 43 || code == 41 || code == 42
                || code == 4 || code == 38 || code == 39 || code == 53 || code == 54
                || code == 59 || code == 57;
    }

    //BroadcastReceiver
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Location-provider broadcasts are registered too, but only adapter state changes lead
            // to any action here.
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Bluetooth turning off drops every handle so the scan and connect paths rebuild
                // them later, closes the link, clears the list, and asks the user through the top
                // activity to turn Bluetooth back on. close stops the GATT callbacks, so
                // BleEvent_DisConnect is sent here directly.
                if (blueState == BluetoothAdapter.STATE_OFF) {
                    isScanningBLE = false;
                    mBluetoothAdapter = null;
                    mScanCallback = null;
                    mBluetoothLeScanner = null;
                    closeBluetoothGatt();
                    currConnectBean = null;
                    deviceListBeans.clear();

                    if (SystemTools.isAndroidS()) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                            Activity topActivity = ActivityUtils.getTopActivity();
                            if (topActivity != null)
                                topActivity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                        }
                    } else {
                        Activity topActivity = ActivityUtils.getTopActivity();
                        if (topActivity != null)
                            topActivity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                    }

                    BleStateEventBean.sendEventBus(BleEvent_DisConnect);
                    BleStateEventBean.sendEventBus(BleEvent_CloseBluetooth);
                } else if (blueState == BluetoothAdapter.STATE_ON) {
                    // On STATE_ON only the adapter is rebuilt; no scan starts until
                    // startLDeviceScan is called.
                    if (SystemTools.isAndroidS()) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                            initBluetoothAdapter();
                        }
                    } else {
                        initBluetoothAdapter();
                    }
                    BleStateEventBean.sendEventBus(BleEvent_OpenBluetooth);
                }
            }
        }
    };

    //Last sent packet with 0xA0 as second byte; its echo is ignored
    private byte[] sendCacheBytes;

    /**
     * These callbacks run on a Binder thread, not the main thread. Connection and discovery
     * changes are passed on as events, while reads and notifications are parsed here, so the
     * battery and version fields they update are written off the main thread.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // newState, not status, is passed on, so the subscriber sees STATE_CONNECTED or
            // STATE_DISCONNECTED; a failure status is not examined separately.
            BleGattEventBean.sendEventBus(BleGatt_ConnectionChange, gatt, newState);
        }

        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // The subscriber does not check status; it looks only at which services are present.
            BleGattEventBean.sendEventBus(BleGatt_ServicesDiscovered, gatt, status);
        }

        // A read whose value starts with the six-byte signature marks the current device as 0.6,
        // which changes the scale conversion to 20 steps.
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (characteristic.getUuid() != null) {
                byte[] bytes = characteristic.getValue();
                if (bytes.length > 6 && (bytes[0] & 0xff) == 0x41 && (bytes[1] & 0xff) == 0x6F && (bytes[2] & 0xff) == 0x67
                        && (bytes[3] & 0xff) == 0x75 && (bytes[4] & 0xff) == 0x20 && (bytes[5] & 0xff) == 0x54)
                    currConnectBean.setProductVer(ProductVerEnum.PRODUCT_VER_0_6);
            }
        }

        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (characteristic.getUuid() != null) {
                byte[] bytes = characteristic.getValue();

                // Frames shorter than 4 bytes are ignored, which also keeps the index reads of the
                // echo check in range.
                if (bytes.length < 4) return;

                // Drops a notification that echoes the last 0xA0 packet, compared on byte 2 only.
                // After sending xx A0 05, a notification xx A0 05 is discarded, while xx A0 06
                // passes through.
                if ((bytes[1] & 0xff) == 0xA0 && sendCacheBytes != null && bytes[2] == sendCacheBytes[2])
                    return;

                //Battery report: 55 80
                if ((bytes[0] & 0xff) == 0x55 && (bytes[1] & 0xff) == 0x80 && bytes.length >= 6 && currConnectBean != null) {
                    // Byte 5 holds the battery, and the same rules apply to all three report
                    // formats. A 0 before any value sends BleEvent_BatteryLoading. A 0 after a
                    // value is ignored and the interval set to 15 s. The first nonzero value is
                    // stored at once. A later value within 6 of the stored one is stored; a jump
                    // of more than 6 is stored only on the fourth jump in a row. Example: stored
                    // 80, then reports 60, 61, 59, 58 leave 80 three times and store 58 on the
                    // fourth.
                    int battery = bytes[5] & 0xff;
                    if (battery == 0 && currConnectBean.getBattery() == 0) {
                        BleStateEventBean.sendEventBus(BleEvent_BatteryLoading);
                    } else if (battery == 0) {
                        batteryTimeInterval = 15 * 1000;
                    } else if (currConnectBean.getBattery() == 0) {
                        batteryExceptionNum = 0;
                        currConnectBean.setBattery(battery);
                        batteryTimeInterval = 60 * 1000;
                        BleStateEventBean.sendEventBus(BleEvent_BatteryChange);
                    } else {
                        if (Math.abs(currConnectBean.getBattery() - battery) > 6) {
                            batteryExceptionNum++;
                            if (batteryExceptionNum == 4) {
                                batteryExceptionNum = 0;
                                currConnectBean.setBattery(battery);
                                batteryTimeInterval = 60 * 1000;
                                BleStateEventBean.sendEventBus(BleEvent_BatteryChange);
                            } else {
                                batteryTimeInterval = 15 * 1000;
                            }
                        } else {
                            batteryExceptionNum = 0;
                            currConnectBean.setBattery(battery);
                            batteryTimeInterval = 60 * 1000;
                            BleStateEventBean.sendEventBus(BleEvent_BatteryChange);
                        }
                    }
                    // The firmware version joins byte 4 as the high byte and byte 3 as the low
                    // byte: byte 3 = 02 and byte 4 = 01 give 258.
                    currConnectBean.setFirmwareVersion((bytes[4] << 8) | bytes[3]);
                    return;
                }

                // Frames of 7 or more bytes starting with 55 are checked for types 02 and 00; any
                // other long frame, including a long 12 80 frame, falls through to the generic
                // post at the end.
                if (bytes.length >= 7) {
                    if ((bytes[0] & 0xff) == 0x55 && currConnectBean != null) {
                        if ((bytes[1] & 0xff) == 0x02) { //Battery and sub-device state
                            // Byte 2 is the main battery, handled with the same rules; byte 4 is a
                            // second battery, and byte 5 equal to 1 marks the sub-device as
                            // connected. The whole frame goes out with BleEvent_SubConnectChange.
                            int battery = bytes[2] & 0xff;
                            if (battery == 0 && currConnectBean.getBattery() == 0) {
                                BleStateEventBean.sendEventBus(BleEvent_BatteryLoading);
                            } else if (battery == 0) {
                                batteryTimeInterval = 15 * 1000;
                            } else if (currConnectBean.getBattery() == 0) {
                                batteryExceptionNum = 0;
                                currConnectBean.setBattery(battery);
                                batteryTimeInterval = 60 * 1000;
                                BleStateEventBean.sendEventBus(BleEvent_BatteryChange);
                            } else {
                                if (Math.abs(currConnectBean.getBattery() - battery) > 6) { //Jump accepted only after 4 reports in a row
                                    batteryExceptionNum++;
                                    if (batteryExceptionNum == 4) {
                                        batteryExceptionNum = 0;
                                        currConnectBean.setBattery(battery);
                                        batteryTimeInterval = 60 * 1000;
                                        BleStateEventBean.sendEventBus(BleEvent_BatteryChange);
                                    } else {
                                        batteryTimeInterval = 15 * 1000;
                                    }
                                } else {
                                    batteryExceptionNum = 0;
                                    currConnectBean.setBattery(battery);
                                    batteryTimeInterval = 60 * 1000;
                                    BleStateEventBean.sendEventBus(BleEvent_BatteryChange);
                                }
                            }
                            // Each such report also queues a 55 00 00 00 00 00 00 packet 120 ms
                            // later through a main-thread handler.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> addSendDataArrayList(new byte[]{(byte) 0x55, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}), 120);
                            currConnectBean.setBattery_v2(bytes[4] & 0xff);
                            currConnectBean.setV2_Connect(bytes[5] == 0x01);
                            BleStateEventBean.sendEventBus(BleEvent_SubConnectChange, bytes);
                            return;

                        } else if (bytes[1] == 0x00) { //Firmware version and unique encoding
                            // The version is the text of byte 3, a dot, and byte 2, parsed as
                            // Float: byte 3 = 1 and byte 2 = 12 give 1.12.
                            currConnectBean.setFirmwareVersion(Float.valueOf((bytes[3] & 0xff) + "." + (bytes[2] & 0xff)));

                            int u1 = bytes[4] & 0xff;
                            int u2 = bytes[5] & 0xff;
                            int u3 = bytes[6] & 0xff;
                            String uniqueEncoding = "" + String.format("", (byte) u1) + String.format("", (byte) (u2)) + String.format("", (byte) (u3));
                            currConnectBean.setUniqueEncoding(uniqueEncoding);

                            BleStateEventBean.sendEventBus(BleEvent_FirmwareVersion);
                            return;
                        }
                    }
                } else if ((bytes[0] & 0xff) == 0x12 && (bytes[1] & 0xff) == 0x80 && currConnectBean != null) {
                    int battery = bytes[3] & 0xff;
                    if (battery == 0 && currConnectBean.getBattery() == 0) {
                        BleStateEventBean.sendEventBus(BleEvent_BatteryLoading);
                    } else if (battery == 0) {
                        batteryTimeInterval = 15 * 1000;
                    } else if (currConnectBean.getBattery() == 0) {
                        batteryExceptionNum = 0;
                        currConnectBean.setBattery(battery);
                        batteryTimeInterval = 60 * 1000;
                        BleStateEventBean.sendEventBus(BleEvent_BatteryChange);
                    } else {
                        if (Math.abs(currConnectBean.getBattery() - battery) > 6) {
                            batteryExceptionNum++;
                            if (batteryExceptionNum == 4) {
                                batteryExceptionNum = 0;
                                currConnectBean.setBattery(battery);
                                batteryTimeInterval = 60 * 1000;
                                BleStateEventBean.sendEventBus(BleEvent_BatteryChange);
                            } else {
                                batteryTimeInterval = 15 * 1000;
                            }
                        } else {
                            batteryExceptionNum = 0;
                            currConnectBean.setBattery(battery);
                            batteryTimeInterval = 60 * 1000;
                            BleStateEventBean.sendEventBus(BleEvent_BatteryChange);
                        }
                    }
                    return;
                }
                // Any frame not handled above is posted to EventBus as a raw byte[] from this
                // Binder thread, and each subscriber's thread mode decides where it is handled.
                EventBus.getDefault().post(bytes);
            }
        }
    };

    /**
     * Set by setCurrConnectBean and cleared by closeBluetoothGatt. The characteristics are chosen
     * per service on discovery and keep their values across links until replaced.
     */
    public BluetoothGatt mBluetoothGatt;
    public BluetoothGattCharacteristic writeCharacteristic, readCharacteristic, notifyCharacteristic;

    //Stops scanning and hides the loading hub if the connection is not made within 5 s
    private final Handler connectHandler = new Handler(Looper.getMainLooper());
    private final Runnable connectRunnable = () -> {
        // The timeout only stops scanning and hides the loading hub; the pending connectGatt
        // attempt is not cancelled and can still finish later.
        if (!isBleConnected()) {
            stopScanBluetooth();
            LoadingHubManager.HiddenLoadingHub();
        }
    };
}
