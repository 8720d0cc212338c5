/*
 * Keeps one Bluetooth LE session for the app: it finds devices, connects to one at a time, parses
 * what the device sends and queues the bytes the app sends back. init(Application) must run first,
 * because it stores the context that scanning, connecting and the connection checks use, and it
 * registers for EventBus and adapter-state broadcasts. Scan results and GATT callbacks are posted
 * to EventBus and handled in main-thread subscribers, which fill deviceListBeans, start the
 * connection with a timeout, pick characteristics and start sendQueue and batteryManager.
 * Notifications are parsed on the callback thread for battery, firmware and sub-device state.
 * Frames not consumed there are re-posted as raw byte arrays, and outgoing frames reach sendQueue
 * only while the system reports the GATT link as connected.
 */
package com.garnetec.base_ble_library.manager;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_app_library.tools.pop.PermissionHintPopup;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_app_library.tools.system.BluetoothTools;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.CustomNameBean;
import com.garnetec.base_ble_library.bean.DeviceBean;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.busmsg.BleGattEnum;
import com.garnetec.base_ble_library.busmsg.BleGattEventBean;
import com.garnetec.base_ble_library.busmsg.BleStateEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_ble_library.debug.DebugBean;
import com.garnetec.base_ble_library.mapper.ProductCodeMapper;
import com.garnetec.base_ble_library.uuid.UUIDManager;
import com.garnetec.network.bean.IUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Singleton reached through getInstance(); the private constructor blocks other instances. Many
 * fields are public and are read or written directly by other classes, so changing how a field is
 * set also changes what those callers see.
 */
public class BleManager {

    /**
     * Request code for the fine-location request that checkPermissionAndStarScanBle makes below
     * Android S; the activity gets it back in its permission result.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 100;
    /**
     * Request code for the combined scan and connect permission request that
     * checkPermissionAndStarScanBle makes on Android S and above.
     */
    public static final int REQUEST_SCAN_PERMISSION = 101;
    /**
     * Advertised names compared without case by the scan handler for devices that lack the
     * manufacturer-data header; the matched entry decides the product version given to the new
     * DeviceBean.
     */
    public static final String[] bleNameArray = {"",
            "",
            "",
            "",
            "",
            "",
            "", "", "", "", "", ""};
    /**
     * Custom names passed to BleDeviceNameHelper.initCustomDeviceName, both when a device is first
     * scanned and when a sub-device disconnects and the main device name is restored.
     */
    public static ArrayList<CustomNameBean> customNameBeans = new ArrayList<>();
    /**
     * 存储扫描到的蓝牙设备，以设备地址为键
     */
    public ConcurrentHashMap<String, DeviceBean> deviceListBeans = new ConcurrentHashMap<>();
    /**
     * Device the user asked to connect to. When a disconnect is handled and this is still set, a
     * new connection to it starts at once; the connect timeout and the 133/8 disconnect path clear
     * it.
     */
    public DeviceBean loadConnectBean;
    /**
     * Adapter, scanner and scan callback are built together in initBluetoothAdapter and nulled
     * together when the adapter turns off; startLDeviceScan rebuilds them if any one is null.
     */
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothLeScanner mBluetoothLeScanner;
    public ScanCallback mScanCallback;
    /**
     * Set true by startLDeviceScan and false by stopScanBluetooth or adapter power-off;
     * setCurrConnectBean uses it to stop scanning before it connects.
     */
    public boolean isScanningBLE;
    /**
     * Device chosen for connection. It is set before connectGatt is called, so non-null does not
     * mean the link is up; isBleConnected asks the system for the real state.
     */
    public DeviceBean currConnectBean;
    /**
     * Write and notify characteristics come from the services-discovered handler. The write
     * characteristic is handed to sendQueue in startBatteryRunnable, so replacing it later has no
     * effect until that method runs again.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * Read characteristic of the version-0.6 service; readCharacteristic() reads it and
     * onCharacteristicRead gets the reply.
     */
    public BluetoothGattCharacteristic readCharacteristic;
    /**
     * All outgoing frames go through this queue. It is bound to the GATT and write characteristic
     * once services are found and stopped on every disconnect.
     */
    public final BleSendQueue sendQueue = new BleSendQueue();
    /**
     * Polls battery while connected; started in startBatteryRunnable and stopped on disconnect and
     * in destroyInit.
     */
    public final BleBatteryManager batteryManager = new BleBatteryManager();
    private static final String TAG = "BleManager";
    /**
     * Connect watchdog: connectRunnable fires 10000 ms after setCurrConnectBean unless a connected
     * or disconnected event removes it first.
     */
    private static final long TIMEOUT_MS = 10000L;
    /**
     * Built eagerly when the class loads; fields that need a context stay unusable until init
     * runs.
     */
    private static final BleManager instance = new BleManager();
    /**
     * Read by batteryManager through the supplier lambda in startBatteryRunnable, so the battery
     * polling sees each change made through setOTA_ing without being restarted.
     */
    private boolean isOTA_ing = false;
    /**
     * Touch index and travel are written into stop-mode and scale frames; both go back to 0 on
     * each new connection.
     */
    private int touchPointIndex = 0;
    private int touchPointTravel = 0;
    /**
     * Handles adapter power changes. The filter in init also lists location-provider changes, but
     * only ACTION_STATE_CHANGED is acted on here.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra yields BluetoothAdapter.ERROR, which matches no case, so the
                // intent is ignored.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    // Adapter turned off: the scanner references no longer work, so they are
                    // dropped, the GATT is closed and the device list is emptied before any event
                    // is sent.
                    case BluetoothAdapter.STATE_OFF:
                        isScanningBLE = false;
                        mBluetoothAdapter = null;
                        mScanCallback = null;
                        mBluetoothLeScanner = null;
                        closeBluetoothGatt();
                        currConnectBean = null;
                        deviceListBeans.clear();
                        // On Android S and above the enable request needs the connect permission,
                        // so the prompt is only shown when both Bluetooth permissions are granted.
                        if (SystemTools.isAndroidS()) {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                                // With no activity in front, for example when the app is in the
                                // background, no enable prompt is shown.
                                Activity activity = ActivityUtils.getTopActivity();
                                if (activity != null) {
                                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    activity.startActivity(enableBtIntent);
                                }
                            }
                        } else {
                            Activity activity = ActivityUtils.getTopActivity();
                            if (activity != null) {
                                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                activity.startActivity(enableBtIntent);
                            }
                        }

                        // DisConnect is posted before CloseBluetooth, so listeners first see the
                        // link drop and then the adapter state.
                        BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_DisConnect);
                        BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_CloseBluetooth);
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                    // Adapter back on: scanner objects are rebuilt only when permissions allow,
                    // but OpenBluetooth is posted either way; no scan is started here.
                    case BluetoothAdapter.STATE_ON:
                        if (SystemTools.isAndroidS()) {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                                initBluetoothAdapter();
                            }
                        } else {
                            initBluetoothAdapter();
                        }
                        BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_OpenBluetooth);
                        break;
                }
            }
        }
    };
    /**
     * Application context from init; while it is null, isBleConnected returns false and every send
     * is dropped.
     */
    private Application context;
    /**
     * One-shot flag: disConnectAndNotAutoConnect clears it, and the next disconnect that has no
     * loadConnectBean sets it back to true instead of starting a new scan.
     */
    private boolean isDisconnectAutoConnect = true;
    /**
     * Used only when SystemStaticValue.isRemoteMode is set: it picks the 7-byte frame form for
     * version 2.0 and the 6-byte form otherwise, in place of the connected device's version.
     */
    private ProductVerEnum remoteProductVerEnum = ProductVerEnum.PRODUCT_VER_1_0;
    /**
     * Main-looper handler, so the timeout runs on the same thread as the EventBus subscribers that
     * cancel it.
     */
    private final Handler connectHandler = new Handler(Looper.getMainLooper());
    /**
     * Connection timeout: it closes the pending GATT, clears both the current and the requested
     * device, posts DisConnect, hides the loading hub and shows the failure tip.
     */
    private final Runnable connectRunnable = () -> {
        Log.d(TAG, "connectRunnable");
        if (this.mBluetoothGatt != null) {
            this.mBluetoothGatt.close();
            this.mBluetoothGatt = null;
        }
        currConnectBean = null;
        loadConnectBean = null;
        BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_DisConnect);
        LoadingHubManager.HiddenLoadingHub();
        TipsHubManager.showTipsHub(ActivityUtils.getTopActivity(), TipHubMode.Hub_Failure, StringUtils.getString(R.string.ljsbqcs));
    };
    /**
     * Platform GATT callbacks run off the main thread. Connection and discovery events are
     * re-posted through EventBus to the main-thread subscriber, while reads and notifications are
     * parsed right here on the callback thread.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.d(TAG, "onConnectionStateChange: status=" + status + " newState=" + newState + " device="
                    + gatt.getDevice().getAddress());
            // sendEventBus gets newState before status; the subscriber compares getStatus() with
            // profile states and getOldStatus() with error codes.
            BleGattEventBean.sendEventBus(BleGattEnum.BleGatt_ConnectionChange, gatt, newState, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BleGattEventBean.sendEventBus(BleGattEnum.BleGatt_ServicesDiscovered, gatt, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (characteristic.getUuid() == null) {
                return;
            }
            byte[] readData = characteristic.getValue();
            Log.d(TAG, gatt.getDevice().getName() + " read Data：" + Arrays.toString(readData));
            // A read reply longer than six bytes whose first six bytes equal the fixed prefix
            // marks the current device as product version 0.6.
            if (readData.length > 6) {
                if ((readData[0] & 0xFF) == 0x41 &&
                        (readData[1] & 0xFF) == 0x6F &&
                        (readData[2] & 0xFF) == 0x67 &&
                        (readData[3] & 0xFF) == 0x75 &&
                        (readData[4] & 0xFF) == 0x20 &&
                        (readData[5] & 0xFF) == 0x54) {
                    currConnectBean.setProductVer(ProductVerEnum.PRODUCT_VER_0_6);
                }
            }
        }

        // Notifications shorter than four bytes are dropped with no event, so the index-3 reads
        // below are always in range; each longer branch checks its own length first.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (characteristic.getUuid() == null) {
                return;
            }
            byte[] readData = characteristic.getValue();
            if (readData.length < 4) {
                return;
            }
            Log.d(TAG, "receive Data：" + Arrays.toString(readData));
            // In debug mode every frame of four bytes or more is also posted wrapped in a
            // DebugBean before any filtering.
            if (SystemStaticValue.isOpenDebugMode) {
                EventBus.getDefault().post(new DebugBean(readData, false));
            }

            // Replies to the last cached command are dropped
            if ((readData[1] & 0xFF) == 0xA0) {
                // A frame with 0xA0 as its second byte and a different third byte is not dropped;
                // it goes on through the checks below and can end up re-posted raw.
                if (sendQueue.getSendCacheBytes() != null && readData[2] == sendQueue.getSendCacheBytes()[2]) {
                    return;
                }
            } else if ((readData[0] & 0xFF) == 0x55 && (readData[1] & 0xFF) == 0x80 && readData.length >= 6 && currConnectBean != null) {
                // Frames starting 55 80 with at least six bytes: byte 5 is battery clamped to 100,
                // so 0xC8 (200) becomes 100. This return skips the 55 02 parsing below.
                int level = Math.min((readData[5] & 0xFF), 100);
                batteryManager.updateBatteryLevel(level, currConnectBean);
                // Firmware version is byte 4 shifted above byte 3; for bytes 0x01 and 0x02 that is
                // 0x0102, or 258.
                currConnectBean.setFirmwareVersion(readData[4] << 8 | readData[3]);
                return;
            }

            // 55 02: battery and sub device state, 55 00: firmware version, 12 80: battery
            if (readData.length >= 7) {
                // Frames of seven bytes or more starting with 0x55 are only parsed while a device
                // is current; otherwise they fall through and are re-posted raw.
                if ((readData[0] & 0xFF) == 0x55 && currConnectBean != null) {
                    if ((readData[1] & 0xFF) == 0x02) {
                        // 55 02 frames: byte 2 is battery clamped to 100, byte 4 is stored as the
                        // second battery value and byte 5 is the sub-device link flag.
                        int level = Math.min((readData[2] & 0xFF), 100);
                        batteryManager.updateBatteryLevel(level, currConnectBean);
                        // A follow-up frame is queued 120 ms later through the queue's handler; it
                        // is dropped if the link has gone by then.
                        sendQueue.postDelayed(() -> {
                            addSendDataArrayList(new byte[]{});
                        }, 120);
                        currConnectBean.setBattery_v2(readData[4] & 0xFF);
                        // This reads isV2_Connect before it is overwritten below, so the extra
                        // frame goes out only when a sub-device was linked and this frame reports
                        // it unlinked. Under two of the mode flags the listed product types never
                        // get it.
                        if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) {
                            if (SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                                BeYourLoverProductType beYourLoverProductType = currConnectBean.getBeYourLoverProductType();
                                if (beYourLoverProductType != BeYourLoverProductType.TL278J
                                        && beYourLoverProductType != BeYourLoverProductType.TL278B_V
                                        && beYourLoverProductType != BeYourLoverProductType.TL278B_S
                                        && beYourLoverProductType != BeYourLoverProductType.VX688A_S
                                        && beYourLoverProductType != BeYourLoverProductType.VX688A_V
                                        && beYourLoverProductType != BeYourLoverProductType.VX760A_V
                                        && beYourLoverProductType != BeYourLoverProductType.VX760A_S) {
                                    if (currConnectBean.isV2_Connect()) {
                                        if (readData[5] != 0x01) {
                                            addSendDataArrayList(new byte[]{});
                                        }
                                    }
                                }
                            } else if (currConnectBean.isV2_Connect()) {
                                if (readData[5] != 0x01) {
                                    addSendDataArrayList(new byte[]{});
                                }
                            }
                        }

                        // Updated after the check above so the next frame can again compare the
                        // old sub-device state with the new one.
                        currConnectBean.setV2_Connect(readData[5] == 0x01);

                        Log.d(TAG, "V2_Connect: " + readData[5]);
                        // Nine-byte frames reporting a linked sub-device carry three more bytes;
                        // they are formatted into one string and parsed with
                        // ConvertUtils.hexString2Int into the sub-product code.
                        if (readData.length == 9) {
                            if (readData[5] == 0x01) {
                                String uniqueEncoding = String.format("", readData[6] & 0xff, readData[7] & 0xff, readData[8] & 0xff);
                                currConnectBean.setSubProduct(ConvertUtils.hexString2Int(uniqueEncoding));
                            }
                        }
                        // When a sub-device links, a fixed sub-device name is used. When it
                        // unlinks, the custom name comes back, or else the advertised name.
                        if (readData.length == 9) {
                            // 子产品连接变更 采用固定名字
                            if (readData[5] == 0x01) {
                                BleDeviceNameHelper.refreshSubDeviceName(currConnectBean);
                            } else {
                                String customName = BleDeviceNameHelper.initCustomDeviceName(currConnectBean.getDevice(), customNameBeans);
                                if (customName != null) {
                                    currConnectBean.setDeviceName(customName);
                                } else {
                                    currConnectBean.setDeviceName(currConnectBean.getDevice().getName());
                                }
                            }
                            BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_RefreshSubDeviceName);
                        }
                        // Sent for every 55 02 frame of seven bytes or more with the raw frame
                        // attached, whether or not the naming step above ran.
                        BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_SubConnectChange, readData);
                        return;
                    } else if ((readData[1] & 0xFF) == 0x00) {
                        // Version string is byte 3, a dot, then byte 2; bytes 3=1 and 2=5 give
                        // "1.5", parsed as 1.5f.
                        currConnectBean.setFirmwareVersion(Float.parseFloat(String.valueOf((readData[3] & 0xFF)) + "." + String.valueOf(readData[2] & 0xFF)));
                        // Unique encoding is bytes 4, 5 and 6 each formatted and joined in that
                        // order.
                        String uniqueEncoding = String.format("", readData[4] & 0xFF) +
                                String.format("", readData[5] & 0xFF) +
                                String.format("", readData[6] & 0xFF);

                        currConnectBean.setUniqueEncoding(uniqueEncoding);
                        BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_FirmwareVersion);
                        return;
                    }
                }
            } else if ((readData[0] & 0xFF) == 0x12) {
                // Reached only for frames of four to six bytes, because longer frames take the
                // branch above; byte 3 is battery with no clamp.
                if ((readData[1] & 0xFF) == 0x80 && currConnectBean != null) {
                    batteryManager.updateBatteryLevel(readData[3] & 0xFF, currConnectBean);
                    return;
                }
            }
            // Anything not consumed above reaches other EventBus subscribers as the raw byte
            // array.
            EventBus.getDefault().post(readData);
        }
    };
    /**
     * Set by setCurrConnectBean; closeBluetoothGatt and the timeout close and null it, which makes
     * isBleConnected false.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * Takes this manager on each call, so custom-name submission reads the current device from
     * here.
     */
    public final BleCustomNameManager customNameManager = new BleCustomNameManager();

    private BleManager() {

    }

    public void setTouchPointTravel(int touchPointTravel) {
        this.touchPointTravel = touchPointTravel;
    }

    public int getTouchPointTravel() {
        return touchPointTravel;
    }

    public void setTouchPointIndex(int touchPointIndex) {
        this.touchPointIndex = touchPointIndex;
    }

    public int getTouchPointIndex() {
        return touchPointIndex;
    }

    /**
     * Battery polling reads this through the supplier given in startBatteryRunnable.
     */
    public void setOTA_ing(boolean OTA_ing) {
        isOTA_ing = OTA_ing;
    }

    public static BleManager getInstance() {
        return instance;
    }

    /**
     * Must run before scanning or connecting. The EventBus check lets a repeat call skip
     * registering twice. Adapter objects are built now only if Bluetooth is on and, on Android S
     * and above, both permissions are granted; otherwise STATE_ON or startLDeviceScan builds them
     * later.
     */
    public void init(Application context) {
        this.context = context;
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        final IntentFilter filter = new IntentFilter();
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
     * Undoes init: it leaves EventBus, unregisters the receiver when a context was set, closes the
     * GATT and stops polling and the queue.
     */
    public void destroyInit() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (context != null)
            context.unregisterReceiver(mReceiver);
        closeBluetoothGatt();
        batteryManager.stop();
        sendQueue.stop();
    }

    /**
     * True only with a device, an open GATT and a context, and when the system reports the
     * device's GATT profile as connected; the system query is needed because currConnectBean is
     * set before the connection completes.
     */
    public boolean isBleConnected() {
        if (currConnectBean == null) return false;
        if (mBluetoothGatt == null) return false;
        if (context == null) return false;

        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

        if (bluetoothManager == null) {
            return false;
        }

        return bluetoothManager.getConnectionState(currConnectBean.getDevice(), BluetoothGatt.GATT) == BluetoothGatt.STATE_CONNECTED;
    }

    public void setLoadConnectBean(DeviceBean loadConnectBean) {
        this.loadConnectBean = loadConnectBean;
    }

    /**
     * 获取连接中的设备
     */
    public DeviceBean getLoadConnectBean() {
        return loadConnectBean;
    }

    public boolean isScanningBLE() {
        return isScanningBLE;
    }

    /**
     * Binds the queue to the GATT and write characteristic that are current now and starts it,
     * then starts battery polling if a device is set; the order matters because polling sends
     * through the queue.
     */
    private void startBatteryRunnable() {
        sendQueue.setGatt(mBluetoothGatt, writeCharacteristic);
        sendQueue.start();
        if (currConnectBean != null)
            batteryManager.start(currConnectBean, sendQueue, () -> isOTA_ing);
    }

    /**
     * Frames come from the device bean; nothing is queued unless the link is up.
     */
    public void sendStopAllBytes() {
        if (isBleConnected()) {
            sendQueue.addAll(currConnectBean.getStopAllByteList());
        }
    }

    /**
     * List and single-frame forms both drop frames silently when not connected, so callers get no
     * error for a lost write.
     */
    public void addSendDataArrayList(ArrayList<byte[]> data) {
        if (isBleConnected()) {
            sendQueue.addAll(data);
        }
    }

    public void addSendDataArrayList(byte[] data) {
        if (isBleConnected()) {
            sendQueue.add(data);
        }
    }

    public void sendDataToBle(byte[] data) {
        addSendDataArrayList(data);
    }

    public void cleanSendDataArrayList() {
        sendQueue.clean();
    }

    /**
     * Goes straight to the queue with no connection check, unlike the other send methods.
     */
    public void sendOtaData(byte[] data) {
        sendQueue.sendOtaData(data);
    }

    /**
     * Main-thread handler for scan results. An address already in deviceListBeans is skipped, so
     * each device is added and announced once until the list is cleared. requireNonNull throws if
     * a result has no scan record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(ScanResult result) {
        if (result == null || result.getDevice() == null) return;
        BluetoothDevice bluetoothDevice = result.getDevice();
        final SparseArray<byte[]> manufacturerData = Objects.requireNonNull(result.getScanRecord()).getManufacturerSpecificData();

        Log.d(TAG, "busMessageEventBus: " + bluetoothDevice.getAddress());

        if (!deviceListBeans.containsKey(bluetoothDevice.getAddress())) {
            if (manufacturerData != null && manufacturerData.size() > 0) {
                // Only the first manufacturer-data entry is inspected.
                byte[] receiveData = manufacturerData.get(manufacturerData.keyAt(0));
                // Header path: at least 12 bytes starting with three fixed marker bytes. Byte 3
                // equal to 2 with 16 or more bytes means version 2.0; anything else here is
                // treated as version 1.0.
                if (receiveData.length >= 12 && (receiveData[0] & 0xFF) == 0x53 && (receiveData[1] & 0xFF) == 0x56 && (receiveData[2] & 0xFF) == 0x41) {
                    DeviceBean productBean = new DeviceBean();
                    productBean.setManufacturer(manufacturerData.keyAt(0));
                    if (receiveData[3] == 0x02 && receiveData.length >= 16) {
                        productBean.setProductVer(ProductVerEnum.PRODUCT_VER_2_0);
                        // Product code is bytes 13 to 15 big-endian; 0x01, 0x02, 0x03 give
                        // 0x010203, which is 66051.
                        int productCodeHex = (receiveData[13] & 0xFF) << 16 | (receiveData[14] & 0xFF) << 8 | receiveData[15] & 0xFF;
                        productBean.setProductCode(productCodeHex);
                        Log.d(TAG, "busMessageEventBus: " + productCodeHex);
                        Log.d("VX760A_Debug", "" + Integer.toHexString(productCodeHex) + "" + (receiveData[13] & 0xFF) + ", " + (receiveData[14] & 0xFF) + ", " + (receiveData[15] & 0xFF) + "]");
                    } else {
                        productBean.setProductVer(ProductVerEnum.PRODUCT_VER_1_0);
                        // Version 1.0 takes the product code from byte 4 and the function code
                        // from byte 11.
                        productBean.setProductCode(receiveData[4] & 0xFF);
                        productBean.setFunctionCode(receiveData[11] & 0xFF);
                        if (bluetoothDevice.getName() != null && bluetoothDevice.getName().equalsIgnoreCase("")) {
                            productBean.PRODUCT_VER_1_0_hasHeat = false;
                        }
                    }
                    productBean.setDevice(bluetoothDevice);
                    // Name order: custom name first; then, if the device advertises no name, a
                    // product name looked up from byte 4 (for either version); otherwise the
                    // mapped advertised name.
                    String customName = BleDeviceNameHelper.initCustomDeviceName(bluetoothDevice, customNameBeans);
                    if (customName != null) {
                        productBean.setDeviceName(customName);
                        Log.d(TAG, "busMessageEventBus: " + customName);
                    } else if (bluetoothDevice.getName() == null || bluetoothDevice.getName().isEmpty()) {
                        productBean.setDeviceName(BleDeviceNameHelper.getProductName(receiveData[4] & 0xFF));
                        Log.d(TAG, "busMessageEventBus: " + productBean.getDeviceName());
                    } else {
                        productBean.setDeviceName(BleDeviceNameHelper.getDeviceNameMap(bluetoothDevice.getName()));
                        Log.d(TAG, "busMessageEventBus: " + productBean.getDeviceName());
                    }

                    // Product type is derived from the mode flags: one initializer serves two of
                    // them and the other serves every other mode.
                    if (SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) {
                        productBean.initBeYourLoverProductType();
                    } else {
                        productBean.initSVAKOMProductType();
                    }
                    deviceListBeans.put(bluetoothDevice.getAddress(), productBean);
                    BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_RefreshList, productBean);
                    // Auto-connect happens only while no device is current. A version-2.0 device
                    // must be in the ProductCodeMapper white list or ErrorVersion is posted;
                    // version 1.0 connects directly. setCurrConnectBean stops the scan, so the
                    // first accepted device wins.
                    if (currConnectBean == null) {
                        if (productBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
                            if (ProductCodeMapper.isInWhiteList(productBean.getProductCode()))
                                setCurrConnectBean(productBean);
                            else
                                BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_ErrorVersion);
                        } else {
                            setCurrConnectBean(productBean);
                        }
                    }
                    Log.d(TAG, "currConnectBean!=null");
                    return;
                }
            }
            // Devices without the header need a non-empty advertised name to be matched against
            // bleNameArray.
            if (bluetoothDevice.getName() == null || bluetoothDevice.getName().isEmpty()) {
                Log.d(TAG, "name is empty");
                return;
            }
            for (String bleName : bleNameArray) {
                if (bleName.equalsIgnoreCase(bluetoothDevice.getName())) {
                    // Manufacturer id is 0 when there is no manufacturer data, which sets none of
                    // the flags below.
                    int manufacturerId = manufacturerData != null && manufacturerData.size() > 0 ? manufacturerData.keyAt(0) : 0;
                    DeviceBean productBean = new DeviceBean();
                    productBean.setDeviceName(bluetoothDevice.getName());
                    productBean.setManufacturer(manufacturerId);
                    productBean.setDevice(bluetoothDevice);
                    // These three manufacturer ids each set one capability flag; any other id sets
                    // none.
                    if (manufacturerId == 2597) {
                        productBean.PRODUCT_VER_1_0_hasElectric = true;
                    } else if (manufacturerId == 2598) {
                        productBean.PRODUCT_VER_1_0_hasHeat = true;
                    } else if (manufacturerId == 2710) {
                        productBean.PRODUCT_VER_1_0_hasNewElectric = true;
                    }
                    if (bleName.equalsIgnoreCase("")) {
                        productBean.setProductVer(ProductVerEnum.PRODUCT_VER_1_0);
                    } else {
                        productBean.setProductVer(ProductVerEnum.PRODUCT_VER_0_3);
                    }

                    if (SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) {
                        productBean.initBeYourLoverProductType();
                    } else {
                        productBean.initSVAKOMProductType();
                    }

                    deviceListBeans.put(bluetoothDevice.getAddress(), productBean);
                    BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_RefreshList, productBean);
                    // Same auto-connect rule as the header path, but without the white-list check.
                    if (currConnectBean == null) {
                        setCurrConnectBean(productBean);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Only acts while connected: it stops any scan and clears the auto-rescan flag before
     * disconnecting, so the disconnect handler will not start a new scan. When not connected the
     * flag is left as it was.
     */
    public void disConnectAndNotAutoConnect() {
        if (isBleConnected()) {
            if (isScanningBLE())
                stopScanBluetooth();
            isDisconnectAutoConnect = false;
            mBluetoothGatt.disconnect();
        }
    }

    /**
     * Plain disconnect; the disconnect handler then reconnects to loadConnectBean or rescans as
     * usual.
     */
    public void disConnectCurrDevice() {
        if (isBleConnected()) {
            Log.i(TAG, "主动断开连接: " + (currConnectBean != null ? currConnectBean.getDevice().getName() : "null"));
            mBluetoothGatt.disconnect();
        }
    }

    /**
     * Main-thread handler for GATT events re-posted by mGattCallback; only connection changes and
     * service discovery are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleGattEventBean bleGattEventBean) {
        switch (bleGattEventBean.getMsgCode()) {
            case BleGatt_ConnectionChange:
                // Connected: cancel the timeout, empty the queue and reset touch values before
                // discovery, so frames queued for an earlier session never reach this device.
                if (bleGattEventBean.getStatus() == BluetoothProfile.STATE_CONNECTED) {
                    Log.i(TAG, "连接成功 设备名:" + bleGattEventBean.getGatt().getDevice().getName());
                    connectHandler.removeCallbacks(connectRunnable);

                    cleanSendDataArrayList();
                    setTouchPointIndex(0);
                    setTouchPointTravel(0);
                    bleGattEventBean.getGatt().discoverServices();
                } else if (bleGattEventBean.getStatus() == BluetoothProfile.STATE_DISCONNECTED) {
                    Log.i(TAG, "连接断开 设备名:" + bleGattEventBean.getGatt().getDevice().getName());
                    // The timeout is still pending only if no connected event came, so this tells
                    // a failed attempt from a dropped link. hasCallbacks needs API 29; below it
                    // this is always false and the failure tip is never shown from here.
                    boolean isConnecting = Build.VERSION.SDK_INT >= 29 && connectHandler.hasCallbacks(connectRunnable);
                    connectHandler.removeCallbacks(connectRunnable);
                    // GATT is closed and the device cleared only when one was current; the queue
                    // is stopped in every case.
                    if (currConnectBean != null) {
                        closeBluetoothGatt();
                        currConnectBean = null;
                    }
                    sendQueue.stop();
                    // A failed attempt with old status 133 or 8 is treated like the timeout: the
                    // requested device is cleared and the failure tip shown, with no rescan.
                    if (isConnecting && (bleGattEventBean.getOldStatus() == 133 || bleGattEventBean.getOldStatus() == 8)) {
                        Log.e(TAG, "连接超时 设备名:" + bleGattEventBean.getGatt().getDevice().getName());
                        loadConnectBean = null;
                        LoadingHubManager.HiddenLoadingHub();
                        TipsHubManager.showTipsHub(ActivityUtils.getTopActivity(), TipHubMode.Hub_Failure, StringUtils.getString(R.string.ljsbqcs));
                    } else if (loadConnectBean != null) {
                        setCurrConnectBean(loadConnectBean);
                    } else {
                        // With nothing to reconnect, the list is emptied. If the one-shot
                        // suppression is set it is used up, otherwise a scan starts when Bluetooth
                        // is on.
                        deviceListBeans.clear();
                        BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_RefreshList);
                        if (!isDisconnectAutoConnect) {
                            isDisconnectAutoConnect = true;
                        } else {
                            if (BluetoothTools.isBluetoothOn(context))
                                startLDeviceScan();
                        }
                    }
                    // Battery polling stops and DisConnect is posted on every disconnect,
                    // whichever branch ran.
                    batteryManager.stop();
                    BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_DisConnect);
                }
                break;
            case BleGatt_ServicesDiscovered:
                // Devices that pass this name check and expose the alternate service use its write
                // and notify characteristics. Connected is posted without the version 1.0/2.0
                // start-up frames.
                if (bleGattEventBean.getGatt().getDevice() != null && bleGattEventBean.getGatt().getDevice().getName() != null && bleGattEventBean.getGatt().getDevice().getName().equals("")
                        && bleGattEventBean.getGatt().getService(UUIDManager.alexService) != null) {
                    BluetoothGattService service = bleGattEventBean.getGatt().getService(UUIDManager.alexService);
                    writeCharacteristic = service.getCharacteristic(UUIDManager.alexWrite);
                    notifyCharacteristic = service.getCharacteristic(UUIDManager.alexNotify);
                    enableNotification(bleGattEventBean.getGatt(), notifyCharacteristic);

                    startBatteryRunnable();
                    BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_Connected);
                    if (IUser.getInstance().isLogin()) {
                        submitCurrentConnectDevice(true);
                    }
                } else {
                    // Main service path: notifications are enabled before startBatteryRunnable, so
                    // replies to frames the queue sends can be received.
                    BluetoothGattService service = bleGattEventBean.getGatt().getService(UUIDManager.serviceUUID);
                    Log.d(TAG, "BleGatt_ServicesDiscovered " + "设备名:" + bleGattEventBean.getGatt().getDevice().getName());
                    if (service != null) {
                        writeCharacteristic = service.getCharacteristic(UUIDManager.writeUUID);
                        notifyCharacteristic = service.getCharacteristic(UUIDManager.notifyUUID);
                        enableNotification(bleGattEventBean.getGatt(), notifyCharacteristic);

                        startBatteryRunnable();
                        // Version 1.0 and 2.0 devices get start-up frames 240 ms later on the
                        // queue's handler. Two product types get none, SX218A gets two fewer, and
                        // the last frame is chosen by version.
                        if (currConnectBean != null && currConnectBean.getProductVer() != null && (currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_1_0 || currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0)) {
                            sendQueue.postDelayed(() -> {
                                if (currConnectBean != null) {
                                    BeYourLoverProductType beYourLoverProductType = currConnectBean.getBeYourLoverProductType();
                                    if (beYourLoverProductType == BeYourLoverProductType.VX760A_V
                                            || beYourLoverProductType == BeYourLoverProductType.VX760A_S) {
                                        Log.d(TAG, " Not Stop:" + beYourLoverProductType);
                                        return;
                                    }
                                    addSendDataArrayList(new byte[]{});
                                    if (beYourLoverProductType != BeYourLoverProductType.SX218A) {
                                        addSendDataArrayList(new byte[]{});
                                        addSendDataArrayList(new byte[]{});
                                    }

                                    if (currConnectBean != null) {
                                        addSendDataArrayList(currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_1_0 ? new byte[]{} : new byte[]{});
                                    }
                                }
                            }, 240);
                        }
                        // Connected is posted right away, before the delayed start-up frames are
                        // sent.
                        BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_Connected);
                        if (IUser.getInstance().isLogin()) {
                            submitCurrentConnectDevice(true);
                        }
                    } else {
                        // Without the main service, the version-0.6 service is read; the reply can
                        // mark the device as version 0.6. No notifications are enabled and no
                        // Connected event is posted on this path.
                        BluetoothGattService service_V_0_6 = bleGattEventBean.getGatt().getService(UUIDManager.V_0_6_service);
                        if (service_V_0_6 != null) {
                            readCharacteristic = service_V_0_6.getCharacteristic(UUIDManager.V_0_6_read);
                            readCharacteristic();
                            startBatteryRunnable();
                        } else {
                            // Neither service found: disconnecting hands control to the disconnect
                            // branch above.
                            bleGattEventBean.getGatt().disconnect();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Needs the context from init. getBluetoothLeScanner returns null while the adapter is off, so
     * callers check the scanner too. Each result is re-posted to EventBus for the main-thread
     * handler; a scan failure stops the scan.
     */
    public void initBluetoothAdapter() {
        @SuppressLint("WrongConstant")
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        Log.i(TAG, "");
        if (bluetoothManager == null) {
            return;
        }
        mBluetoothAdapter = bluetoothManager.getAdapter();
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
     * A null bean or device is ignored. Otherwise battery is reset to 0, scanning stops and any
     * pending timeout is replaced. The connection uses LE transport with autoConnect false, and a
     * new 10 s timeout is armed.
     */
    public void setCurrConnectBean(DeviceBean productBean) {
        if (productBean == null || productBean.getDevice() == null) {
            Log.w(TAG, "setCurrConnectBean: productBean or productBean.getDevice() is null");
            return;
        }
        Log.d(TAG, "setCurrConnectBean: " + productBean.getDevice().getName());
        currConnectBean = productBean;
        currConnectBean.setBattery(0);
        if (isScanningBLE) stopScanBluetooth();
        if (currConnectBean.getDevice() != null) {
            Log.i(TAG, currConnectBean.getDevice().getName() + " [" + currConnectBean.getDevice().getAddress() + "]");
            connectHandler.removeCallbacks(connectRunnable);
            mBluetoothGatt = currConnectBean.getDevice().connectGatt(context, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
            connectHandler.postDelayed(connectRunnable, TIMEOUT_MS);
        }

    }

    /**
     * Checks without prompting: Bluetooth must be on. On Android S and above both Bluetooth
     * permissions are needed, plus location services when SystemTools.isHarmonyOs() is true. Below
     * S, fine-location permission and location services are needed.
     */
    public boolean canStartBleScan() {
        AppCompatActivity activity = (AppCompatActivity) ActivityUtils.getTopActivity();
        if (!BluetoothTools.isBluetoothOn(activity)) {
            return false;
        }
        if (SystemTools.isAndroidS()) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                if (SystemTools.isHarmonyOs()) {
                    return BluetoothTools.isGpsEnable(activity);
                }
                return true;
            }
        } else
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && BluetoothTools.isGpsEnable(activity);
    }

    /**
     * Works through the requirements in order; the first unmet one is requested or signalled and
     * the method returns with no scan. Calling again after the user acts continues from the next
     * unmet step.
     */
    public void checkPermissionAndStarScanBle(AppCompatActivity activity) {
        if (SystemTools.isAndroidS()) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        activity, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_SCAN_PERMISSION);

                // The explanatory popup is only shown when SystemTools.isZh() is true; the
                // permission request itself is made either way.
                if (SystemTools.isZh()) {
                    PermissionHintPopup.ShowPermissionHintPopup(activity,
                            "",
                            "");
                }
                return;
            } else if (SystemTools.isHarmonyOs() && !BluetoothTools.isGpsEnable(activity)) {
                BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_ShowHintDialog);
                return;
            }
        } else {
            // Below Android S, location services are checked before the location permission.
            if (!BluetoothTools.isGpsEnable(activity)) {
                BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_ShowHintDialog);
                return;
            }

            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
                if (SystemTools.isZh()) {
                    PermissionHintPopup.ShowPermissionHintPopup(activity,
                            "位置权限说明",
                            "");
                }
                return;
            }
        }

        // If Bluetooth is off the user is asked to enable it, falling back to the Bluetooth
        // settings screen on SecurityException; no scan starts in that case.
        if (!BluetoothTools.isBluetoothOn(activity)) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            try {
                activity.startActivity(intent);
            } catch (SecurityException e) {
                try {
                    activity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                } catch (Exception ignored) {

                }
            }
        } else {
            startLDeviceScan();
        }
    }

    /**
     * Builds missing scanner objects and recurses only once all three exist, so the recursion
     * cannot repeat. If they still cannot be built, it returns without scanning or any event.
     */
    public void startLDeviceScan() {
        if (mBluetoothLeScanner == null || mScanCallback == null || mBluetoothAdapter == null) {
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
            if (mBluetoothLeScanner != null && mScanCallback != null && mBluetoothAdapter != null)
                startLDeviceScan();
            return;
        }
        Log.i(TAG, "开始扫描蓝牙");
        isScanningBLE = true;
        // While connected, every other device is removed so that only the current one stays
        // listed. When not connected the map is left as is, and its entries are not announced
        // again by the scan handler.
        if (isBleConnected()) {
            deviceListBeans.entrySet().removeIf(stringDeviceBeanEntry -> stringDeviceBeanEntry.getValue() != currConnectBean);
        }
        BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_RefreshList);
        ScanSettings.Builder builder = new ScanSettings.Builder();
        // Low-latency mode with aggressive matching and every match reported; the null filter
        // passed to startScan means all nearby advertisers are delivered.
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        // 设置蓝牙LE扫描滤波器硬件匹配的匹配模式
        builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
        // 设置蓝牙LE扫描的回调类型
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        ScanSettings scanSettings = builder.build();
        if (mBluetoothAdapter.isOffloadedScanBatchingSupported()) {
            //设置蓝牙LE扫描的报告延迟的时间（以毫秒为单位）
            //设置为0以立即通知结果
            builder.setReportDelay(0);
        }
        // 不设过滤条件，扫描所有设备
        mBluetoothLeScanner.startScan(null, scanSettings, mScanCallback);
        // StarScan is posted after startScan is called.
        BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_StarScan);
    }

    /**
     * Returns early when Bluetooth is off, leaving isScanningBLE unchanged; the adapter-off branch
     * clears it itself.
     */
    public void stopScanBluetooth() {
        if (!BluetoothTools.isBluetoothOn(context)) return;
        if (mBluetoothLeScanner == null || mScanCallback == null) return;
        Log.i(TAG, "");
        isScanningBLE = false;
        mBluetoothLeScanner.stopScan(mScanCallback);
        BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_StopScan);
    }

    /**
     * Enables local notification delivery, then writes the enable value to every descriptor of the
     * characteristic.
     */
    @SuppressLint("MissingPermission")
    private void enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        gatt.setCharacteristicNotification(characteristic, true);
        List<BluetoothGattDescriptor> descriptorList = characteristic.getDescriptors();
        for (BluetoothGattDescriptor descriptor : descriptorList) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    /**
     * close releases the client; nulling the field makes isBleConnected false and lets the next
     * connect create a new one.
     */
    private void closeBluetoothGatt() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    /**
     * Does nothing without a read characteristic or GATT; the value arrives in
     * onCharacteristicRead.
     */
    public void readCharacteristic() {
        if (readCharacteristic == null || mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.readCharacteristic(readCharacteristic);
    }

    /**
     * Returns 0 when no device is current.
     */
    public int getBattery() {
        if (currConnectBean != null) {
            return currConnectBean.getBattery();
        }
        return 0;
    }

    public static String getProductName(int productTypeCode) {
        return BleDeviceNameHelper.getProductName(productTypeCode);
    }

    public static String getDeviceNameMap(String deviceName) {
        return BleDeviceNameHelper.getDeviceNameMap(deviceName);
    }

    /**
     * Mode frame is 55 03 00 00, type, value, with a trailing 00 for version 2.0. Casting keeps
     * the low 8 bits, so value 300 is sent as 0x2C. Remote mode uses remoteProductVerEnum; with no
     * device the 6-byte frame is returned unsent.
     */
    public byte[] sendModeData(int type, int value) {
        if (SystemStaticValue.isRemoteMode) {
            byte[] modeBytes;
            if (remoteProductVerEnum != null && remoteProductVerEnum == ProductVerEnum.PRODUCT_VER_2_0) {
                modeBytes = new byte[]{(byte) 0x55, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) type
                        , (byte) value, (byte) 0x00};
            } else {
                modeBytes = new byte[]{(byte) 0x55, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) type
                        , (byte) value};
            }
            addSendDataArrayList(modeBytes);
            return modeBytes;
        }
        if (currConnectBean == null) {
            return new byte[]{(byte) 0x55, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) type
                    , (byte) value};
        }
        byte[] modeBytes;
        if (currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
            modeBytes = new byte[]{(byte) 0x55, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) type
                    , (byte) value, (byte) 0x00};
        } else {
            modeBytes = new byte[]{(byte) 0x55, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) type
                    , (byte) value};
        }
        addSendDataArrayList(modeBytes);
        return modeBytes;
    }

    /**
     * Device frames come from the bean with byte 2 set to touchPointIndex and byte 4 to
     * touchPointTravel. In remote mode the frame is chosen by remoteProductVerEnum; with no device
     * nothing is queued.
     */
    public byte[] sendStopModeData() {
        if (SystemStaticValue.isRemoteMode) {
            byte[] modeBytes;
            if (remoteProductVerEnum == ProductVerEnum.PRODUCT_VER_2_0) {
                modeBytes = new byte[]{};
            } else {
                modeBytes = new byte[]{};
            }
            addSendDataArrayList(modeBytes);
            return modeBytes;
        }
        if (currConnectBean == null) {
            return new byte[]{};
        }
        byte[] modeBytes = currConnectBean.getStopModeBytes();
        modeBytes[2] = (byte) touchPointIndex;
        modeBytes[4] = (byte) touchPointTravel;
        addSendDataArrayList(modeBytes);
        return modeBytes;
    }

    /**
     * Builds the scale frame without sending. The 0 to 1 input is scaled by version: 0.5 gives
     * round(127.5)=128 for 1.0 and 2.0, 10 for 0.6 and 5 for others.
     */
    public byte[] getScaleData(float value) {
        if (currConnectBean == null) return new byte[]{};
        int valueB = 0;
        if (currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
            valueB = Math.round(value * 255);
        } else if (currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_1_0) {
            valueB = Math.round(value * 255f);
        } else if (currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_0_6) {
            valueB = Math.round(value * 20);
        } else {
            valueB = Math.round(value * 10);
        }
        return currConnectBean.getStarScaleBytes(valueB, touchPointIndex, touchPointTravel);
    }

    /**
     * 返回需要发送的字节
     */
    public byte[] sendScaleData(float value) {
        if (currConnectBean == null) return new byte[]{};
        int valueB = 0;
        if (currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
            valueB = Math.round(value * 255);
        } else if (currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_1_0) {
            valueB = Math.round(value * 255);
        } else if (currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_0_6) {
            valueB = Math.round(value * 20);
        } else {
            valueB = Math.round(value * 10);
        }
        byte[] bytes = currConnectBean.getStarScaleBytes(valueB, touchPointIndex, touchPointTravel);
        addSendDataArrayList(bytes);
        return bytes;
    }

    /**
     * 设置remote模式下的产品版本
     */
    public void setRemoteProductVerEnum(ProductVerEnum remoteProductVerEnum) {
        this.remoteProductVerEnum = remoteProductVerEnum;
    }

    /**
     * Queues the stop frame and, depending on a device-name check, a second frame. The first frame
     * is returned even when nothing was sent.
     */
    public byte[] sendStopScaleData() {
        byte[] bytes = new byte[]{};
        if (isBleConnected()) {
            addSendDataArrayList(bytes);
            if (currConnectBean != null && currConnectBean.getDevice().getName() != null && !currConnectBean.getDevice().getName().contentEquals(""))
                addSendDataArrayList(new byte[]{});
        }
        return bytes;
    }

    /**
     * Remote mode picks the frame by remoteProductVerEnum. With no device a frame is returned
     * unsent; otherwise the bean supplies the open or close frame.
     */
    public byte[] sendLightData(boolean open) {
        if (SystemStaticValue.isRemoteMode) {
            byte[] bytes;
            if (remoteProductVerEnum == ProductVerEnum.PRODUCT_VER_2_0) {
                if (open) {
                    bytes = new byte[]{};
                } else {
                    bytes = new byte[]{};
                }
            } else {
                if (open) {
                    bytes = new byte[]{};
                } else {
                    bytes = new byte[]{};
                }
            }
            addSendDataArrayList(bytes);
            return bytes;
        }
        if (currConnectBean == null) {
            if (open) {
                return new byte[]{};
            } else {
                return new byte[]{};
            }
        }
        byte[] bytes;
        if (open) {
            bytes = currConnectBean.getOpenLightBytes();
        } else {
            bytes = currConnectBean.getCloseLightBytes();
        }
        addSendDataArrayList(bytes);
        return bytes;
    }

    /**
     * Frame chosen by whether the current device is version 2.0; the no-device case uses the other
     * frame and is still passed to the queue, which drops it unless connected.
     */
    public byte[] sendHeatData(int level) {
        byte[] b;
        if (currConnectBean != null && currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
            b = new byte[]{};
        } else {
            // 老装置
            b = new byte[]{};
        }
        addSendDataArrayList(b);
        return b;
    }

    /**
     * Same version choice and queueing as sendHeatData.
     */
    public byte[] sendStopHeatData() {
        byte[] b;
        if (currConnectBean != null && currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
            b = new byte[]{};
        } else {
            // 老装置
            b = new byte[]{};
        }
        addSendDataArrayList(b);
        return b;
    }

    /**
     * Delegates to BleCustomNameManager and passes this manager, so it works from the device
     * current at call time.
     */
    public void submitCurrentConnectDevice(boolean isUpdateDeviceName) {
        customNameManager.submitCurrentConnectDevice(isUpdateDeviceName, this);
    }

    public void initCustomNameList(boolean isUpdateDeviceName) {
        customNameManager.initCustomNameList(isUpdateDeviceName, this);
    }

}
