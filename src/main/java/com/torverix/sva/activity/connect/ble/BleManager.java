/*
 * Singleton that runs the app's Bluetooth LE lifecycle. It watches adapter on/off broadcasts,
 * scans for nearby devices, turns accepted advertisements into ProductBean entries keyed by MAC
 * address, and opens a GATT link to the chosen one. GATT and scan callbacks are re-posted through
 * EventBus, so connection and scan handling run in main-thread subscribers, while characteristic
 * notifications are decoded on the callback thread. After service discovery it picks a
 * characteristic set by service UUID, enables notifications and starts a battery poll loop on the
 * main looper. Commands are built as byte arrays and written through the current ProductBean, and
 * state changes reach the UI through BleStateEventsBus. init must run before scanning or
 * connecting, because it supplies the context used everywhere.
 */
package com.torverix.sva.activity.connect.ble;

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
import com.lxj.xpopup.XPopup;
import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.activity.connect.ble.bean.ProductBean;
import com.torverix.sva.activity.connect.ble.bean.ProductVerEnum;
import com.torverix.sva.activity.connect.ble.busmsg.BleEventBus;
import com.torverix.sva.activity.connect.ble.busmsg.BleGattEnum;
import com.torverix.sva.activity.connect.ble.busmsg.BleGattEvent;
import com.torverix.sva.activity.connect.ble.busmsg.BleStateEventsBus;
import com.torverix.sva.activity.connect.ble.tools.BleTools;
import com.torverix.sva.activity.connect.dialog.PhoneStateDialog;
import com.torverix.sva.tools.SystemTools;
import com.torverix.sva.views.CusXPopupCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleManager {

    //v0.3协议
    public static final UUID serviceUUID = UUID.fromString("");
    /**
     * Looked up inside the serviceUUID service during discovery. The write characteristic takes
     * outgoing commands, and the notify characteristic has notifications enabled by writing
     * ENABLE_NOTIFICATION_VALUE to each of its descriptors.
     */
    public static final UUID writeUUID = UUID.fromString("");
    public static final UUID notifyUUID = UUID.fromString("");
    //v0.6协议
    public static final UUID V_0_6_service = UUID.fromString("");
    /**
     * Read once after discovery. If the reply starts with a fixed six-byte signature,
     * onCharacteristicRead switches the current product to PRODUCT_VER_0_6.
     */
    public static final UUID V_0_6_read = UUID.fromString("");

    /**
     * Used only when the connected device's name equals one fixed string and this service is
     * present. This set is checked before the v0.3 service.
     */
    public static final UUID alexService = UUID.fromString("");
    public static final UUID alexWrite = UUID.fromString("");
    public static final UUID alexNotify = UUID.fromString("");

    /**
     * Names accepted by the name-based fallback in the scan handler, compared case-insensitively
     * with the advertised device name.
     */
    public static final String[] bleNameArray = { "", "", "", "", "",
            "", "", "", "", "", "", "" };

    //蓝牙适配器
    public BluetoothAdapter mBluetoothAdapter;
    //蓝牙扫描适配器
    public BluetoothLeScanner mBluetoothLeScanner;
    //蓝牙扫描回调
    public ScanCallback mScanCallback;

    /**
     * Device being connected or already connected. setCurrProductBean assigns it, and it is
     * cleared on disconnect or when Bluetooth turns off. The battery logic, the notification
     * decoder and the command builders all read it.
     */
    public ProductBean currProductBean;
    /**
     * Discovered devices keyed by MAC address. The scan handler ignores an address that is already
     * present, so each device is added once per scan session.
     */
    public ConcurrentHashMap<String, ProductBean> productBeans = new ConcurrentHashMap<>();

    //断开后待连接的蓝牙设备
    public ProductBean loadConnectBean;
    /**
     * Set only by init. GATT connects, system service lookups, permission checks and dialog
     * strings all depend on it, so init must come first.
     */
    private Application context;

    /**
     * Set by startLDeviceScan. Cleared by stopScanBluetooth and by the STATE_OFF branch of the
     * receiver.
     */
    public boolean isScanningBLE;

    /**
     * Created eagerly when the class loads. The private constructor makes getInstance the only way
     * to reach it.
     */
    private static final BleManager instance = new BleManager();

    private BleManager() {}

    public static BleManager getInstance() {
        return instance;
    }

    /**
     * Registers this object for EventBus messages and adapter broadcasts, then builds the adapter
     * and scanner at once only if Bluetooth is already on. On Android 12 and later, both scan and
     * connect permissions must also be granted. Otherwise they are built later by the STATE_ON
     * broadcast or by startLDeviceScan.
     */
    public void init(Application application) {
        context = application;
        // EventBus throws if the same subscriber registers twice, so repeated init calls rely on
        // this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        application.registerReceiver(mReceiver, filter);
        // Android 12 and later need the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions
        // before adapter objects are used. Older versions check only whether Bluetooth is on.
        if (SystemTools.isAndroidS()) {
            if (ContextCompat.checkSelfPermission(application, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(application, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                if (BleTools.isBluetoothOn(application)) {
                    initBluetoothAdapter();
                }
            }
        } else {
            if (BleTools.isBluetoothOn(application)) {
                initBluetoothAdapter();
            }
        }
    }

    /**
     * Reverses init: unregisters the EventBus subscriber and the receiver, closes any open GATT
     * and stops the battery loop. The receiver is unregistered only if init has set the context.
     */
    public void destroyInit() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (context != null) {
            context.unregisterReceiver(mReceiver);
        }
        if (currProductBean != null) {
            currProductBean.closeBluetoothGatt();
        }
        batteryHandler.removeCallbacks(batteryRunnable);
    }

    /**
     * True as soon as connectGatt has returned a GATT object. That happens before STATE_CONNECTED
     * arrives, so this also reports true while a connection is still pending.
     */
    public boolean isBleConnected() {
        if (currProductBean == null) {
            return false;
        }
        return currProductBean.mBluetoothGatt != null;
    }

    /**
     * Queues a device to connect after the current link drops. The disconnect handler connects it
     * instead of clearing the list and rescanning, and STATE_CONNECTED clears it again.
     */
    public void setLoadConnectBean(ProductBean load) {
        this.loadConnectBean = load;
    }

    public ProductBean getLoadConnectBean() {
        return loadConnectBean;
    }

    public boolean isScanningBLE() {
        return isScanningBLE;
    }

    /**
     * Gate for battery notifications. Connecting and each 60-second battery tick open it, and
     * taking a reading closes it, so later battery frames are ignored until the next tick unless
     * the stored battery is still 0.
     */
    private boolean isRefreshBattery = true;
    /**
     * Handles only adapter state changes. On STATE_OFF it tears down everything bound to the
     * adapter, and on STATE_ON it rebuilds the adapter objects.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // Using ERROR as the default means an intent without the extra matches neither
                // case and is ignored.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    // All adapter-bound objects are nulled so that startLDeviceScan and
                    // initBluetoothAdapter rebuild them later. The GATT is closed, the device list
                    // is emptied, and the top activity is asked to show the system
                    // enable-Bluetooth request.
                    case BluetoothAdapter.STATE_OFF:
                        isScanningBLE = false;
                        mBluetoothAdapter = null;
                        mScanCallback = null;
                        mBluetoothLeScanner = null;
                        if (currProductBean != null) {
                            currProductBean.closeBluetoothGatt();
                            currProductBean = null;
                        }
                        productBeans.clear();

                        // On Android 12 and later, the enable request is sent only when both
                        // Bluetooth permissions are granted. A missing top activity also skips it.
                        if (SystemTools.isAndroidS()) {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                                Activity activity = ActivityUtils.getTopActivity();
                                if (activity != null) {
                                    activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                                }
                            }
                        } else {
                            Activity activity = ActivityUtils.getTopActivity();
                            if (activity != null) {
                                activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                            }
                        }

                        // Listeners get the disconnect event first and then the Bluetooth-closed
                        // event.
                        BleStateEventsBus.sendEventBus(BleEventBus.BleEvent_DisConnect);
                        BleStateEventsBus.sendEventBus(BleEventBus.BleEvent_CloseBluetooth);
                        break;
                    // STATE_OFF nulled the scanner and callback, so they are rebuilt here before
                    // listeners hear that Bluetooth is on.
                    case BluetoothAdapter.STATE_ON:
                        if (SystemTools.isAndroidS()) {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                                initBluetoothAdapter();
                            }
                        } else {
                            initBluetoothAdapter();
                        }

                        BleStateEventsBus.sendEventBus(BleEventBus.BleEvent_OpenBluetooth);
                        break;
                }
            }
        }
    };

    /**
     * Runs on the main looper, so the battery loop shares a thread with the EventBus MAIN
     * subscribers that start and stop it.
     */
    private final Handler batteryHandler = new Handler(BaseApplication.getInstance().getMainLooper());
    /**
     * Re-posts itself in both branches, so it runs until removeCallbacks is called on disconnect
     * or in destroyInit. While the current device reports battery 0, it sends a battery request
     * every 300 ms. Once a value is known, or when no device is current, it only reopens the
     * refresh gate every 60 s. Example: connect, then requests go out at 0, 300 and 600 ms until a
     * 55 80 frame stores 87; the next tick takes the 60 s branch.
     */
    private final Runnable batteryRunnable = new Runnable() {
        @Override
        public void run() {
            if (currProductBean != null && currProductBean.getBattery() == 0) {
                requestDeviceBattery();
                batteryHandler.postDelayed(batteryRunnable, 300);
            } else {
                isRefreshBattery = true;
                batteryHandler.postDelayed(batteryRunnable, 60 * 1000);
            }
        }
    };

    private void startBatteryRunnable() {
        batteryHandler.post(batteryRunnable);
    }

    /**
     * Does nothing unless isBleConnected is true. The request payload is chosen by comparing the
     * device name case-insensitively with two fixed names, and a null name takes the second
     * payload.
     */
    private void requestDeviceBattery() {
        if (isBleConnected()) {
            String name = currProductBean.getDeviceName();
            boolean judge = (name != null && (name.equalsIgnoreCase("") || name.equalsIgnoreCase("")));
            sendDataToBle(judge ? new byte[]{} : new byte[]{});
        }
    }

    /**
     * Silently drops the data when no device is current. The characteristic write itself is done
     * by ProductBean.
     */
    public void sendDataToBle(byte[] data) {
        if (currProductBean != null) {
            currProductBean.sendByteDataToBle(data);
        }
    }

    /**
     * Reached on the main thread from the ScanCallback through EventBus. An address that is not
     * yet known is accepted by the manufacturer-data signature first, or else by name. The first
     * accepted device connects automatically when nothing is current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(ScanResult scanResult) {
        if (scanResult == null || scanResult.getDevice() == null) {
            return;
        }
        BluetoothDevice device = scanResult.getDevice();
        SparseArray<byte[]> manufacturerData = Objects.requireNonNull(scanResult.getScanRecord()).getManufacturerSpecificData();
        if (!productBeans.containsKey(device.getAddress())) {
            if (manufacturerData != null && manufacturerData.size() > 0) {
                // A SparseArray keeps its keys sorted, so index 0 is the lowest manufacturer id.
                // Only that entry is examined.
                int manufacturerId = manufacturerData.keyAt(0);
                byte[] broadcasts = manufacturerData.get(manufacturerId);
                //广播数据不少于12字节，并且前3个字节为 S V A
                if (broadcasts.length >= 12
                        && (broadcasts[0] & 0xFF) == 0x53
                        && (broadcasts[1] & 0xFF) == 0x56
                        && (broadcasts[2] & 0xFF) == 0x41
                ) {
                    // Signature layout as read here: byte 4 is the product code and byte 11 is the
                    // function code. For example, a payload with byte 4 equal to 0x08 and no
                    // advertised name gets product code 8 and the name getProductName(0x08).
                    ProductBean productBean = new ProductBean();
                    productBean.setProductVer(ProductVerEnum.PRODUCT_VER_1_0);
                    productBean.setManufacturer(manufacturerId);
                    productBean.setDevice(device);
                    productBean.setProductCode(broadcasts[4] & 0xFF);
                    if (device.getName() == null || device.getName().isEmpty()) {
                        productBean.setDeviceName(getProductName(broadcasts[4] & 0xFF));
                    } else {
                        // getDeviceNameMap replaces certain advertised names with display names
                        // and passes any other name through unchanged.
                        productBean.setDeviceName(getDeviceNameMap(device.getName()));
                    }
                    productBean.setFunctionCode(broadcasts[11] & 0xFF);
                    // The map entry is stored before the list refresh is sent, so listeners
                    // reading productBeans see the new device.
                    productBeans.put(device.getAddress(), productBean);
                    BleStateEventsBus.sendEventBus(BleEventBus.BleEvent_RefreshList);
                    // setCurrProductBean also stops the running scan, so auto-connecting the first
                    // device ends discovery.
                    if (currProductBean == null) {
                        setCurrProductBean(productBean);
                    }
                    // Returning here keeps a signature-matched device from also going through the
                    // name-based match below.
                    return;
                }
            }
            // Fallback for devices without the signature: the advertised name must equal one entry
            // of bleNameArray.
            if (device.getName() != null && !device.getName().isEmpty()) {
                for (String name : bleNameArray) {
                    if (name.equalsIgnoreCase(device.getName())) {
                        // When there is no manufacturer data, 0 is used, and 0 sets none of the
                        // capability flags below.
                        int manufacturerId = manufacturerData != null && manufacturerData.size() > 0 ? manufacturerData.keyAt(0) : 0;
                        ProductBean productBean = new ProductBean();
                        productBean.setDeviceName(device.getName());
                        productBean.setManufacturer(manufacturerId);
                        productBean.setDevice(device);
                        // The manufacturer id sets at most one capability flag. Any id not listed
                        // here leaves all four flags unset.
                        if (manufacturerId == 341) {
                            productBean.hasBreath = true;
                        } else if (manufacturerId == 2597){
                            productBean.hasElectric = true;
                        } else if (manufacturerId == 2598) {
                            productBean.hasHeat = true;
                        } else if (manufacturerId == 2710) {
                            productBean.hasNewElectric = true;
                        }
                        // One particular list entry is given PRODUCT_VER_1_0 framing. Every other
                        // matched name gets PRODUCT_VER_0_3, which changes the header byte that
                        // sendModeData uses.
                        if (name.equalsIgnoreCase("")) {
                            productBean.setProductVer(ProductVerEnum.PRODUCT_VER_1_0);
                        } else {
                            productBean.setProductVer(ProductVerEnum.PRODUCT_VER_0_3);
                        }
                        productBeans.put(device.getAddress(), productBean);
                        BleStateEventsBus.sendEventBus(BleEventBus.BleEvent_RefreshList);
                        if (currProductBean == null) {
                            setCurrProductBean(productBean);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Connection and discovery callbacks are forwarded as BleGattEvent and handled on the main
     * thread. Characteristic read and notify callbacks are handled directly on the GATT callback
     * thread.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // newState goes into the event's status slot. For this message, getStatus in the
            // subscriber therefore returns the profile state, not the GATT status code.
            BleGattEvent.sendEventBus(BleGattEnum.BleGatt_ConnectionChange, gatt, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // For discovery, the status slot holds the GATT status, which the subscriber does not
            // check.
            BleGattEvent.sendEventBus(BleGattEnum.BleGatt_ServicesDiscovered, gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (characteristic.getUuid() != null) {
                byte[] tempData = characteristic.getValue();
                if (tempData.length > 6 && (tempData[0] & 0xFF) == 0x41 && (tempData[1] & 0xFF) == 0x6F && (tempData[2] & 0xFF) == 0x67 && (tempData[3] & 0xFF) == 0x75 && (tempData[4] & 0xFF) == 0x20 && (tempData[5] & 0xFF) == 0x54) {
                    //Aogu
                    currProductBean.setProductVer(ProductVerEnum.PRODUCT_VER_0_6);
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (characteristic.getUuid() != null) {
                byte[] tempData = characteristic.getValue();
                if (tempData == null) {
                    return;
                }
                // Two battery frame layouts are recognised. A frame starting 55 80 carries the
                // battery in byte 5 and needs at least 6 bytes. A frame starting 12 80 carries it
                // in byte 3 and needs at least 4 bytes. Any other notification is reposted as a
                // raw byte array.
                if (tempData.length > 5 && (tempData[0] & 0xFF) == 0x55 && (tempData[1] & 0xFF) == 0x80) {
                    //电量
                    if (isRefreshBattery || currProductBean.getBattery() == 0) {
                        isRefreshBattery = false;
                        //UnSigned8
                        byte batteryByte = tempData[5];
                        // Masking with 0xFF reads the byte as unsigned, so 0xC8 becomes 200 rather
                        // than -56.
                        int battery = batteryByte & 0xFF;
                        currProductBean.setBattery(battery);
                        BleStateEventsBus.sendEventBus(BleEventBus.BleEvent_BatteryChange);
                    }
                } else if (tempData.length > 3 && (tempData[0] & 0xFF) == 0x12 && (tempData[1] & 0xFF) == 0x80) {
                    //电量
                    if (isRefreshBattery || currProductBean.getBattery() == 0) {
                        isRefreshBattery = false;
                        //UnSigned8
                        byte batteryByte = tempData[3];
                        int battery = batteryByte & 0xFF;
                        currProductBean.setBattery(battery);
                        BleStateEventsBus.sendEventBus(BleEventBus.BleEvent_BatteryChange);
                    }
                } else {
                    // Posted from the GATT callback thread. Each byte[] subscriber's thread mode
                    // decides where it is handled.
                    EventBus.getDefault().post(tempData);
                }
            }
        }
    };

    /**
     * Connection timeout: setCurrProductBean posts the runnable 5 s ahead, and any connection
     * change cancels it. If it fires while no GATT exists, it only stops scanning.
     */
    private final Handler connectHandler = new Handler(Looper.getMainLooper());
    private final Runnable connectRunnable = () -> {
        if (!isBleConnected()) {
            stopScanBluetooth();
        }
    };

    /**
     * Main-thread handler for forwarded GATT events. It drives the path from connected, to service
     * discovery, to characteristic setup, and handles cleanup after a disconnect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleGattEvent bleGattEvent) {
        switch (bleGattEvent.getMsgCode()) {
            case BleGatt_ConnectionChange:
                connectHandler.removeCallbacks(connectRunnable);
                if (bleGattEvent.getStatus() == BluetoothProfile.STATE_CONNECTED) {
                    // The pending device is cleared on connect so that a later disconnect rescans
                    // instead of reconnecting it. Discovery results come back as
                    // BleGatt_ServicesDiscovered.
                    loadConnectBean = null;
                    bleGattEvent.getGatt().discoverServices();
                    isRefreshBattery = true;
                } else if (bleGattEvent.getStatus() == BluetoothProfile.STATE_DISCONNECTED) {
                    // The dead GATT is closed before anything else. Then either the queued device
                    // is connected, or the list is emptied and a new scan starts if Bluetooth is
                    // still on.
                    if (currProductBean != null) {
                        currProductBean.closeBluetoothGatt();
                        currProductBean = null;
                    }
                    if (loadConnectBean != null) {
                        setCurrProductBean(loadConnectBean);
                    } else {
                        productBeans.clear();
                        BleStateEventsBus.sendEventBus(BleEventBus.BleEvent_RefreshList);
                        if (BleTools.isBluetoothOn(context)) {
                            startLDeviceScan();
                        }
                    }
                    // Every disconnect stops the battery loop. The next successful discovery
                    // starts it again.
                    batteryHandler.removeCallbacks(batteryRunnable);
                    BleStateEventsBus.sendEventBus(BleEventBus.BleEvent_DisConnect);
                }
                break;
            // Characteristic sets are tried in a fixed order: the name-gated alex service, then
            // v0.3, then v0.6. A device offering none of them is disconnected, which returns here
            // as STATE_DISCONNECTED and goes through the cleanup above.
            case BleGatt_ServicesDiscovered:
                BluetoothGattService service;
                if (bleGattEvent.getGatt().getDevice() != null
                        && bleGattEvent.getGatt().getDevice().getName() != null
                        && bleGattEvent.getGatt().getDevice().getName().equals("")
                        && bleGattEvent.getGatt().getService(alexService) != null) {
                    //Alex
                    service = bleGattEvent.getGatt().getService(alexService);
                    currProductBean.writeCharacteristic = service.getCharacteristic(alexWrite);
                    currProductBean.notifyCharacteristic = service.getCharacteristic(alexNotify);
                    bleGattEvent.getGatt().setCharacteristicNotification(currProductBean.notifyCharacteristic, true);
                    // Every descriptor of the notify characteristic is written with
                    // ENABLE_NOTIFICATION_VALUE so the device pushes data to
                    // onCharacteristicChanged.
                    for (BluetoothGattDescriptor descriptor : currProductBean.notifyCharacteristic.getDescriptors()) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        bleGattEvent.getGatt().writeDescriptor(descriptor);
                    }
                    // Connected is announced only on the alex and v0.3 paths. The v0.6 path below
                    // starts the battery loop without sending it.
                    startBatteryRunnable();
                    BleStateEventsBus.sendEventBus(BleEventBus.BleEvent_Connected);
                    return;
                }
                //v0.3
                service = bleGattEvent.getGatt().getService(serviceUUID);
                if (service != null) {
                    currProductBean.writeCharacteristic = service.getCharacteristic(writeUUID);
                    currProductBean.notifyCharacteristic = service.getCharacteristic(notifyUUID);
                    bleGattEvent.getGatt().setCharacteristicNotification(currProductBean.notifyCharacteristic, true);
                    for (BluetoothGattDescriptor descriptor : currProductBean.notifyCharacteristic.getDescriptors()) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        bleGattEvent.getGatt().writeDescriptor(descriptor);
                    }
                    startBatteryRunnable();
                    BleStateEventsBus.sendEventBus(BleEventBus.BleEvent_Connected);
                    return;
                }
                //v0.6
                BluetoothGattService v06Service = bleGattEvent.getGatt().getService(V_0_6_service);
                if (v06Service != null) {
                    currProductBean.readCharacteristic = v06Service.getCharacteristic(V_0_6_read);
                    // The reply arrives in onCharacteristicRead, which may switch the product to
                    // PRODUCT_VER_0_6 once the signature is seen.
                    currProductBean.readCharacteristic();
                    startBatteryRunnable();
                    return;
                }
                //不支持的设备
                bleGattEvent.getGatt().disconnect();
                break;
        }
    }

    /**
     * Builds the adapter, scanner and scan callback from the application context, returning early
     * if the service or adapter is unavailable. Scan results are posted to EventBus so the
     * ScanResult subscriber handles them on the main thread. A scan failure only stops the scan.
     */
    public void initBluetoothAdapter() {
        BluetoothManager mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (mBluetoothManager == null) {
            return;
        }
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            return;
        }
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
     * Makes the given bean current, restarts the 5-second connection timeout, stops any scan and
     * opens a GATT link over the LE transport without auto-connect. The argument must not be null.
     * Callers in this class either close the previous GATT first or call this only when nothing is
     * current.
     */
    public void setCurrProductBean(ProductBean productBean) {
        currProductBean = productBean;
        connectHandler.removeCallbacks(connectRunnable);
        connectHandler.postDelayed(connectRunnable, 5000);
        if (isScanningBLE) {
            stopScanBluetooth();
        }
        if (currProductBean.getDevice() != null) {
            // The returned GATT is stored at once. This is what isBleConnected checks and what
            // closeBluetoothGatt later releases.
            currProductBean.mBluetoothGatt = currProductBean.getDevice().connectGatt(context, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        }
    }

    /**
     * Starts an unfiltered low-latency scan if the adapter objects exist. Otherwise it only tries
     * to build them, so the caller must call again to actually start scanning.
     */
    public void startLDeviceScan() {
        if (mBluetoothLeScanner != null && mScanCallback != null && mBluetoothAdapter != null) {
            isScanningBLE = true;
            // Keeps only entries that still own a GATT, so a connected device stays listed while
            // stale scan results are dropped.
            productBeans.entrySet().removeIf(stringProductBeanEntry -> stringProductBeanEntry.getValue().mBluetoothGatt == null);
            BleStateEventsBus.sendEventBus(BleEventBus.BleEvent_RefreshList);
            ScanSettings.Builder builder = new ScanSettings.Builder();
            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
            builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
            ScanSettings scanSettings = builder.build();
            if (mBluetoothAdapter.isOffloadedScanBatchingSupported()) {
                builder.setReportDelay(0L);
            }
            // A null filter list lets every advertisement through. The accept rules live in the
            // ScanResult subscriber.
            mBluetoothLeScanner.startScan(null,scanSettings, mScanCallback);
            BleStateEventsBus.sendEventBus(BleEventBus.BleEvent_StarScan);
        } else {
            // Same permission and Bluetooth-on rules as init. This call does not start a scan,
            // even if the adapter objects are built here.
            if (SystemTools.isAndroidS()) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    if (BleTools.isBluetoothOn(context)) {
                        initBluetoothAdapter();
                    }
                }
            } else {
                if (BleTools.isBluetoothOn(context)) {
                    initBluetoothAdapter();
                }
            }
        }
    }

    /**
     * With Bluetooth off, nothing is stopped here. The STATE_OFF branch has already cleared the
     * scanning flag and the scanner.
     */
    public void stopScanBluetooth() {
        if (BleTools.isBluetoothOn(context)) {
            if (mBluetoothLeScanner != null && mScanCallback != null) {
                isScanningBLE = false;
                mBluetoothLeScanner.stopScan(mScanCallback);
                BleStateEventsBus.sendEventBus(BleEventBus.BleEvent_StopScan);
            }
        }
    }

    /**
     * Returns the display name mapped to an advertised name, or the input unchanged if it has no
     * mapping. The map is rebuilt on every call.
     */
    public static String getDeviceNameMap(String name) {
        Map<String, String> deviceNames = new HashMap<>();
        deviceNames.put("", "Ella");
        deviceNames.put("", "Winni 2");
        deviceNames.put("", "");
        return deviceNames.getOrDefault(name, name);
    }

    /**
     * Confirm dialog that opens the system location settings when confirmed. Its texts are
     * resolved from the application context stored by init, while the popup attaches to the given
     * context.
     */
    public void showGPSDialog(Context context) {
        XPopup.Builder builder = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new CusXPopupCallback());
        builder.asConfirm(this.context.getString(R.string.ts), this.context.getString(R.string.wzxx),
                        this.context.getString(R.string.qx), this.context.getString(R.string.qr),
                        () -> context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)),
                        null, false)
                .show();
    }

    /**
     * After the hint dialog closes, it checks prerequisites in order: fine location permission,
     * then location services, then Bluetooth. It stops at the first one missing, so the user must
     * trigger it again to reach the next check. The permission result arrives in the activity
     * under request code 0x64.
     */
    public void showHintDialog(AppCompatActivity appCompatActivity) {
        PhoneStateDialog phoneStateDialog = new PhoneStateDialog(appCompatActivity);
        phoneStateDialog.setOnDismissListener(dialog -> {
            if (ContextCompat.checkSelfPermission(appCompatActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(appCompatActivity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        0x64);
            } else {
                boolean gpsOn = BleTools.isGpsEnable(appCompatActivity);
                if (!gpsOn) {
                    showGPSDialog(appCompatActivity);
                } else {
                    boolean blueOn = BleTools.isBluetoothOn(appCompatActivity);
                    if (!blueOn) {
                        appCompatActivity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                    }
                }
            }
        });
        phoneStateDialog.show();
    }

    /**
     * Frame 55 03 h 00 mode level, where h is 0x00 for PRODUCT_VER_1_0 or when no device is
     * current, and 0x03 otherwise. Both ints are cast to byte, keeping only the low 8 bits, so
     * level 300 is sent as 0x2C. Example: mode 2, level 5 on a v0.3 device gives 55 03 03 00 02
     * 05. The bytes are returned even when nothing was sent.
     */
    public byte[] sendModeData(int modeCode, int level) {
        byte[] bytes;
        if (currProductBean == null || currProductBean.getProductVer() == ProductVerEnum.PRODUCT_VER_1_0) {
            //SV: 55 03 00 00 FF FF
            bytes = new byte[] {0x55, 0x03, 0x00, 0x00, (byte)modeCode, (byte)level};
        } else {
            //SV / Alex: 55 03 03 00 FF FF
            bytes = new byte[] {0x55, 0x03, 0x03, 0x00, (byte)modeCode, (byte)level};
        }
        sendDataToBle(bytes);
        return bytes;
    }

    /**
     * Same version split as sendModeData. With no device current, the v1.0 payload is chosen and
     * then dropped by sendDataToBle.
     */
    public byte[] sendStopModeData() {
        byte[] bytes;
        if (currProductBean == null || currProductBean.getProductVer() == ProductVerEnum.PRODUCT_VER_1_0) {
            //SV
            bytes = new byte[] {};
        } else {
            //SV / Alex
            bytes = new byte[] {};
        }
        sendDataToBle(bytes);
        return bytes;
    }

    /**
     * Chooses one of three payloads: v1.0 or no device, v0.6, or any other version. The chosen
     * array is sent and returned.
     */
    public byte[] sendScaleData(float progress) {
        byte[] bytes;
        if (currProductBean == null || currProductBean.getProductVer() == ProductVerEnum.PRODUCT_VER_1_0) {
            //SV
            bytes = new byte[] {};
        } else {
            if(currProductBean.getProductVer() == ProductVerEnum.PRODUCT_VER_0_6){
                //Aogu
                bytes = new byte[] {};
            } else {
                //Alex
                bytes = new byte[] {};
            }
        }
        sendDataToBle(bytes);
        return bytes;
    }

    /**
     * A manufacturer id of 0x26 is checked before the version, so such a device gets its own
     * payload whatever its version.
     */
    public byte[] sendStopScaleData() {
        byte[] bytes;
        if (currProductBean != null && currProductBean.getManufacturer() == 0x26) {
            bytes = new byte[] {};
        } else if (currProductBean == null || currProductBean.getProductVer() == ProductVerEnum.PRODUCT_VER_1_0) {
            //SV
            bytes = new byte[] {};
        } else {
            //Alex
            bytes = new byte[] {};
        }
        sendDataToBle(bytes);
        return bytes;
    }

    /**
     * Start and stop use separate fixed payloads, and the payload does not depend on the device
     * version.
     */
    public void sendBreathData(boolean isBreath) {
        byte[] bytes;
        if (isBreath) {
            //呼吸
            bytes = new byte[] {};
        } else {
            //停止呼吸
            bytes = new byte[] {};
        }
        sendDataToBle(bytes);
    }

    /**
     * Sends one fixed payload for every level and every device.
     */
    public void sendHeatData(int level) {
        byte[] bytes;
        bytes = new byte[] {};
        sendDataToBle(bytes);
    }

    public void sendStopHeatData() {
        byte[] bytes;
        bytes = new byte[] {};
        sendDataToBle(bytes);
    }

    /**
     * Level 0 has its own payload, and every other level shares a second one.
     */
    public void sendElectricData(int level) {
        byte[] bytes;
        if (level == 0) {
            bytes = new byte[] {};
        } else {
            bytes = new byte[] {};
        }
        sendDataToBle(bytes);
    }

    /**
     * Display name for an advertised product code. The scan handler passes byte 4 of the signature
     * here, not the function code at byte 11. Codes not listed keep the default string.
     */
    public static String getProductName(int functionCode) {
        String hintRes = "SVAKOM";
        switch (functionCode) {
            case 0x01:
                hintRes = "";
                break;
            case 0x02:
                hintRes = "Phoenix NEO";
                break;
            case 0x03:
                hintRes = "";
                break;
            case 0x04:
                hintRes = "";
                break;
            case 0x05:
                hintRes = "";
                break;
            case 0x06:
                hintRes = "";
                break;
            case 0x07:
                hintRes = "";
                break;
            case 0x08:
                hintRes = "Eden";
                break;
            case 0x09:
                hintRes = "Edeny";
                break;
            case 0x0A:
                hintRes = "Viviana";
                break;
            case 0x0B:
                hintRes = "";
                break;
            case 0x0C:
                hintRes = "";
                break;
            case 0xF5:
                hintRes = "";
                break;
            case 0xF6:
                hintRes = "";
                break;
            case 0xF7:
                hintRes = "Hannes Neo";
                break;
            case 0xF8:
                hintRes = "";
                break;
            case 0xFA:
                hintRes = "";
                break;
            case 0xFB:
                hintRes = "";
                break;
            case 0xFC:
                hintRes = "";
                break;
            case 0xFD:
                hintRes = "";
                break;
            case 0xFE:
                hintRes = "";
                break;
        }
        return hintRes;
    }
}
