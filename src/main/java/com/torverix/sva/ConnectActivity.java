/*
 * Finds one BLE peripheral, connects to it over GATT, turns on notifications and relays traffic to
 * the rest of the app through EventBus messages. The normal order is: location permission, then
 * Bluetooth on, then location services on, then an unfiltered scan. The scan callback matches the
 * device, sets the static UUIDUtils product flags and protocol object, and starts connectGatt with
 * a watchdog timer. The GATT callback then discovers services, enables notifications and posts
 * code 132. busMessageEventBus then updates the UI, starts the first write and opens MainActivity.
 * Disconnects and Bluetooth state broadcasts tear this down and restart scanning.
 */
package com.torverix.sva;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.torverix.sva.bledata.Ble_0_3_Data;
import com.torverix.sva.bledata.Ble_0_6_Data;
import com.torverix.sva.bledata.Ble_1_0_Data;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the single owner of the GATT link while it exists. The static fields mBluetoothGatt and
 * battery outlive the instance, and the EventBus and broadcast registrations in onCreate are
 * paired with the unregistrations in onDestroy.
 */
public class ConnectActivity extends AppCompatActivity {

    /**
     * Request code checked in onRequestPermissionsResult; only ACCESS_FINE_LOCATION is ever
     * requested with it.
     */
    private static final int BLE_PERMISSION_REQUEST = 100;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.late_connect)
    TextView lateConnect;

    @BindView(R.id.start_scan_button)
    RelativeLayout startScanBtn;

    @BindView(R.id.scan_textView)
    TextView startButton;

    @BindView(R.id.connect_logo_imageView)
    ImageView logoImageView;

    @BindView(R.id.load_view)
    AVLoadingIndicatorView loadView;

    /**
     * Null while the adapter is off, because the STATE_OFF broadcast handler clears it, and also
     * when the device has no Bluetooth service; isBluetoothOn treats null as off.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mBluetoothLeScanner;
    /**
     * Rebuilt by every getBluetoothAdapter call and nulled on STATE_OFF; startLDeviceScan and
     * stopScanBluetooth do nothing while it is null.
     */
    private ScanCallback mScanCallback;
    /**
     * Set by startLDeviceScan and cleared by stopScanBluetooth and STATE_OFF; callers check it to
     * avoid starting a second scan or stopping one that is not running.
     */
    private boolean isScanningBLE;
    /**
     * Marks that Bluetooth was switched off from the connect-timeout dialog, so the next STATE_OFF
     * launches the system enable request instead of the custom dialog.
     */
    private boolean isAutoCloseBle = false;
    /**
     * Last battery byte taken from a notification frame in onCharacteristicChanged; it keeps its
     * old value until a matching frame arrives.
     */
    public static int battery;        //电池电量

    /**
     * Created during field initialisation on the main thread, so the watchdog runnable runs on the
     * UI thread and may show a dialog.
     */
    private final Handler connectHandler = new Handler();
    /**
     * Connect watchdog, posted for 8000 ms on an advertisement match and 3000 ms on a name match,
     * and removed by any onConnectionStateChange. If it fires while mBluetoothGatt is still set,
     * no state change has arrived in time. It then clears the GATT cache and offers to turn
     * Bluetooth off, which leads through the STATE_OFF handler to a fresh enable and rescan.
     */
    private final Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBluetoothGatt != null) {
                try {
                    // refresh is looked up by reflection because BluetoothGatt does not expose it
                    // publicly; any failure is only printed, and the dialog below is shown either
                    // way.
                    Method m = BluetoothGatt.class.getMethod("refresh");
                    if (mBluetoothGatt != null) {
                        m.invoke(mBluetoothGatt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                new XPopup.Builder(ConnectActivity.this)
                        .isDestroyOnDismiss(true)
                        .hasBlurBg(true)
                        .asConfirm(getString(R.string.hint_text), getString(R.string.ljcscqly), getString(R.string.cancel_text), getString(R.string.ok_text), () -> {
                            // The flag must be set before disable() so the STATE_OFF broadcast
                            // that follows sees it.
                            isAutoCloseBle = true;
                            mBluetoothAdapter.disable();
                        }, null, false).show();
            }
        }
    };


    /**
     * Doubles as the "connection in progress" lock: both match paths in the scan callback connect
     * only while it is null, and every teardown path closes it and sets it back to null.
     */
    public static BluetoothGatt mBluetoothGatt; //蓝牙GATT
    /**
     * Kept so onServicesDiscovered can pick the service layout by the device name.
     */
    private BluetoothDevice cBluetoothDevice;   //蓝牙设备

    //蓝牙特征值
    private BluetoothGattCharacteristic
            writeCharacteristic,                //写数据特征值
            notifyCharacteristic,               //蓝牙通知的特征值
            readCharacteristic;                 //读数据特征值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on while this activity is visible, so scanning and connecting are not
        // cut short by the display sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_connect);
        ButterKnife.bind(this);
        // Registered before any scan can start, because startLDeviceScan and the GATT callback
        // post messages that only this subscriber turns into UI updates.
        EventBus.getDefault().register(this); //注册

        ImmersionBar.with(this)
                .titleBar(toolbar)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .navigationBarColor(R.color.connect_bg)
                .statusBarColor("")
                .statusBarDarkFont(true)
                .init();

        // The logo, the later-connect text and the scan button each scale to full size over 600 ms
        // after a 300 ms delay, using the same settings.
        ViewCompat.animate(logoImageView)
                .scaleY(1).scaleX(1)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(300)
                .setDuration(600)
                .start();

        ViewCompat.animate(lateConnect)
                .scaleY(1).scaleX(1)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(300)
                .setDuration(600)
                .start();

        ViewCompat.animate(startScanBtn)
                .scaleY(1).scaleX(1)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(300)
                .setDuration(600)
                .start();

        // Both actions wake mReceiver, but onReceive only acts on Bluetooth adapter state changes.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        registerReceiver(mReceiver, filter);

        // Must run before the scan branch below, since startLDeviceScan returns at once while the
        // scanner or the callback is null.
        getBluetoothAdapter();

        SharedPreferences sp = getSharedPreferences("setting", MODE_PRIVATE);


        // Without location permission, the "isFirst" flag decides the path. While it is false, the
        // explanation dialog is shown and its OK button requests the permission. Once OK has been
        // tapped the flag is true, and later launches request the permission directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            boolean isFirst = sp.getBoolean("isFirst", false);
            if (!isFirst) {
                View view = LayoutInflater.from(this).inflate(R.layout.location_tips_layout, null);
                MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                        .customView(view, false)
                        .canceledOnTouchOutside(true)
                        .backgroundColor(0)
                        .build();
                materialDialog.getWindow().setBackgroundDrawableResource(R.drawable.white_dialog_bg);
                Button button = view.findViewById(R.id.tip_ok_button);
                if (button != null) {
                    button.setOnClickListener(v -> {
                        materialDialog.dismiss();
                        // commit() writes synchronously, so the flag is stored before the
                        // permission prompt appears.
                        sp.edit().putBoolean("isFirst", true).commit();
                        ActivityCompat.requestPermissions(ConnectActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, BLE_PERMISSION_REQUEST);
                    });
                }
                // The two policy links and the exit button are only wired when isZh returns true;
                // otherwise those views get no click handlers.
                if (isZh()) {
                    TextView textView = view.findViewById(R.id.fwtk_txt);
                    if (textView != null) {
                        textView.setOnClickListener(v -> {
                            Intent intent=new Intent(this,WebActivity.class);
                            intent.putExtra("Web_url","http://files.example/618b7fdb55680961e00c.html/fwxy.html");
                            intent.putExtra("Web_title","");
                            startActivity(intent);
                        });
                    }
                    TextView textView2 = view.findViewById(R.id.ystk_txt);
                    if (textView2 != null) {
                        textView2.setOnClickListener(v -> {
                            Intent intent=new Intent(this,WebActivity.class);
                            intent.putExtra("Web_url","http://files.example/8dbb7d5b38346610836e.html/privacy.html");
                            intent.putExtra("Web_title","");
                            startActivity(intent);
                        });
                    }
                    Button button3 = view.findViewById(R.id.exitButton);
                    if (button3 != null) {
                        // Ends the whole process rather than only this activity.
                        button3.setOnClickListener(v -> System.exit(0));
                    }
                }

                materialDialog.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, BLE_PERMISSION_REQUEST);
            }
        } else {
            // With permission already granted, the same chain as in onRequestPermissionsResult
            // runs: Bluetooth on, then location on, then a scan. Each missing step shows its own
            // prompt and stops the chain there.
            if (!isBluetoothOn()) {
                checkEnableBt();
            } else {
                if (!isGpsEnable()) {
                    showGPSDialog();
                } else {
                    if (isScanningBLE) {
                        stopScanBluetooth(); //停止扫描
                    }
                    startLDeviceScan();
                }
            }
        }
    }

    private boolean isZh() {
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith(""))
            return true;
        else return false;
    }

    /**
     * Confirm opens the system location source settings; cancel only closes the popup. Once the
     * user returns nothing rescans here; scanning resumes from the button or a Bluetooth state
     * change.
     */
    private void showGPSDialog() {
        new XPopup.Builder(ConnectActivity.this)
                .isDestroyOnDismiss(true)
                .hasBlurBg(true)
                .asConfirm(getString(R.string.hint_text), getString(R.string.location_error_text), getString(R.string.cancel_text), getString(R.string.ok_text), () -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }, null, false).show();
    }

    /**
     * Only grantResults[0] is examined because a single permission is requested. A denial offers
     * the general settings screen. A grant continues the Bluetooth, then location, then scan
     * chain, and the button shows the connecting text whenever Bluetooth is already on, even if
     * location is still off.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        if (requestCode == BLE_PERMISSION_REQUEST && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                new XPopup.Builder(ConnectActivity.this)
                        .isDestroyOnDismiss(true)
                        .hasBlurBg(true)
                        .asConfirm(getString(R.string.hint_text), getString(R.string.location_error_text), getString(R.string.cancel_text), getString(R.string.ok_text), () -> {
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }, null, false).show();
            } else {
                if (!isBluetoothOn()) {
                    checkEnableBt();
                } else {
                    if (!isGpsEnable()) {
                        showGPSDialog();
                    } else {
                        if (isScanningBLE) {
                            stopScanBluetooth(); //停止扫描
                        }
                        startLDeviceScan();
                    }
                    startButton.setText(getResources().getText(R.string.connect_ing));
                }
            }
        }
    }

    // 获取蓝牙适配器并创建扫描回调
    public BluetoothAdapter getBluetoothAdapter() {
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        if (mBluetoothAdapter != null) {
            mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        }
        // All device matching happens here, because the scan is started with an empty filter list
        // and every advertisement in range is delivered.
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {

                if (result == null || result.getDevice() == null) {
                    return;
                }

                final BluetoothDevice device = result.getDevice();
                // Only the first manufacturer-specific entry is used: its company id becomes
                // UUIDUtils.Manufacturer and its payload is the byte array checked below.
                SparseArray<byte[]> array = result.getScanRecord().getManufacturerSpecificData();
                if (array == null) return;
                if (array.size() == 0) return;
                byte[] bytes = array.get(array.keyAt(0));


                // First match route: a payload starting with the three marker bytes, accepted only
                // while no GATT is open. That selects the Ble_1_0_Data protocol and a longer 8000
                // ms watchdog.
                if (bytes.length >= 3
                        && (bytes[0] & 0xFF) == 0x53    //S
                        && (bytes[1] & 0xFF) == 0x56    //V
                        && (bytes[2] & 0xFF) == 0x41    //A
                        && mBluetoothGatt == null) {
                    stopScanBluetooth();
                    UUIDUtils.bleBaseData = new Ble_1_0_Data();
                    UUIDUtils.Manufacturer = array.keyAt(0);

                    // Byte 4 is the product code and byte 11 is a bit field, bits 0 to 5 mapping
                    // in order to the six flags below. For example, byte 11 = 0x05 gives bit 0 = 1
                    // and bit 2 = 1, so isNewDianJiProduct and isBreathProduct become true and the
                    // other four false. Payloads shorter than 12 bytes leave all these fields as
                    // they were.
                    if (bytes.length >= 12) {
                        UUIDUtils.productCode = bytes[4] & 0xFF;
                        UUIDUtils.isNewDianJiProduct = (bytes[11] & 0xFF & 1) == 1;
                        UUIDUtils.isHeatProduct = ((bytes[11] & 0xFF) >> 1 & 1) == 1;
                        UUIDUtils.isBreathProduct = ((bytes[11] & 0xFF) >> 2 & 1) == 1;
                        UUIDUtils.isPaiDaProduct = ((bytes[11] & 0xFF) >> 3 & 1) == 1;
                        UUIDUtils.isShenSuoProduct = ((bytes[11] & 0xFF) >> 4 & 1) == 1;
                        UUIDUtils.isSuckProduct = ((bytes[11] & 0xFF) >> 5 & 1) == 1;
                    }
                    cBluetoothDevice = device;
                    // Any earlier watchdog is removed first so only one timer tracks the current
                    // attempt.
                    connectHandler.removeCallbacks(connectRunnable);
                    connectHandler.postDelayed(connectRunnable, 8000);
                    // autoConnect false makes a direct connection attempt, and TRANSPORT_LE forces
                    // LE on dual-mode devices. Assigning mBluetoothGatt at once makes later scan
                    // results skip both match routes.
                    mBluetoothGatt = device.connectGatt(ConnectActivity.this, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
                    return;
                }

                // Second match route: devices without the marker bytes must have a non-empty name
                // that matches an entry of UUIDUtils.bleName, ignoring case.
                if (device.getName() == null) return;
                if (device.getName().isEmpty()) return;

                for (String dName : UUIDUtils.bleName) {
                    if (dName.equalsIgnoreCase(device.getName()) && mBluetoothGatt == null) {
                        stopScanBluetooth();
                        UUIDUtils.Manufacturer = array.keyAt(0);
                        // The manufacturer id sets at most one product flag; ids not listed set
                        // none. Flags are only ever set true here and are cleared on disconnect or
                        // when Bluetooth turns off.
                        if (array.keyAt(0) == 341) {
                            UUIDUtils.isBreathProduct = true;
                        } else if (array.keyAt(0) == 2597) {
                            UUIDUtils.isDianJiProduct = true;
                        } else if (array.keyAt(0) == 2598) {
                            UUIDUtils.isHeatProduct = true;
                        } else if (array.keyAt(0) == 2710) {
                            UUIDUtils.isNewDianJiProduct = true;
                        }
                        // Name-matched devices start on the 0.3 protocol object;
                        // onCharacteristicRead may later swap it for Ble_0_6_Data. The watchdog
                        // for this route is 3000 ms.
                        UUIDUtils.bleBaseData = new Ble_0_3_Data();
                        cBluetoothDevice = device;
                        connectHandler.removeCallbacks(connectRunnable);
                        connectHandler.postDelayed(connectRunnable, 3000);
                        mBluetoothGatt = device.connectGatt(ConnectActivity.this, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
                        return;
                    }
                }
            }

            // Scan callbacks are not guaranteed to arrive on the main thread, so the button text
            // and spinner are reset through runOnUiThread.
            @Override
            public void onScanFailed(int errorCode) {
                runOnUiThread(() -> {
                    startButton.setText(getResources().getText(R.string.connect));
                    loadView.setVisibility(View.INVISIBLE);
                });
            }
        };
        return mBluetoothAdapter;
    }


    /**
     * Keeps the activity's Bluetooth objects in step with the adapter. STATE_OFF drops the GATT,
     * characteristics, scanner and product flags, then asks for Bluetooth again. STATE_ON rebuilds
     * everything and rescans once location is available.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            assert intent.getAction() != null;
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                if (blueState == BluetoothAdapter.STATE_OFF) {
                    isScanningBLE = false;
                    // The adapter, scanner and callback are nulled here and rebuilt only on
                    // STATE_ON by getBluetoothAdapter.
                    mBluetoothAdapter = null;
                    mScanCallback = null;
                    mBluetoothLeScanner = null;
                    if (mBluetoothGatt != null) {
                        mBluetoothGatt.close();
                        mBluetoothGatt = null;
                    }

                    writeCharacteristic = null;
                    notifyCharacteristic = null;
                    readCharacteristic = null;

                    UUIDUtils.isHeatProduct = false;
                    UUIDUtils.isBreathProduct = false;
                    UUIDUtils.isDianJiProduct = false;
                    UUIDUtils.isNewDianJiProduct = false;
                    UUIDUtils.isPaiDaProduct = false;
                    UUIDUtils.productCode = 0;

                    startButton.setText(getResources().getText(R.string.connect));
                    loadView.setVisibility(View.INVISIBLE);
                    // mBluetoothAdapter was nulled above, so this check always passes and the
                    // system enable request opens. checkEnableBt, given a null adapter, also falls
                    // through to the same request.
                    if (isAutoCloseBle) {
                        isAutoCloseBle = false;
                        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
                            //弹出enable蓝牙的界面
                            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivity(enableIntent);
                        }
                    } else {
                        checkEnableBt();
                    }

                    // Code 133 makes busMessageEventBus show the disconnection toast.
                    EventBus.getDefault().post(new BusMessageBean(133));
                } else if (blueState == BluetoothAdapter.STATE_ON) {
                    // Rebuilds the adapter, scanner and callback before startLDeviceScan, which
                    // would return early without them.
                    getBluetoothAdapter();

                    if (!isGpsEnable()) {
                        showGPSDialog();
                    } else {
                        startLDeviceScan();
                    }
                }
            }
        }
    };


    /**
     * Starts a low-latency scan with no filters, so every advertisement reaches mScanCallback. It
     * then posts 130, which makes the UI show the connecting text and the spinner. It returns
     * silently when the scanner or the callback is missing.
     */
    public void startLDeviceScan() {
        if (mBluetoothLeScanner == null) {
            return;
        }

        if (mScanCallback == null) {
            return;
        }

        isScanningBLE = true;
        if (mBluetoothLeScanner != null && mScanCallback != null && isBluetoothOn()) {
            List<ScanFilter> filters = new ArrayList<>();
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            mBluetoothLeScanner.startScan(filters, settings, mScanCallback);
            EventBus.getDefault().post(new BusMessageBean(130));
        }
    }


    /**
     * Clears the flag first, then stops with the same callback instance the scan was started with.
     * Code 135, which resets the button and spinner, is posted only when a stop call was actually
     * made.
     */
    private void stopScanBluetooth() {
        isScanningBLE = false;
        if (mBluetoothLeScanner != null && mScanCallback != null) {
            if (isBluetoothOn()) {
                mBluetoothLeScanner.stopScan(mScanCallback);
                EventBus.getDefault().post(new BusMessageBean(135));
            }
        }
    }

    /**
     * 检查GPS或网络定位是否开启
     *
     * @return 定位是否开启
     */
    private boolean isGpsEnable() {
        // Location counts as on when either the GPS or the network provider is enabled.
        LocationManager lm = ((LocationManager) this
                .getSystemService(Context.LOCATION_SERVICE));
        assert lm != null;
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * With an adapter that is switched off, it shows a dialog whose OK button turns Bluetooth on
     * directly and whose settings button opens the Bluetooth settings. With a null adapter, or one
     * that is already on, it goes straight to the system enable request.
     */
    private void checkEnableBt() {
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            View view = LayoutInflater.from(ConnectActivity.this).inflate(R.layout.open_ble_dialog, null);
            MaterialDialog materialDialog = new MaterialDialog.Builder(ConnectActivity.this)
                    .customView(view, false)
                    .canceledOnTouchOutside(true)
                    .backgroundColor(0)
                    .build();
            materialDialog.getWindow().setBackgroundDrawableResource(R.drawable.white_dialog_bg);

            view.findViewById(R.id.ok_button).setOnClickListener(view1 -> {
                materialDialog.dismiss();

                // The adapter may have been nulled by a STATE_OFF broadcast while the dialog was
                // open, so the listener checks again and falls back to the system request.
                if (mBluetoothAdapter != null) {
                    mBluetoothAdapter.enable();
                } else {
                    @SuppressLint("InlinedApi") final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivity(enableBtIntent);
                }
            });

            view.findViewById(R.id.setting_button).setOnClickListener(view12 -> {
                materialDialog.dismiss();
                PackageManager packageManager = getPackageManager();
                final Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                // Opens the Bluetooth settings only if some activity can handle the intent;
                // otherwise the tap just closes the dialog.
                List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
                int resolveInfoSize = list.size();
                if (resolveInfoSize > 0) {
                    startActivity(intent);
                }
            });
            materialDialog.show();
        } else {
            @SuppressLint("InlinedApi") final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(enableBtIntent);
        }
    }

    private boolean isBluetoothOn() {
        if (mBluetoothAdapter == null) {
            return false;
        }

        return mBluetoothAdapter.isEnabled();
    }


    /**
     * Its methods are called off the main thread, so results go out through EventBus and reach the
     * UI only through the MAIN-mode subscriber below.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Any state change, connected or not, ends the watchdog for this attempt.
            connectHandler.removeCallbacks(connectRunnable);
            if (isScanningBLE) {
                stopScanBluetooth(); //停止扫描
            }
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                // Service discovery completes in onServicesDiscovered, which sets up the
                // characteristics.
                gatt.discoverServices();
            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                // On disconnect, the product flags are reset, the GATT is released and the
                // characteristics are dropped. It then rescans when Bluetooth, location and the
                // scan flag allow, which gives automatic reconnection.
                UUIDUtils.isBreathProduct = false;
                UUIDUtils.isHeatProduct = false;
                UUIDUtils.isDianJiProduct = false;
                UUIDUtils.isNewDianJiProduct = false;
                UUIDUtils.isPaiDaProduct = false;
                UUIDUtils.productCode = 0;

                // The null check keeps a GATT that the STATE_OFF handler or the back-key exit
                // already closed from being closed again.
                if (mBluetoothGatt != null) {
                    mBluetoothGatt.close();
                    mBluetoothGatt = null;

                    writeCharacteristic = null;
                    notifyCharacteristic = null;
                    readCharacteristic = null;
                }
                EventBus.getDefault().post(new BusMessageBean(133));

                if (isBluetoothOn() && !isScanningBLE && isGpsEnable()) {
                    startLDeviceScan();
                }

            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Picks one of two service layouts by the connected device's name. The first layout
            // uses the UUIDUtils.alex service and characteristics. The second uses serviceUUID
            // with its write and notify characteristics, plus the optional V_0_6 service for
            // reading.
            if ("".equals(cBluetoothDevice.getName())) {
                BluetoothGattService service = mBluetoothGatt.getService(UUIDUtils.alexService);
                writeCharacteristic = service.getCharacteristic(UUIDUtils.alexWrirte);
                notifyCharacteristic = service.getCharacteristic(UUIDUtils.alexNotify);
                // setCharacteristicNotification only routes notifications inside the local stack;
                // writing ENABLE_NOTIFICATION_VALUE to the descriptors tells the peripheral to
                // start sending them.
                mBluetoothGatt.setCharacteristicNotification(notifyCharacteristic, true); //启用蓝牙通知
                //启动通知
                List<BluetoothGattDescriptor> descriptorList = notifyCharacteristic.getDescriptors();
                for (BluetoothGattDescriptor descriptor : descriptorList) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    mBluetoothGatt.writeDescriptor(descriptor);
                }

                EventBus.getDefault().post(new BusMessageBean(132));
            } else {
                BluetoothGattService service = mBluetoothGatt.getService(UUIDUtils.serviceUUID);
                BluetoothGattService v06Service = mBluetoothGatt.getService(UUIDUtils.V_0_6_service);
                // readCharacteristic is set only when the V_0_6 service exists; onDescriptorWrite
                // and the 132 handler then issue the read.
                if (v06Service != null) {
                    readCharacteristic = v06Service.getCharacteristic(UUIDUtils.V_0_6_read);
                }

                if (service != null) {
                    writeCharacteristic = service.getCharacteristic(UUIDUtils.writeUUID);
                    notifyCharacteristic = service.getCharacteristic(UUIDUtils.nottiUUID);
                    mBluetoothGatt.setCharacteristicNotification(notifyCharacteristic, true); //启用蓝牙通知
                    //启动通知
                    List<BluetoothGattDescriptor> descriptorList = notifyCharacteristic.getDescriptors();
                    for (BluetoothGattDescriptor descriptor : descriptorList) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        mBluetoothGatt.writeDescriptor(descriptor);
                    }

                    EventBus.getDefault().post(new BusMessageBean(132));
                } else {
                    // A device without the expected service is dropped. The resulting
                    // STATE_DISCONNECTED callback does the cleanup and starts a rescan.
                    gatt.disconnect();
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The 0.6 read waits until notifications are switched on: one request runs at a time.
            if (readCharacteristic != null) {
                gatt.readCharacteristic(readCharacteristic);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The value must be longer than six bytes and start with the six listed bytes to
            // switch the protocol object to Ble_0_6_Data. Any other value keeps the object chosen
            // during the scan.
            if (characteristic.getUuid() != null) {
                byte[] bytes = characteristic.getValue();

                if (bytes.length > 6
                        && (bytes[0] & 0xFF) == 0x41    //A
                        && (bytes[1] & 0xFF) == 0x6F    //o
                        && (bytes[2] & 0xFF) == 0x67    //g
                        && (bytes[3] & 0xFF) == 0x75    //u
                        && (bytes[4] & 0xFF) == 0x20    //空格
                        && (bytes[5] & 0xFF) == 0x54    //T
                ) {
                    UUIDUtils.bleBaseData = new Ble_0_6_Data();
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

            // Two frame headers carry the battery level at different offsets. Frames starting 0x55
            // 0x80 use byte 5, so 55 80 00 00 00 3C gives battery 60. Frames starting 0x12 0x80
            // use byte 3. Every notification, battery frame or not, is then forwarded raw as code
            // 131.
            if (characteristic.getUuid() != null) {
                byte[] bytes = characteristic.getValue();

                if ((bytes[0] & 0xFF) == 0x55 && (bytes[1] & 0xFF) == 0x80) {
                    battery = (bytes[5] & 0xFF); //电池电量
                } else if ((bytes[0] & 0xFF) == 0x12 && (bytes[1] & 0xFF) == 0x80) {
                    battery = (bytes[3] & 0xFF); //电池电量
                }
                EventBus.getDefault().post(new BusMessageBean(131, characteristic.getValue()));
            }
        }
    };


    ///////////////////////     公共数据通信      //////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean busMessageBean) {
        if (busMessageBean.getMessageCode() == 129) {
            //发送数据
            if (mBluetoothGatt != null && writeCharacteristic != null) {
                writeCharacteristic.setValue(busMessageBean.getBytes());
                mBluetoothGatt.writeCharacteristic(writeCharacteristic);
            }
        } else if (busMessageBean.getMessageCode() == 132) {
            //蓝牙连接成功
            if (readCharacteristic != null) {
                mBluetoothGatt.readCharacteristic(readCharacteristic);
            }
            startButton.setText(getResources().getText(R.string.connected));
            loadView.setVisibility(View.INVISIBLE);

            // Each branch below posts the same message 150 ms later: code 129 with an empty byte
            // array, which comes back into the 129 branch and is written to writeCharacteristic.
            String blueToothName = mBluetoothGatt.getDevice().getName();
            if (blueToothName != null) {
                if (blueToothName.equalsIgnoreCase("")
                        || blueToothName.equalsIgnoreCase("")) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        BusMessageBean busMessageBean2 = new BusMessageBean(129, new byte[]{});
                        EventBus.getDefault().post(busMessageBean2);
                    }, 150);
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        BusMessageBean busMessageBean2 = new BusMessageBean(129, new byte[]{});
                        EventBus.getDefault().post(busMessageBean2);
                    }, 150);
                }
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    BusMessageBean busMessageBean2 = new BusMessageBean(129, new byte[]{});
                    EventBus.getDefault().post(busMessageBean2);
                }, 150);
            }

            // MainActivity is opened only when ActivityForeground.isForeground returns true for
            // this activity; otherwise the connection is kept and the UI stays here.
            if (ActivityForeground.isForeground(ConnectActivity.this)) {
                Intent intent = new Intent(ConnectActivity.this, MainActivity.class);
                startActivity(intent);
            }

        } else if (busMessageBean.getMessageCode() == 135) {
            startButton.setText(getResources().getText(R.string.connect));
            loadView.setVisibility(View.INVISIBLE);
        } else if (busMessageBean.getMessageCode() == 130) {
            startButton.setText(getResources().getText(R.string.connect_ing));
            loadView.setVisibility(View.VISIBLE);
        } else if (busMessageBean.getMessageCode() == 133) {
            Toast.makeText(getApplicationContext(), getString(R.string.has_disconnection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scanning stops when the activity leaves the screen, but an open GATT connection is left as
     * it is.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isScanningBLE) {
            stopScanBluetooth(); //停止扫描
        }
    }

    /**
     * Undoes the receiver and EventBus registrations from onCreate; the static GATT is not closed
     * here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0;


    /**
     * The menu key is consumed. Back exits only when pressed twice within 2000 ms. For example,
     * presses at t=0 and t=1500 give 1500 ms, so the GATT is closed and the process ends. Presses
     * at t=0 and t=2500 show the hint again and restart the window. Returning false without
     * calling super skips the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, getString(R.string.again_hint_text), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                if (mBluetoothGatt != null) {
                    mBluetoothGatt.close();
                    mBluetoothGatt = null;
                }

                writeCharacteristic = null;
                notifyCharacteristic = null;
                readCharacteristic = null;
                finish();
                System.exit(0);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.feedback_btn, R.id.late_connect, R.id.start_scan_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_btn:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.late_connect:
                startActivity(new Intent(this, MainActivity.class));
                break;
            // While not fully connected (no GATT or no write characteristic), any unmet condition
            // opens the hint dialog; otherwise the button toggles scanning. Once connected, it
            // simply opens MainActivity.
            case R.id.start_scan_button:
                if (mBluetoothGatt == null || writeCharacteristic == null) {
                    if (!isBluetoothOn()) {
                        showHintDialog();
                    } else if (!isGpsEnable()) {
                        showHintDialog();
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        showHintDialog();
                    } else {
                        if (isScanningBLE) {
                            stopScanBluetooth(); //停止扫描
                        } else {
                            startLDeviceScan();
                        }
                    }
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
                break;
        }
    }

    /**
     * Shows the three conditions with the unmet ones recoloured. On dismissal it resolves only the
     * first unmet one, in the order Bluetooth, then location, then permission, so the user repeats
     * the button tap to work through the rest.
     */
    private void showHintDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.connect_hint, null);

        MaterialDialog materialDialog = new MaterialDialog.Builder(ConnectActivity.this)
                .customView(view, false)
                .canceledOnTouchOutside(true)
                .backgroundColor(0)
                .build();
        materialDialog.getWindow().setBackgroundDrawableResource(R.drawable.white_dialog_bg);

        view.findViewById(R.id.hint_close_img).setOnClickListener(view1 -> {
            materialDialog.dismiss();
        });

        TextView hintBleTxt = view.findViewById(R.id.hint_ble_txt);
        TextView hintLocalTxt = view.findViewById(R.id.hint_local_txt);
        TextView hintPermissionTxt = view.findViewById(R.id.hint_permission_txt);

        if (!isBluetoothOn()) {
            hintBleTxt.setTextColor(Color.parseColor(""));
        }

        if (!isGpsEnable()) {
            hintLocalTxt.setTextColor(Color.parseColor(""));
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            hintPermissionTxt.setTextColor(Color.parseColor(""));
        }

        materialDialog.setOnDismissListener(dialog -> {
            if (!isBluetoothOn()) {
                checkEnableBt();
            } else if (!isGpsEnable()) {
                showGPSDialog();
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ConnectActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, BLE_PERMISSION_REQUEST);
            }
        });

        materialDialog.show();
    }
}
