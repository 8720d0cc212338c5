/*
 * Entry screen that gets a Bluetooth LE toy connected and routes the user on to the home, play,
 * settings, remote-room or help screens. onCreateView starts an automatic device scan only when
 * every permission, Bluetooth and location precondition already holds. It also shows a first-run
 * dialog, animates the buttons in and wires their click handlers. Missing permissions requested
 * from the device-list button come back through onRequestPermissionsResult, which resumes the same
 * scan path. Two main-thread EventBus handlers keep the scan button label in step with BLE state
 * and open remote rooms as socket events arrive. All of this shares the bleManager inherited from
 * BaseBleActivity, and the back key needs a second press within 2 seconds to exit.
 */
package com.garnetec.base_library.connect;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_app_library.tools.pop.PermissionHintPopup;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_app_library.tools.system.BluetoothTools;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_ble_library.base.BaseBleActivity;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.connect.dialog.DeviceListDialog;
import com.garnetec.base_library.connect.dialog.LocationDialog;
import com.garnetec.base_library.connect.dialog.PhoneStateDialog;
import com.garnetec.base_library.connect.dialog.PrivateDialog;
import com.garnetec.base_library.databinding.ConnectActivityBinding;
import com.garnetec.base_library.home.HomeActivity;
import com.garnetec.base_library.home.PlayActivity;
import com.garnetec.base_library.login.LoginActivity;
import com.garnetec.base_library.music.manager.MusicEventBus;
import com.garnetec.base_library.remote.RemoteActivity;
import com.garnetec.base_library.remote.dialog.RoomListDialog;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;
import com.garnetec.base_library.setting.SettingActivity;
import com.garnetec.base_library.views.CusXPopupCallback;
import com.garnetec.base_library.web.WebViewActivity;
import com.garnetec.network.bean.IUser;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectActivity extends BaseBleActivity {

    /**
     * View binding inflated in getBindRootView; onCreateView, initToolbar and both event handlers
     * dereference it, so it must be set before any of them run.
     */
    private ConnectActivityBinding binding;
    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press always show
     * the exit toast, because the current time minus 0 is far above 2000.
     */
    private long exitTime = 0;

    @Override
    public View getBindRootView() {
        // Inflated here and not in onCreateView because the returned root is what the activity
        // displays, and later code reads views from this same binding.
        binding = ConnectActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // On Android 12 and later a scan needs both BLUETOOTH_SCAN and BLUETOOTH_CONNECT plus
        // Bluetooth switched on, and where isHarmonyOs() is true also location services enabled.
        // If any check fails nothing is requested here; the user starts scanning later from the
        // buttons.
        if (SystemTools.isAndroidS()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    if (BluetoothTools.isBluetoothOn(this)) {
                        if (SystemTools.isHarmonyOs()) {
                            if (BluetoothTools.isGpsEnable(this)) {
                                bleManager.startLDeviceScan();
                            }
                        } else {
                            bleManager.startLDeviceScan();
                        }
                    }
                }
            }
        } else {
            // Before Android 12 the automatic scan needs the fine location grant, Bluetooth on and
            // location services on, matching the system rule that BLE scan results need location
            // there.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (BluetoothTools.isBluetoothOn(this)) {
                    if (BluetoothTools.isGpsEnable(this)) {
                        bleManager.startLDeviceScan();
                    }
                }
            }
        }
        // Only reads the "isFirst" flag, defaulting to false; while nothing stores true, the
        // first-run dialog appears on every creation of this screen.
        SharedPreferences sharedPreferences = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
        boolean isFirst = sharedPreferences.getBoolean("isFirst", false);
        if (!isFirst) {
            // A Chinese system locale gets PrivateDialog, which back press and outside taps cannot
            // close. Other locales get LocationDialog, and only below Android 12, where the
            // location permission matters for scanning.
            if (SystemTools.isZh()) {
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .hasNavigationBar(false)
                        .asCustom(new PrivateDialog(this)).show();
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .hasNavigationBar(false)
                            .asCustom(new LocationDialog(this))
                            .show();
                }
            }
        }
        // Each of the four views starts at scale 0 and grows to full size with the same 300 ms
        // delay and 600 ms duration, so all of them pop in together and finish 900 ms after start.
        binding.connectLogoImageView.setScaleX(0);
        binding.connectLogoImageView.setScaleY(0);
        ViewCompat.animate(binding.connectLogoImageView)
                .scaleY(1)
                .scaleX(1)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(300)
                .setDuration(600)
                .start();
        binding.remoteBtn.setScaleX(0);
        binding.remoteBtn.setScaleY(0);
        ViewCompat.animate(binding.remoteBtn)
                .scaleY(1)
                .scaleX(1)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(300)
                .setDuration(600)
                .start();

        binding.scanBtn.setScaleX(0);
        binding.scanBtn.setScaleY(0);
        ViewCompat.animate(binding.scanBtn)
                .scaleY(1)
                .scaleX(1)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(300)
                .setDuration(600)
                .start();

        binding.visitorBtn.setScaleX(0);
        binding.visitorBtn.setScaleY(0);
        ViewCompat.animate(binding.visitorBtn)
                .scaleY(1)
                .scaleX(1)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(300)
                .setDuration(600)
                .start();
        // The scan button has three states: when connected it goes to the home screen, while
        // scanning it stops the scan, and otherwise bleManager checks permissions itself and
        // starts scanning. The label changes in the BLE event handler reflect these states.
        binding.scanBtn.setOnClickListener(v -> {
            if (bleManager.isBleConnected()) {
                goHomeIntent();
            } else if (bleManager.isScanningBLE()) {
                bleManager.stopScanBluetooth();
            } else {
                bleManager.checkPermissionAndStarScanBle(ConnectActivity.this);
            }
        });

        // Room and music handling applies only under the first two brand-mode flags. Views are
        // looked up by tag and null-checked, so layouts without a room button or room layout still
        // work.
        if (SystemStaticValue.isSvakomMode || SystemStaticValue.isBeYourLoverMode) {
            if (SystemStaticValue.isSvakomMode && SystemTools.isAppZh()) {
                RelativeLayout roomLayout = binding.getRoot().findViewWithTag("room_layout");
                if (roomLayout != null) {
                    roomLayout.setVisibility(View.GONE);
                }
            }
            TextView roomBtn = binding.getRoot().findViewWithTag("room_btn");
            MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicCloseBackPlay);
            if (roomBtn != null) {
                ViewCompat.animate(roomBtn)
                        .scaleY(1)
                        .scaleX(1)
                        .setInterpolator(new DecelerateInterpolator())
                        .setStartDelay(300)
                        .setDuration(600)
                        .start();
                // Rooms need a live BLE connection, and then a login. The room screen is launched
                // by a class-name string in this package, so this module needs no compile-time
                // reference to it.
                roomBtn.setOnClickListener(v -> {
                    if (bleManager.isBleConnected()) {
                        if (IUser.getInstance().isLogin()) {
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName(getPackageName(), "com.torverix.remote_library.LongDistanceStartActivity"));
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(ConnectActivity.this, LoginActivity.class));
                        }
                    } else {
                        Toast.makeText(ConnectActivity.this, StringUtils.getString(R.string.qxljwj), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        // Any running scan is stopped before the remote connection opens. The loading hub stays
        // visible until the SocketEventBus handler sees Connected or ConnectError while this
        // screen is on top.
        binding.remoteBtn.setOnClickListener(v -> {
            if (SystemStaticValue.isSvakomMode || SystemStaticValue.isBeYourLoverMode) {
                MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicCloseBackPlay);
            }
            if (bleManager.isScanningBLE) {
                bleManager.stopScanBluetooth();
            }
            LoadingHubManager.ShowLoadingHub(this);
            RemoteManager.getInstance().openConnect();
        });
        binding.setBtn.setOnClickListener(v -> {
            Intent intent;
            // The settings screen is chosen by mode flag; the alternative is also addressed by
            // class-name string.
            if (SystemStaticValue.isLiWuMaoMode) {
                intent = new Intent();
                intent.setComponent(new ComponentName(getPackageName(), "com.byl.liwumao.SettingActivity"));
            } else {
                intent = new Intent(ConnectActivity.this, SettingActivity.class);
            }
            startActivity(intent);
        });
        binding.listBtn.setOnClickListener(v -> {
            // Android 12 and later request both nearby-device permissions together if either is
            // missing. Where isHarmonyOs() is true, location services must also be on. After a
            // request this handler returns, and the flow continues in onRequestPermissionsResult
            // under REQUEST_SCAN_PERMISSION.
            if (SystemTools.isAndroidS()) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    // The order SCAN then CONNECT matters: onRequestPermissionsResult reads
                    // grantResults[0] as scan and grantResults[1] as connect.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, BleManager.REQUEST_SCAN_PERMISSION);
                    // The explanation popup is shown only for Chinese locales, next to the system
                    // prompt, and is closed again in onRequestPermissionsResult.
                    if (SystemTools.isZh()) {
                        String titleZh = "查找、连接附近设备权限说明";
                        String msgZh = "App基于蓝牙BLE连接您的玩具，通过蓝牙BLE进行控制玩具的工作和互动，请允许App申请查找、连接附近设备权限请求以连接您的玩具。";
                        PermissionHintPopup.ShowPermissionHintPopup(this, titleZh, msgZh);
                    }
                    return;
                } else {
                    if (SystemTools.isHarmonyOs()) {
                        if (!BluetoothTools.isGpsEnable(this)) {
                            showHintDialog();
                            return;
                        }
                    }
                }
            } else {
                // Before Android 12 location services are checked before the location permission,
                // so a user with services off gets the hint dialog and never sees the permission
                // prompt.
                if (!BluetoothTools.isGpsEnable(this)) {
                    showHintDialog();
                    return;
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, BleManager.REQUEST_LOCATION_PERMISSION);
                    if (SystemTools.isZh()) {
                        String title = "位置权限说明";
                        String msg = "安卓6-12系统要求,App必须获取位置权限才能搜索到蓝牙设备。我们获取位置权限仅用于搜索蓝牙不会获取位置信息。";
                        PermissionHintPopup.ShowPermissionHintPopup(this, title, msg);
                    }
                    return;
                }
            }
            // With Bluetooth off the system enable prompt is started. A SecurityException from it
            // falls back to the Bluetooth settings screen. The return means the device list opens
            // only on a later tap once Bluetooth is on.
            if (!BluetoothTools.isBluetoothOn(this)) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                try {
                    startActivity(intent);
                } catch (SecurityException e) {
                    try {
                        Intent intent2 = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                        startActivity(intent2);
                    } catch (Exception e2) {
                    }
                }
                return;
            }
            // Avoids restarting a scan that is already running; DeviceListDialog is shown right
            // away and fills as the scan finds devices.
            if (!bleManager.isScanningBLE()) {
                bleManager.startLDeviceScan();
            }
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .hasNavigationBar(false)
                    .asCustom(new DeviceListDialog(this))
                    .show();
        });
        // The visitor path skips BLE entirely and opens a play screen chosen by mode flag, two of
        // them by class-name string.
        binding.visitorBtn.setOnClickListener(v -> {
            Intent intent;
            if (SystemStaticValue.isLiWuMaoMode) {
                intent = new Intent();
                intent.setComponent(new ComponentName(getPackageName(), "com.byl.liwumao.HomeActivity"));
            } else if (SystemStaticValue.isSvakomMode) {
                intent = new Intent();
                intent.setComponent(new ComponentName(getPackageName(), "com.torverix.local_music.music.SpotifyPlayActivity"));
            } else {
                intent = new Intent(ConnectActivity.this, PlayActivity.class);
            }
            startActivity(intent);
        });
        // The help entry exists only in layouts that carry this tag; it opens the web screen with
        // the help URL and title passed as the extras Web_url and Web_title.
        RelativeLayout connect_help = binding.getRoot().findViewWithTag("connect_help");
        if (connect_help != null) {
            connect_help.setOnClickListener(v -> {
                Intent intent = new Intent(ConnectActivity.this, WebViewActivity.class);
                intent.putExtra("Web_url", getString(R.string.help_url));
                intent.putExtra("Web_title", getString(R.string.syjc));
                startActivity(intent);
            });
        }
        // 如果已经连接的时候需要修改一下ui
        if (bleManager.isBleConnected()) {
            // When the screen is re-created while already connected, the label is set to the
            // connected text and the current device's product type is initialized by brand family,
            // because no Connected event will arrive to do it.
            binding.scanBtn.setText(getResources().getText(R.string.ylj));
            if (SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) {
                bleManager.currConnectBean.initBeYourLoverProductType();
            } else {
                bleManager.currConnectBean.initSVAKOMProductType();
            }
        }

        // On Android 13 and later notification permission is requested with code 0.
        // onRequestPermissionsResult acts only on the two BleManager request codes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
            }
        }

    }

    @Override
    public void initToolbar() {
        // Pads the toolbar below the status bar, hides the navigation bar and uses a light status
        // bar with dark icons to suit the light background colour.
        ImmersionBar.with(this).
                titleBar(binding.toolbar).
                hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR). //隐藏栏目
                statusBarColor("#f8f8f8").
                statusBarDarkFont(true).
                init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus socketEventBus) {
        if (socketEventBus.getEvent() == SocketEvent.SocketEvent_Connected) {
            // 连接上远程后需要检测当前界面，并且弹出房间列表
            if (AppUtils.isAppForeground() && ActivityUtils.getTopActivity() instanceof ConnectActivity) {
                LoadingHubManager.HiddenLoadingHub();
                // The room list cannot be closed by back or outside taps, so the user must pick or
                // leave through the dialog itself.
                new XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .hasNavigationBar(false)
                        .asCustom(new RoomListDialog(this))
                        .show();
            }
        } else if (socketEventBus.getEvent() == SocketEvent.SocketEvent_ConnectError) {
            // 如果连接失败，需要隐藏掉菊花。
            if (AppUtils.isAppForeground() && ActivityUtils.getTopActivity() instanceof ConnectActivity) {
                LoadingHubManager.HiddenLoadingHub();
                Toast.makeText(this, getString(R.string.ycljcc), Toast.LENGTH_SHORT).show();
            }
        }  else if (socketEventBus.getEvent() == SocketEvent.SocketEvent_JoinSuccess) {
            // Joining passes isShowSharpDialog false and creating passes true, so RemoteActivity
            // can tell a joined room from a newly created one.
            Intent intent = new Intent(this, RemoteActivity.class);
            intent.putExtra("isShowSharpDialog", false);
            startActivity(intent);
            // 数据同步
            RemoteManager remoteManager = RemoteManager.getInstance();
            if(bleManager.isBleConnected() && bleManager.currConnectBean != null){
                // The connected device name is sent only when a BLE link and its connection bean
                // both exist, so room members see which toy is attached.
                remoteManager.sendConnectNameToRoom(bleManager.currConnectBean.getDeviceName());
            }
            // The room name list is queried 500 ms later on the main looper, after the activity
            // start and the name send have already been issued.
            new Handler(Looper.getMainLooper()).postDelayed(remoteManager::queryRoomNameList, 500);
        } else if (socketEventBus.getEvent() == SocketEvent.SocketEvent_RecoverSuccess) {
            // Recovery reuses an open RemoteActivity and starts a new one only when some other
            // screen is on top.
            if(!(ActivityUtils.getTopActivity() instanceof RemoteActivity)) {
                Intent intent = new Intent(this, RemoteActivity.class);
                startActivity(intent);
            }
            // 数据同步
            RemoteManager remoteManager = RemoteManager.getInstance();
            if(bleManager.isBleConnected() && bleManager.currConnectBean != null){
                remoteManager.sendConnectNameToRoom(bleManager.currConnectBean.getDeviceName());
            }
            new Handler(Looper.getMainLooper()).postDelayed(remoteManager::queryRoomNameList, 500);
        }  else if (socketEventBus.getEvent() == SocketEvent.SocketEvent_CreateSuccess) {
            Intent intent = new Intent(this, RemoteActivity.class);
            intent.putExtra("isShowSharpDialog", true);
            startActivity(intent);
            // 数据同步
            RemoteManager remoteManager = RemoteManager.getInstance();
            if(bleManager.isBleConnected() && bleManager.currConnectBean != null){
                remoteManager.sendConnectNameToRoom(bleManager.currConnectBean.getDeviceName());
            }
            new Handler(Looper.getMainLooper()).postDelayed(remoteManager::queryRoomNameList, 500);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            // REQUEST_LOCATION_PERMISSION is the fine-location request made from the list button
            // on pre-S devices; it must match the value passed to requestPermissions there.
            if (requestCode == BleManager.REQUEST_LOCATION_PERMISSION) {
                PermissionHintPopup.DismissPermissionHintPopup();
                // A refused location permission leads to a confirm dialog whose confirm button
                // opens system settings, where the user can grant it by hand.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    new XPopup.Builder(this).isDestroyOnDismiss(true)
                            .setPopupCallback(new CusXPopupCallback())
                            .asConfirm("", getString(R.string.dwqx), getString(R.string.qx),
                                    getString(R.string.qr),
                                    () -> {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }, null, false).show();
                } else {
                    // With location granted the checks run in this order: location services, then
                    // Bluetooth, then scan. This matches the gating in the list button.
                    if (BluetoothTools.isGpsEnable(this)) {
                        if (BluetoothTools.isBluetoothOn(this)) {
                            bleManager.startLDeviceScan();
                        } else {
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            try {
                                startActivity(intent);
                            } catch (SecurityException e) {
                                try {
                                    Intent intent2 = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                    startActivity(intent2);
                                } catch (Exception e2) {
                                }
                            }
                        }
                    } else {
                        showHintDialog();
                    }
                }
            } else if (requestCode == BleManager.REQUEST_SCAN_PERMISSION) {
                PermissionHintPopup.DismissPermissionHintPopup();
                // Index 0 is BLUETOOTH_SCAN and index 1 is BLUETOOTH_CONNECT, following the
                // request order. Either refusal gives the same settings prompt, and the length
                // check guards a result holding only one entry.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    new XPopup.Builder(this).isDestroyOnDismiss(true)
                            .setPopupCallback(new CusXPopupCallback())
                            .asConfirm("", getString(R.string.qxbjj), getString(R.string.qx),
                                    getString(R.string.qr),
                                    () -> {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }, null, false).show();
                } else if (grantResults.length >= 2 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    new XPopup.Builder(this).isDestroyOnDismiss(true)
                            .setPopupCallback(new CusXPopupCallback())
                            .asConfirm("", getString(R.string.qxbjj), getString(R.string.qx),
                                    getString(R.string.qr),
                                    () -> {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }, null, false).show();
                } else {
                    // Even with both grants reported, the connect permission (or the legacy pair)
                    // is checked again before any Bluetooth call.
                    boolean havePermission = checkBluetoothPermissions();
                    if (havePermission) {
                        if (BluetoothTools.isBluetoothOn(this)) {
                            // The adapter is initialized before scanning because it may not have
                            // been set up while the permissions were missing.
                            bleManager.initBluetoothAdapter();
                            if (SystemTools.isHarmonyOs()) {
                                if (!BluetoothTools.isGpsEnable(this)) {
                                    showHintDialog();
                                    return;
                                }
                            }
                            bleManager.startLDeviceScan();
                        } else {
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            try {
                                startActivity(intent);
                            } catch (SecurityException e) {
                                try {
                                    Intent intent2 = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                    startActivity(intent2);
                                } catch (Exception e2) {
                                }
                            }
                        }
                    } else {
                        // Reached only when the grants were reported but the recheck fails; this
                        // dialog is informational only, with no settings action.
                        new XPopup.Builder(this).isDestroyOnDismiss(true)
                                .setPopupCallback(new CusXPopupCallback())
                                .asConfirm("", getString(R.string.qxsddkly), null,
                                        getString(R.string.qr),
                                        null, null, false).show();
                    }
                }
            }
        }
    }

    /**
     * Blocking dialog, shown when location services are off, either from this screen's checks or
     * from a BleEvent_ShowHintDialog event; back press and outside taps cannot close it.
     */
    public void showHintDialog() {
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .asCustom(new PhoneStateDialog(this))
                .show();
    }

    /**
     * API 31 and later need only BLUETOOTH_CONNECT here. Older versions need both legacy BLUETOOTH
     * and BLUETOOTH_ADMIN; for example BLUETOOTH granted with BLUETOOTH_ADMIN denied returns
     * false.
     */
    private boolean checkBluetoothPermissions() {
        if (Build.VERSION.SDK_INT >= 31) {
            int result = checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT);
            return result == PackageManager.PERMISSION_GRANTED;
        } else {
            int result1 = checkSelfPermission(Manifest.permission.BLUETOOTH);
            int result2 = this.checkSelfPermission(Manifest.permission.BLUETOOTH_ADMIN);
            return result1 == PackageManager.PERMISSION_GRANTED &&
                    result2 == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Picks the home screen by mode flag. The first mode flag is tested first, so if both flags
     * were set the first one's home screen would open.
     */
    private void goHomeIntent() {
        Intent intent;
        if (SystemStaticValue.isBeYourLoverMode) {
            intent = new Intent();
            intent.setComponent(new ComponentName(ConnectActivity.this.getPackageName(), "com.garnetec.beyourlover.home.HomeActivity"));
        } else if (SystemStaticValue.isLiWuMaoMode) {
            intent = new Intent();
            intent.setComponent(new ComponentName(ConnectActivity.this.getPackageName(), "com.byl.liwumao.HomeActivity"));
        } else {
            // 否则保持默认的首页启动
            intent = new Intent(ConnectActivity.this, HomeActivity.class);
        }
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean busBean) {
        switch (busBean.getMsgBus()) {
            case BleEvent_ShowHintDialog:
                this.showHintDialog();
                break;
            case BleEvent_Connected:
                // Label and loading view are updated even when another screen is on top, so this
                // screen is correct when the user comes back.
                binding.scanBtn.setText(getResources().getText(R.string.ylj));
                binding.loadView.setVisibility(View.INVISIBLE);
                // Navigation happens only when this activity is on top, so a connection made
                // elsewhere does not pull the user to the home screen. Under the third mode flag,
                // product code 0xf0 has its own screen.
                if (ActivityUtils.getTopActivity() instanceof ConnectActivity) {
                    if (SystemStaticValue.isLiWuMaoMode && bleManager.currConnectBean.getProductCode() == 0xf0) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(getPackageName(), "com.byl.liwumao.DV339CActivity"));
                        startActivity(intent);
                    } else {
                        goHomeIntent();
                    }
                }
                // Under the first two mode flags a logged-in user's new connection is reported
                // through submitCurrentConnectDevice with argument false.
                if ((SystemStaticValue.isSvakomMode || SystemStaticValue.isBeYourLoverMode) && IUser.getInstance().isLogin()) {
                    bleManager.submitCurrentConnectDevice(false);
                }
                break;
            case BleEvent_StarScan:
                // Scan start and stop leave the label alone while connected, so the connected text
                // is not overwritten by the scanning or idle text.
                if (!bleManager.isBleConnected()) {
                    binding.scanBtn.setText(getResources().getText(R.string.zzlj));
                    binding.loadView.setVisibility(View.VISIBLE);
                }
                break;
            case BleEvent_StopScan:
                if (!bleManager.isBleConnected()) {
                    binding.scanBtn.setText(getResources().getText(R.string.kslj));
                    binding.loadView.setVisibility(View.INVISIBLE);
                }
                break;
            case BleEvent_DisConnect:
                // The lost-connection toast appears only when getLoadConnectBean() is null; either
                // way the label returns to the idle text.
                if (bleManager.getLoadConnectBean() == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.lysqlj), Toast.LENGTH_SHORT).show();
                }
                binding.scanBtn.setText(getResources().getText(R.string.kslj));
                break;
            case BleEvent_OpenBluetooth:
                // Bluetooth being switched on restarts scanning through the permission-checking
                // path, unless a scan is already running.
                if (!bleManager.isScanningBLE()) {
                    bleManager.checkPermissionAndStarScanBle(ConnectActivity.this);
                }
                TextView ble_state_txt = binding.getRoot().findViewWithTag("ble_state_txt");
                if (ble_state_txt != null) {
                    ble_state_txt.setText(getString(R.string.lyztykq));
                }
                break;
            case BleEvent_CloseBluetooth:
                TextView ble_state_txt2 = binding.getRoot().findViewWithTag("ble_state_txt");
                if (ble_state_txt2 != null) {
                    ble_state_txt2.setText(getString(R.string.lyztwkq));
                }
                break;
            case BleEvent_ErrorVersion:
                // A version error from the BLE layer is shown as an info tip rather than a
                // blocking dialog.
                TipsHubManager.showTipsHub(this, TipHubMode.Hub_Info, getString(R.string.qsjzzxbb));
                break;
        }
    }

    @Override
    protected void onStop() {
        // Scanning stops whenever the screen is no longer visible, for example after going home,
        // so it does not keep running in the background; it resumes only through the buttons or
        // the OpenBluetooth event.
        super.onStop();
        if (bleManager.isScanningBLE()) {
            bleManager.stopScanBluetooth();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Example: a press at 10,000 ms stores that time; a second press at 11,500 ms is only
        // 1,500 ms later, at most 2000, so the app exits. A press at 12,500 ms is 2,500 ms later,
        // so the toast shows again and the timer resets.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {  //System.currentTimeMillis()无论何时调用，肯定大于2000
                Toast.makeText(this, getString(R.string.zayctc), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // The BLE manager is torn down before finish and System.exit, so the Bluetooth
                // link is closed before the process ends.
                bleManager.destroyInit();
                this.finish();
                System.exit(0);
            }
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Returning true consumes the menu key so it has no effect on this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
