/*
 * Home screen with six buttons; each click marks only its own button as selected and then opens
 * another screen or starts Bluetooth device discovery. The second button runs a chain of checks
 * before scanning. On Android S and later it needs the scan and connect permissions (request code
 * 101). On older systems it needs location services on and the fine-location permission (request
 * code 100). After that it needs Bluetooth to be on, and then it starts a scan and shows
 * DeviceListDialog. onRequestPermissionsResult resumes that chain for codes 100 and 101 once the
 * user answers, and basePopupView carries the location explanation popup so the result can close
 * it.
 */
package com.torverix.sva.activity.home;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseBackActivity;
import com.torverix.sva.activity.connect.ble.tools.BleTools;
import com.torverix.sva.activity.connect.dialog.DeviceListDialog;
import com.torverix.sva.activity.connect.pop.NotificationMsgPopup;
import com.torverix.sva.activity.connect.setting.SettingActivity;
import com.torverix.sva.activity.feedback.FeedbackActivity;
import com.torverix.sva.activity.web.WebViewActivity;
import com.torverix.sva.databinding.ActivityMainBinding;
import com.torverix.sva.tools.SystemTools;
import com.torverix.sva.views.CusXPopupCallback;

/**
 * @Description: 主页面
 */
public class MainActivity extends BaseBackActivity {

    /**
     * Assigned in getBindRootView; every listener set up in onCreateView reads the views through
     * it.
     */
    private ActivityMainBinding binding;

    @Override
    public View getBindRootView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public String getViewTitleStr() {
        return "";
    }

    @Override
    public int getNavigationBarColorRes() {
        return R.color.activity_bg_color;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // In a Chinese locale the fourth button's top icon becomes home_five_button; passing null
        // for the other sides clears any left, right or bottom icon.
        if (SystemTools.isZh(this)) {
            binding.fourBtn.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(this, R.drawable.home_five_button), null, null);
        }
        // Each of the six handlers sets its own button selected and the other five unselected, so
        // exactly one button shows as selected after any click.
        binding.oneBtn.setOnClickListener($ -> {
            binding.oneBtn.setSelected(true);
            binding.twoBtn.setSelected(false);
            binding.threeBtn.setSelected(false);
            binding.fourBtn.setSelected(false);
            binding.fiveBtn.setSelected(false);
            binding.sixBtn.setSelected(false);
            Intent intent = new Intent(this, PlayActivity.class);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            startActivity(intent);
        });
        binding.twoBtn.setOnClickListener($ -> {
            binding.oneBtn.setSelected(false);
            binding.twoBtn.setSelected(true);
            binding.threeBtn.setSelected(false);
            binding.fourBtn.setSelected(false);
            binding.fiveBtn.setSelected(false);
            binding.sixBtn.setSelected(false);
            // The check differs by Android version: S and later need the two Bluetooth
            // permissions, while older versions need location services enabled and fine location
            // granted.
            if (SystemTools.isAndroidS()) {
                // 如果当前app还没有获取到权限就去弹出权限申请的框.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                        Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    // 申请蓝牙权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT}, 101);
                    // The click ends here; scanning continues only from onRequestPermissionsResult
                    // with code 101 once the user answers.
                    return;
                }
            } else {
                // Location services are checked before the permission is requested; if they are
                // off, a hint dialog is shown and nothing is requested.
                if (!BleTools.isGpsEnable(this)) {
                    bleManager.showHintDialog(this);
                    return;
                }
                // 如果当前app还没有获取到权限就去弹出权限申请的框.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 申请位置权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                    // The explanation popup is shown only in a Chinese locale and is kept in
                    // basePopupView so the permission result can dismiss it.
                    if (SystemTools.isZh(this)) {
                        showPermissionMsg();
                    }
                    // Scanning resumes from onRequestPermissionsResult with code 100.
                    return;
                }
            }
            //判断是否开启了蓝牙
            if (!BleTools.isBluetoothOn(this)) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivity(intent);
                return;
            }
            // A scan is started only when none is running, but the device list dialog is shown
            // either way.
            if (!bleManager.isScanningBLE()) {
                bleManager.startLDeviceScan();
            }
            DeviceListDialog deviceListDialog = new DeviceListDialog(this);
            deviceListDialog.show();
        });
        binding.threeBtn.setOnClickListener($ -> {
            binding.oneBtn.setSelected(false);
            binding.twoBtn.setSelected(false);
            binding.threeBtn.setSelected(true);
            binding.fourBtn.setSelected(false);
            binding.fiveBtn.setSelected(false);
            binding.sixBtn.setSelected(false);
            // The product page URL depends on locale; the Chinese branch uses a fixed title
            // string, while the other branch uses the cp string resource.
            if (SystemTools.isZh(this)) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("Web_url", "http://www.brand-cn.example/index.php?route=product/category&path=168");
                intent.putExtra("Web_title", "产品");
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("Web_url", "https://www.brand.example/");
                intent.putExtra("Web_title", getString(R.string.cp));
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                startActivity(intent);
            }
        });
        binding.fourBtn.setOnClickListener($ -> {
            binding.oneBtn.setSelected(false);
            binding.twoBtn.setSelected(false);
            binding.threeBtn.setSelected(false);
            binding.fourBtn.setSelected(true);
            binding.fiveBtn.setSelected(false);
            binding.sixBtn.setSelected(false);
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("Web_title", getString(R.string.xw));
            // Only the URL depends on locale here; both branches use the same xw title resource.
            if (SystemTools.isZh(this)) {
                intent.putExtra("Web_url", "https://weibo.com/example-brand");
            } else {
                intent.putExtra("Web_url", "https://www.brand.example/pages/blog-brand-news");
            }
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            startActivity(intent);
        });
        binding.fiveBtn.setOnClickListener($ -> {
            binding.oneBtn.setSelected(false);
            binding.twoBtn.setSelected(false);
            binding.threeBtn.setSelected(false);
            binding.fourBtn.setSelected(false);
            binding.fiveBtn.setSelected(true);
            binding.sixBtn.setSelected(false);
            Intent intent = new Intent(this, SettingActivity.class);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            startActivity(intent);
        });
        binding.sixBtn.setOnClickListener($ -> {
            binding.oneBtn.setSelected(false);
            binding.twoBtn.setSelected(false);
            binding.threeBtn.setSelected(false);
            binding.fourBtn.setSelected(false);
            binding.fiveBtn.setSelected(false);
            binding.sixBtn.setSelected(true);
            Intent intent = new Intent(this, FeedbackActivity.class);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            startActivity(intent);
        });
    }

    /**
     * Holds the most recent location explanation popup; it stays null until showPermissionMsg
     * runs, and it is dismissed when the code-100 result arrives.
     */
    private BasePopupView basePopupView;

    /**
     * Builds a popup that slides in from the top and is destroyed on dismiss, explaining why
     * location access is needed for the Bluetooth search.
     */
    private void showPermissionMsg() {
        basePopupView = new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(new NotificationMsgPopup(this, "位置权限说明",
                        "安卓6-12系统要求,App必须获取位置权限才能搜索到蓝牙设备。" +
                                "我们获取位置权限仅用于搜索蓝牙不会获取位置信息。"))
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which the platform delivers when the request is interrupted,
        // skips all handling.
        if (grantResults.length > 0) {
            // Code 100 is the fine-location request made by the second button on versions before
            // S.
            if (requestCode == 100) {
                // The explanation popup is closed whether the permission was granted or denied.
                if (basePopupView != null) {
                    basePopupView.dismiss();
                }
                // On denial, a confirm dialog offers to open the general system Settings; cancel
                // does nothing.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    new XPopup.Builder(this).isDestroyOnDismiss(true)
                            .setPopupCallback(new CusXPopupCallback())
                            .asConfirm(getString(R.string.ts), getString(R.string.dwqx),
                                    getString(R.string.qx), getString(R.string.qr), () -> {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }, null, false)
                            .show();
                } else {
                    // On grant, the location-services and Bluetooth checks from the click path run
                    // again before scanning; unlike the click path, this branch only starts the
                    // scan and does not open DeviceListDialog.
                    if (!BleTools.isGpsEnable(this)) {
                        bleManager.showHintDialog(this);
                        return;
                    }
                    // 判断是否开启了蓝牙
                    if (!BleTools.isBluetoothOn(this)) {
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivity(intent);
                        return;
                    }
                    bleManager.startLDeviceScan();
                }
            } else if (requestCode == 101) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    new XPopup.Builder(this).isDestroyOnDismiss(true)
                            .setPopupCallback(new CusXPopupCallback())
                            .asConfirm(getString(R.string.ts), getString(R.string.qxbjj),
                                    getString(R.string.qx), getString(R.string.qr), () -> {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }, null, false)
                            .show();
                } else {
                    // Index 1 is read only when two results exist; with a single granted result
                    // the flow is treated as fully granted.
                    if (grantResults.length >= 2 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                        new XPopup.Builder(this).isDestroyOnDismiss(true)
                                .setPopupCallback(new CusXPopupCallback())
                                .asConfirm(getString(R.string.ts), getString(R.string.qxbjj),
                                        getString(R.string.qx), getString(R.string.qr), () -> {
                                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                            startActivity(intent);
                                        }, null, false)
                                .show();
                    } else {
                        // 判断是否开启了蓝牙
                        if (!BleTools.isBluetoothOn(this)) {
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivity(intent);
                            return;
                        }
                        // This is the only path in this class that calls initBluetoothAdapter
                        // before starting the scan.
                        bleManager.initBluetoothAdapter();
                        bleManager.startLDeviceScan();
                    }
                }
            }
        }
    }
}
