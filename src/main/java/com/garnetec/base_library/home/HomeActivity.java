/*
 * Implements a home screen of six buttons that switch between play modes, the Bluetooth device
 * list, a product page, a news page, settings and contact. Each button marks only itself selected
 * before opening its screen. The device-list button checks in order: Bluetooth permissions (when
 * SystemTools.isAndroidS() is true) or GPS plus location permissions (otherwise), then whether
 * Bluetooth is on, and only then scans and shows DeviceListDialog. Permission prompts raised there
 * resume in onRequestPermissionsResult through request codes 100 and 101. When one mode flag is
 * set, a banner list is fetched and shown in a carousel through BannerImageAdapter, and a BLE
 * disconnect event clears the toolbar title in two modes.
 */
package com.garnetec.base_library.home;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.NotificationMsgPopup;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_app_library.tools.system.BluetoothTools;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_library.R;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.connect.dialog.DeviceListDialog;
import com.garnetec.base_library.connect.dialog.PhoneStateDialog;
import com.garnetec.base_library.databinding.HomeActivityBinding;
import com.garnetec.base_library.feedback.ContactUsActivity;
import com.garnetec.base_library.home.bean.BannerStateBean;
import com.garnetec.base_library.home.shop.ShopWebBleActivity;
import com.garnetec.base_library.setting.SettingActivity;
import com.garnetec.base_library.views.CusXPopupCallback;
import com.garnetec.base_library.views.NavigationToolBar;
import com.garnetec.base_library.web.WebViewActivity;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("UseCompatLoadingForDrawables")
public class HomeActivity extends BaseBackActivity {

    /**
     * Assigned in getBindRootView; every later use, including the network callback, assumes that
     * call has already run, otherwise this is still null.
     */
    private HomeActivityBinding binding;

    /**
     * Holds only the location notice from showPermissionMsg, so the code-100 result handler can
     * close it; stays null when that notice was never shown, for example when SystemTools.isZh()
     * was false.
     */
    private BasePopupView basePopupView;

    @Override
    public View getBindRootView() {
        binding = HomeActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public String getViewTitleStr() {
        // Empty so the toolbar starts with no title; the disconnect handler resets it to the same
        // empty text.
        return "";
    }

    @Override
    public int getNavigationBarColorRes() {
        // Taken from the shared app library's resources rather than this module's R.
        return com.garnetec.base_app_library.R.color.activity_bg_color;
    }

    /**
     * Runs on the main thread because it changes toolbar views; only BleEvent_DisConnect is acted
     * on, and every other state hits default and does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean bus) {
        switch (bus.getMsgBus()) {
            case BleEvent_DisConnect:
                // Title text and all four compound drawables are cleared only when either of these
                // two SystemStaticValue mode flags is set; in other modes the toolbar is left
                // untouched.
                if (SystemStaticValue.isSvakomMode || SystemStaticValue.isBeYourLoverMode) {
                    NavigationToolBar toolBar = findViewById(R.id.toolbar);
                    toolBar.titleTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    toolBar.titleTxt.setText("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        if (SystemTools.isZh()) {
            // Only the top drawable is supplied and the other three sides get null, so any start,
            // end or bottom drawable from the layout is removed as well.
            binding.fourBtn.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(this, R.drawable.home_five_button), null, null);
        }
        // Each of the six listeners sets its own button selected and the other five unselected, so
        // exactly one shows as chosen even if the target screen never opens.
        binding.oneBtn.setOnClickListener(v -> {
            binding.oneBtn.setSelected(true);
            binding.twoBtn.setSelected(false);
            binding.threeBtn.setSelected(false);
            binding.fourBtn.setSelected(false);
            binding.fiveBtn.setSelected(false);
            binding.sixBtn.setSelected(false);
            if (SystemStaticValue.isSvakomMode) {
                Intent intent = new Intent();
                // The target is started by class name inside this package, so it must be declared
                // in the same app's manifest, or startActivity throws ActivityNotFoundException.
                intent.setComponent(new ComponentName(getPackageName(), "com.torverix.local_music.music.SpotifyPlayActivity"));
                startActivity(intent);
                return;
            }
            Intent intent = new Intent(HomeActivity.this, PlayActivity.class);
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            startActivity(intent);
        });
        binding.twoBtn.setOnClickListener(v -> {
            binding.oneBtn.setSelected(false);
            binding.twoBtn.setSelected(true);
            binding.threeBtn.setSelected(false);
            binding.fourBtn.setSelected(false);
            binding.fiveBtn.setSelected(false);
            binding.sixBtn.setSelected(false);
            // When isAndroidS() is true, scan and connect permissions are requested with code 101;
            // otherwise the location pair is requested with code 100. Either request ends this
            // click, and onRequestPermissionsResult continues the flow.
            if (SystemTools.isAndroidS()) {
                if (ContextCompat.checkSelfPermission(HomeActivity.this, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(HomeActivity.this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(HomeActivity.this, new String[]{android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT}, 101);
                    return;
                }
            } else {
                //gps没开，放弃
                if (!BluetoothTools.isGpsEnable(HomeActivity.this)) {
                    // GPS is checked before any permission prompt, so with GPS off the user only
                    // sees PhoneStateDialog and no permission request is made.
                    showHintDialog();
                    return;
                }
                if (ContextCompat.checkSelfPermission(HomeActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(HomeActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(HomeActivity.this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                    if (SystemTools.isZh()) {
                        // The explanatory notice appears alongside the system prompt only when
                        // isZh() is true; the code-100 result handler dismisses it.
                        showPermissionMsg();
                    }
                    return;
                }
            }
            //蓝牙没开，放弃
            if (!BluetoothTools.isBluetoothOn(HomeActivity.this)) {
                //请求打开电话蓝牙
                Intent turnOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The system enable dialog is tried first; a SecurityException falls back to the
                // Bluetooth settings screen, and a failure there is swallowed. In every case the
                // click returns without scanning, so the user taps again once Bluetooth is on.
                try {
                    startActivity(turnOn);
                } catch (SecurityException exception) {
                    try {
                        startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                    } catch (Exception ignored) {
                    }
                }
                return;
            }

            // A scan already running is left alone, so repeated taps do not restart it; the device
            // list dialog opens either way and is destroyed on dismiss.
            if (!bleManager.isScanningBLE()) {
                bleManager.startLDeviceScan();
            }
            new XPopup.Builder(HomeActivity.this).isDestroyOnDismiss(true).hasNavigationBar(false).asCustom(new DeviceListDialog(HomeActivity.this)).show();
        });
        binding.threeBtn.setOnClickListener(v -> {
            binding.oneBtn.setSelected(false);
            binding.twoBtn.setSelected(false);
            binding.threeBtn.setSelected(true);
            binding.fourBtn.setSelected(false);
            binding.fiveBtn.setSelected(false);
            binding.sixBtn.setSelected(false);
            if (SystemTools.isZh()) {
                // Both web launches in this listener and the next use the same two extra keys,
                // Web_url and Web_title, that every WebViewActivity launch in this file passes.
                Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                intent.putExtra("Web_url", "http://www.vendor.example/index.php?route=product/category&path=168");
                intent.putExtra("Web_title", "产品");
                startActivity(intent);
            } else {
                startActivity(new Intent(HomeActivity.this, ShopWebBleActivity.class));
            }
        });
        binding.fourBtn.setOnClickListener(v -> {
            binding.oneBtn.setSelected(false);
            binding.twoBtn.setSelected(false);
            binding.threeBtn.setSelected(false);
            binding.fourBtn.setSelected(true);
            binding.fiveBtn.setSelected(false);
            binding.sixBtn.setSelected(false);
            Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
            // The title comes from a shared string resource in both branches; only the URL depends
            // on isZh().
            intent.putExtra("Web_title", getString(com.garnetec.base_app_library.R.string.xw));
            if (SystemTools.isZh()) {
                intent.putExtra("Web_url", "https://weibo.com/vendor");
            } else {
                intent.putExtra("Web_url", "https://www.vendor.example/pages/blog-brand-news");
            }
            startActivity(intent);
        });
        binding.fiveBtn.setOnClickListener(v -> {
            binding.oneBtn.setSelected(false);
            binding.twoBtn.setSelected(false);
            binding.threeBtn.setSelected(false);
            binding.fourBtn.setSelected(false);
            binding.fiveBtn.setSelected(true);
            binding.sixBtn.setSelected(false);
            startActivity(new Intent(HomeActivity.this, SettingActivity.class));
        });
        binding.sixBtn.setOnClickListener(v -> {
            binding.oneBtn.setSelected(false);
            binding.twoBtn.setSelected(false);
            binding.threeBtn.setSelected(false);
            binding.fourBtn.setSelected(false);
            binding.fiveBtn.setSelected(false);
            binding.sixBtn.setSelected(true);
            startActivity(new Intent(HomeActivity.this, ContactUsActivity.class));
        });

        if (SystemStaticValue.isSvakomMode) {
            // The banner is requested only in this mode; otherwise bannerView keeps the visibility
            // set in the layout.
            NetworkManager.getInstance().requestNetwork(null, "/client/api/v2/banner-release", NetworkTypeEnum.NetworkType_Get,
                    new NetworkStateChangeListener() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            TipsHubManager.showTipsHub(HomeActivity.this, TipHubMode.Hub_Failure, getString(com.garnetec.base_app_library.R.string.wlycqjcwl));
                        }

                        @SuppressLint("WrongConstant")
                        @Override
                        public void onSuccess(Call call, String res) {
                            // Anything other than code 200 with non-null data and a non-null
                            // resource list counts as failure; the server's message is shown and
                            // the banner is not made visible.
                            BannerStateBean stateBean = GsonUtils.fromJson(res, BannerStateBean.class);
                            if (stateBean.getCode() != 200 || stateBean.getData() == null || stateBean.getData().getResources() == null) {
                                TipsHubManager.showTipsHub(HomeActivity.this, TipHubMode.Hub_Failure, stateBean.getMessage());
                                return;
                            }
                            binding.bannerView.setVisibility(View.VISIBLE);
                            // The lifecycle observer ties carousel playback to this activity, and
                            // the indicator draws one dot per resource in the list.
                            binding.bannerView.setAdapter(new BannerImageAdapter(stateBean.getData().getResources()))
                                    .addBannerLifecycleObserver(HomeActivity.this)
                                    .setIndicator(new CircleIndicator(HomeActivity.this));
                            binding.bannerView.setOnBannerListener((data, position) -> {
                                if (data instanceof BannerStateBean.BannerBean) {
                                    BannerStateBean.BannerBean bannerBean = (BannerStateBean.BannerBean) data;
                                    // Only BannerBean items whose link starts with "http" open a
                                    // page, which also covers "https" links; a null or other link
                                    // leaves the tap with no effect.
                                    if (bannerBean.getLink() != null && bannerBean.getLink().startsWith("http")) {
                                        Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                                        intent.putExtra("Web_url", bannerBean.getLink());
                                        intent.putExtra("Web_title", bannerBean.getName());
                                        HomeActivity.this.startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
            );
        }
    }

    /**
     * Called both from the button path and from the code-100 result when GPS is off; outside touch
     * and back are disabled, so the user must close PhoneStateDialog from inside it.
     */
    public void showHintDialog() {
        new XPopup.Builder(HomeActivity.this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .asCustom(new PhoneStateDialog(HomeActivity.this))
                .show();
    }

    private void showPermissionMsg() {
        // Stored in basePopupView rather than shown and forgotten, because the permission result
        // must be able to dismiss it.
        basePopupView = new XPopup.Builder(HomeActivity.this).isDestroyOnDismiss(true).popupAnimation(PopupAnimation.TranslateFromTop).hasNavigationBar(false)
                .asCustom(new NotificationMsgPopup(HomeActivity.this, "位置权限说明", "安卓6-12系统要求,App必须获取位置权限才能搜索到蓝牙设备。我们获取位置权限仅用于搜索蓝牙不会获取位置信息。"));
        basePopupView.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as when the prompt is cancelled, skips everything below. This
        // path ends by starting a scan only; the device list opens on the next button tap, which
        // then finds the scan already running.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            if (requestCode == 100) {
                // The notice is closed first, whatever the user chose.
                if (basePopupView != null) {
                    basePopupView.dismiss();
                }
                // Only grantResults[0] is checked here, which is coarse location because it was
                // requested first. The confirm button opens the general system Settings screen,
                // and the null cancel listener means cancel simply closes the dialog.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //用户拒绝位置权限，搜索不到蓝牙，放弃
                    new XPopup.Builder(HomeActivity.this)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(new CusXPopupCallback())
                            .asConfirm("", getString(com.garnetec.base_app_library.R.string.dwqx), getString(com.garnetec.base_app_library.R.string.qx), getString(com.garnetec.base_app_library.R.string.qr),
                                    () -> {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }, null, false).show();

                    return;
                }
                //gps没开，放弃
                if (!BluetoothTools.isGpsEnable(HomeActivity.this)) {
                    showHintDialog();
                    return;
                }
                //蓝牙没开，放弃
                if (!BluetoothTools.isBluetoothOn(HomeActivity.this)) {
                    //请求打开电话蓝牙
                    Intent turnOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    try {
                        startActivity(turnOn);
                    } catch (SecurityException exception) {
                        try {
                            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                        } catch (Exception ignored) {
                        }
                    }
                    return;
                }
                // Unlike the button path, this scan starts without checking isScanningBLE first.
                bleManager.startLDeviceScan();
            } else if (requestCode == 101) {
                // Index 0 is BLUETOOTH_SCAN, in the order the click handler requested it.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //用户拒绝蓝牙权限，获取不到蓝牙，放弃
                    new XPopup.Builder(HomeActivity.this)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(new CusXPopupCallback())
                            .asConfirm("", getString(com.garnetec.base_app_library.R.string.qxbjj), getString(com.garnetec.base_app_library.R.string.qx), getString(com.garnetec.base_app_library.R.string.qr),
                                    () -> {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }, null, false).show();
                    return;
                }
                // The length check guards the second index when fewer results than requested come
                // back; index 1 is BLUETOOTH_CONNECT.
                if (grantResults.length >= 2 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    //用户拒绝蓝牙权限，获取不到蓝牙，放弃
                    new XPopup.Builder(HomeActivity.this)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(new CusXPopupCallback())
                            .asConfirm("", getString(com.garnetec.base_app_library.R.string.qxbjj), getString(com.garnetec.base_app_library.R.string.qx), getString(com.garnetec.base_app_library.R.string.qr),
                                    () -> {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    }, null, false).show();
                    return;
                }
                if (!BluetoothTools.isBluetoothOn(HomeActivity.this)) {
                    //请求打开电话蓝牙
                    Intent turnOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    try {
                        startActivity(turnOn);
                    } catch (SecurityException exception) {
                        try {
                            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                        } catch (Exception ignored) {
                        }
                    }
                    return;
                }
                // On this path only, bleManager re-initialises its adapter before scanning, which
                // the code-100 path does not do.
                bleManager.initBluetoothAdapter();
                bleManager.startLDeviceScan();
            }
        }
    }

    /**
     * Being static, the adapter holds no reference to the activity; each page is a single
     * full-size ImageView bound from one BannerBean.
     */
    private static class BannerImageAdapter extends BannerAdapter<BannerStateBean.BannerBean, BannerImageAdapter.ImageHolder> {

        public BannerImageAdapter(List<BannerStateBean.BannerBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BannerImageAdapter.ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // -1 is MATCH_PARENT for both width and height, and FIT_XY stretches the image to fill
            // the page regardless of its aspect ratio.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(params);
            return new ImageHolder(imageView);
        }

        @Override
        public void onBindView(ImageHolder holder, BannerStateBean.BannerBean data, int position, int size) {
            // Glide ties the request to the item view's lifecycle and shows main_bg until
            // getPath() loads or if it fails.
            Glide.with(holder.itemView)
                    .load(data.getPath())
                    .placeholder(R.drawable.main_bg)
                    .into(holder.imageView);
        }

        public static class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ImageHolder(View view) {
                super(view);
                // The holder's root view is the ImageView itself, so it is cast back once here and
                // onBindView needs no lookup.
                imageView = (ImageView) view;
            }
        }
    }

}
