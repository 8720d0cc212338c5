/*
 * Shows the settings menu as a ListView fed from settingBeans through SettingListAdapter, with
 * initLoginSettingBeans rebuilding the list from login state, BLE connection, mode flags and OTA
 * support. Main-thread EventBus handlers keep it current: disconnect drops the firmware and
 * toy-info rows, connect re-inserts toy info, a firmware-version event runs a deferred update
 * check, firmware success clears the update mark, and login or registration rebuilds the list. On
 * creation a logged-in user's token is checked, and a 401 forces logout. When
 * checkDeviceFirmwareRequest finds an update, tapping the firmware row offers OTAUpdateDialog.
 */
package com.garnetec.base_library.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_ble_library.mapper.ProductCodeMapper;
import com.garnetec.base_ble_library.mapper.ProductInfo;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.databinding.SettingActivitySettingBinding;
import com.garnetec.base_library.diagnosis.DiagnosisActivity;
import com.garnetec.base_library.diagnosis.DiagnosisSubmitActivity;
import com.garnetec.base_library.feedback.ContactUsActivity;
import com.garnetec.base_library.login.LoginAboutActivity;
import com.garnetec.base_library.login.LoginActivity;
import com.garnetec.base_library.login.LoginSettingActivity;
import com.garnetec.base_library.login.UserInfoActivity;
import com.garnetec.base_library.login.event.LoginEnum;
import com.garnetec.base_library.login.event.LoginEvent;
import com.garnetec.base_library.setting.adapter.SettingListAdapter;
import com.garnetec.base_library.setting.bean.SettingBean;
import com.garnetec.base_library.setting.bean.SettingEventBean;
import com.garnetec.base_library.setting.bean.SettingMode;
import com.garnetec.base_library.setting.dialog.OTAUpdateDialog;
import com.garnetec.base_library.setting.dialog.ToysInfoNameDialog;
import com.garnetec.base_library.setting.ota.bean.FirmwareBean;
import com.garnetec.base_library.web.WebViewActivity;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.garnetec.network.bean.IUser;
import com.garnetec.network.bean.UserInfoBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置
 */
public class SettingActivity extends BaseBackActivity {

    /**
     * Shared login state that decides which list variant is built and whether toy info is added or
     * removed on BLE events.
     */
    private final IUser iUser = IUser.getInstance();
    private SettingActivitySettingBinding binding;


    @Override
    public String getViewTitleStr() {
        return getString(R.string.gdxx);
    }

    @Override
    public View getBindRootView() {
        binding = SettingActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getNavigationBarColorRes() {
        return R.color.activity_bg_color;
    }

    // setting 页面的列表
    private final ArrayList<SettingBean> settingBeans = new ArrayList<>();
    // setting 页面的列表适配器
    private SettingListAdapter adapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean bleStateEventBean) {
        switch (bleStateEventBean.getMsgBus()) {
            case BleEvent_DisConnect:
                // ArrayList.remove leaves the list unchanged when the row is absent, so nothing
                // changes if the firmware row was never built.
                if (otaBean != null) {
                    settingBeans.remove(otaBean);
                }
                if (iUser.isLogin() && (settingBeans.size() >= 2)&&toysInfoBean!=null) {
                    settingBeans.remove(toysInfoBean);
                    // Clearing the reference marks toy info as absent, which lets the next connect
                    // event insert a fresh row.
                    toysInfoBean = null;
                }
                adapter.notifyDataSetChanged();
                break;
            case BleEvent_Connected: {
                // The size check keeps add(2, ...) in range, since ArrayList throws for an index
                // above its size. With a logged-in list of DIAGNOSIS, FEEDBACK, VERSION, and so
                // on, the row lands third, between FEEDBACK and VERSION.
                if (iUser.isLogin() && (settingBeans.size() >= 2) && (toysInfoBean == null)) {
                    toysInfoBean = new SettingBean(SettingMode.TOYS_INFO, getString(R.string.wjmc), com.garnetec.base_library.R.drawable.set_login_toy_name, "");
                    settingBeans.add(2, toysInfoBean);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case BleEvent_FirmwareVersion: {
                // This is set when the list was built while the device reported firmware version 0
                // or less. It is cleared first so that later version events do not repeat the
                // request.
                if (isAwaitFirmwareState) {
                    isAwaitFirmwareState = false;
                    checkDeviceFirmwareRequest();
                }
                break;
            }
            case BleEvent_FirmwareSuccess:
                if (otaBean != null) {
                    // After a successful firmware update the row keeps its place but no longer
                    // shows the update mark.
                    otaBean.setShowUpdata(false);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SettingEventBean settingEventBean) {
        if (settingEventBean.getEventBean() == SettingEventBean.EventBean.Setting_Event_ReName) {
            if (adapter != null) {
                // Refreshes the rows after a rename event and forwards it on the bus as
                // BleEvent_RefreshSubDeviceName. The null check covers events that arrive before
                // onCreateView creates the adapter.
                adapter.notifyDataSetChanged();
            }
            BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_RefreshSubDeviceName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LoginEvent loginEvent) {
        if ((loginEvent.getLoginEnum() == LoginEnum.UserEvent_LoginSuccess) ||
                (loginEvent.getLoginEnum() == LoginEnum.UserEvent_RegisterSuccess)) { // 切换用户
            // After a login or registration, the logged-in list is rebuilt from scratch, including
            // the firmware check.
            initLoginSettingBeans(true);
        }
    }

    private boolean isAwaitFirmwareState; // 等待固件版本回调
    /**
     * Firmware row, assigned only when the connected device qualifies for OTA; a new instance
     * replaces it on each rebuild.
     */
    private SettingBean otaBean;
    /**
     * The connect and disconnect handlers add and remove exactly this instance, and reset it to
     * null after removal.
     */
    private SettingBean toysInfoBean;
    /**
     * Always -1 and passed to the language list as its selected position, so it matches no valid
     * index of that list.
     */
    private final int selectIndex = -1;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        if (iUser.isLogin()) {
            // The list is filled before the adapter exists. initLoginSettingBeans skips its notify
            // while adapter is null, and the adapter built below receives the filled list.
            initLoginSettingBeans(true);
            // 验证token
            NetworkManager.getInstance().requestNetwork(null, "/client/api/v2/member", NetworkTypeEnum.NetworkType_Get, new NetworkStateChangeListener() {
                @Override
                public void onSuccess(Call call, String response) {
                    // A 401 code in the member response means the stored token is no longer
                    // accepted. The user is logged out, the logged-out list is rebuilt,
                    // UserEvent_LoginLose is posted and LoginActivity opens.
                    UserInfoBean userInfoBean = GsonUtils.fromJson(response, UserInfoBean.class);
                    if (userInfoBean.getCode() == 401) {
                        iUser.loginOut();
                        Toast.makeText(SettingActivity.this, getString(R.string.dqdlysx), Toast.LENGTH_SHORT).show();
                        initLoginSettingBeans(false);
                        EventBus.getDefault().post(new LoginEvent(LoginEnum.UserEvent_LoginLose));
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // Any other code keeps the session and copies the server's hideName flag
                        // into the cached user info.
                        iUser.getUserInfo().setHideName(userInfoBean.getData().isHideName());
                    }
                }

                // A network failure leaves the user logged in with the list unchanged.
                @Override
                public void onFailure(Call call, IOException e) {
                }
            });
        } else {
            initLoginSettingBeans(false);
        }
        adapter = new SettingListAdapter(settingBeans);
        binding.helpList.setAdapter(adapter);
        binding.helpList.setOnItemClickListener((parent, view, position, id) -> {
            // Row position indexes settingBeans directly, which is the same list handed to the
            // adapter, so every change to it is followed by notifyDataSetChanged.
            SettingBean settingBean = settingBeans.get(position);
            switch (settingBean.getSettingMode()) {
                case FEEDBACK:  // 反馈
                    startActivity(new Intent(SettingActivity.this, DiagnosisSubmitActivity.class));
                    break;
                case ContactUs: // 联系我们
                    startActivity(new Intent(SettingActivity.this, ContactUsActivity.class));
                    break;
                case PRIVACY: { // 隐私协议
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("Web_url", getString(R.string.android_privacy_url));
                    intent.putExtra("Web_title", getString(R.string.ysxy));
                    startActivity(intent);
                    break;
                }
                case AGREEMENT: { // 使用协议
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("Web_url", getString(R.string.android_agreement_url));
                    intent.putExtra("Web_title", getString(R.string.fwtk));
                    startActivity(intent);
                    break;
                }
                case GUIDE: { // 使用教程
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("Web_title", getString(R.string.syjc));
                    if (SystemTools.isZh()) {
                        intent.putExtra("Web_url", getString(R.string.android_help_url));
                    } else {
                        intent.putExtra("Web_url", getString(R.string.syjcurl));
                    }
                    startActivity(intent);
                    break;
                }
                case ABOUT: { // 关于我们
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("Web_title", getString(R.string.gypp));
                    intent.putExtra("Web_url", getString(R.string.android_about_url));
                    startActivity(intent);
                    break;
                }
                case LOGIN_ABOUT:  // 关于
                    startActivity(new Intent(SettingActivity.this, LoginAboutActivity.class));
                    break;
                case SETTING:  // 登录后的设置
                    startActivity(new Intent(SettingActivity.this, LoginSettingActivity.class));
                    break;
                case LOCAL:  // 切换语言
                    // The picked index is looked up in SystemStaticValue.locales, so that list
                    // must hold its entries in the same order as localStrs.
                    new XPopup.Builder(this).isDestroyOnDismiss(true).asCenterList(getString(R.string.qhyy), SystemStaticValue.localStrs,
                            null, selectIndex, (index, str) -> LanguageUtils.applyLanguage(SystemStaticValue.locales.get(index), true)).show();
                    break;
                case VERSION: { // 应用版本
                    // 跳转应用市场
                    Intent goMarket = new Intent(Intent.ACTION_VIEW);
                    goMarket.setData(Uri.parse("market://details?id=" + getPackageName()));
                    // resolveActivity returns null when no installed app handles market links; the
                    // tap then does nothing instead of failing with ActivityNotFoundException.
                    if (goMarket.resolveActivity(getPackageManager()) != null) {
                        startActivity(goMarket);
                    }
                    break;
                }
                case USERINFO:
                    startActivity(new Intent(SettingActivity.this, UserInfoActivity.class));
                    break;
                case DIAGNOSIS: // 问题诊断
                    startActivity(new Intent(SettingActivity.this, DiagnosisActivity.class));
                    break;

                case TOYS_INFO:
                    // Editing the toy name needs a live connection; otherwise only a toast is
                    // shown.
                    if (!bleManager.isBleConnected()) {
                        Toast.makeText(this, getString(R.string.qxljwj), Toast.LENGTH_SHORT).show();
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("setting", MODE_PRIVATE);
                        // The isHiddenNewImg flag is stored in the "setting" preferences and the
                        // rows are redrawn before the name dialog opens.
                        sharedPreferences.edit().putBoolean("isHiddenNewImg", true).apply();
                        adapter.notifyDataSetChanged();
                        new ToysInfoNameDialog(this).show();
                    }
                    break;
                case FIRMWARE:
                    // firmwareBean and the row's update mark are both set by a successful
                    // checkDeviceFirmwareRequest, so a tap does nothing before that check returns.
                    if (firmwareBean != null && settingBean.isShowUpdata()) {
                        showUpdateOtaDialog();
                    }
                    break;
            }
        });
    }

    /**
     * Asks for confirmation first, with no action on cancel. Only the confirm action opens
     * OTAUpdateDialog with the stored firmwareBean, and that popup cannot be dismissed by back or
     * an outside tap.
     */
    private void showUpdateOtaDialog() {
        new XPopup.Builder(this).isDestroyOnDismiss(true).asConfirm(getString(R.string.wjgj),
                        getString(R.string.jcdwjyzxdgjbb), getString(R.string.qx), getString(R.string.qr),
                        () -> new XPopup.Builder(this).isDestroyOnDismiss(true).hasNavigationBar(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).
                                asCustom(new OTAUpdateDialog(this, firmwareBean)).show(), null, false)
                .show();
    }

    /**
     * Clears and rebuilds the whole list in a fixed order. Logged in: DIAGNOSIS, optional
     * TOYS_INFO, FEEDBACK, VERSION, optional GUIDE, ContactUs, optional FIRMWARE, SETTING,
     * LOGIN_ABOUT. Logged out: DIAGNOSIS, FEEDBACK, VERSION, optional FIRMWARE, optional GUIDE,
     * ContactUs, AGREEMENT, PRIVACY, ABOUT, SETTING.
     */
    private void initLoginSettingBeans(boolean isLogin) { // 登录的list
        settingBeans.clear();
        if (isLogin) { // 已登录
            SettingBean diagnosisBean = new SettingBean(SettingMode.DIAGNOSIS, getString(R.string.wjzd), com.garnetec.base_library.R.drawable.set_login_diagnosis, "");
            settingBeans.add(diagnosisBean);
            // 玩具信息
            if ((SystemStaticValue.isSvakomMode || SystemStaticValue.isBeYourLoverMode) && bleManager.isBleConnected()) {
                // An existing instance is reused so the connect and disconnect handlers keep
                // referring to the row that is actually in the list. The row is built here only
                // when a mode flag is set and the device is connected.
                if (toysInfoBean == null) {
                    toysInfoBean = new SettingBean(SettingMode.TOYS_INFO, getString(R.string.wjmc), com.garnetec.base_library.R.drawable.set_login_toy_name, "");
                }
                settingBeans.add(toysInfoBean);
            }
            SettingBean feedbackBean = new SettingBean(SettingMode.FEEDBACK, getString(R.string.fankui), com.garnetec.base_library.R.drawable.set_login_fankui, "");
            settingBeans.add(feedbackBean);
            SettingBean dialogBean = new SettingBean(SettingMode.VERSION, getString(R.string.bbxx), com.garnetec.base_library.R.drawable.set_login_version, AppUtils.getAppVersionName());
            settingBeans.add(dialogBean);
            if (SystemStaticValue.isSvakomMode) {
                SettingBean helpBean = new SettingBean(SettingMode.GUIDE, getString(R.string.syjc), com.garnetec.base_library.R.drawable.set_login_guide, "");
                settingBeans.add(helpBean);
            }
            SettingBean feedback = new SettingBean(SettingMode.ContactUs, getString(R.string.lxwm), com.garnetec.base_library.R.drawable.set_login_feedback, "");
            settingBeans.add(feedback);

            // The firmware row needs a connected device reporting PRODUCT_VER_2_0, this mode flag
            // off, and ProductCodeMapper info with otaMode 1.
            if (bleManager.isBleConnected() && (bleManager.currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) && !SystemStaticValue.isSvakomPlusMode) {
                ProductInfo productInfo = ProductCodeMapper.getProductInfo(bleManager.currConnectBean.getProductCode());
                if (productInfo != null && productInfo.getOtaMode() == 1) {
                    otaBean = new SettingBean(SettingMode.FIRMWARE, getString(R.string.wjgj), com.garnetec.base_library.R.drawable.set_ota,
                            String.valueOf(bleManager.currConnectBean.getFirmwareVersion()));
                    settingBeans.add(otaBean);
                    // With a known version the update check starts now. With version 0 the row
                    // shows "0", and isAwaitFirmwareState defers the check until
                    // BleEvent_FirmwareVersion arrives.
                    if (bleManager.currConnectBean.getFirmwareVersion() > 0) {
                        checkDeviceFirmwareRequest();
                    } else {
                        isAwaitFirmwareState = true;
                    }
                }
            }

            SettingBean setBean = new SettingBean(SettingMode.SETTING, getString(R.string.sheZhi), com.garnetec.base_library.R.drawable.set_login_setting, "");
            settingBeans.add(setBean);
            SettingBean aboutBean = new SettingBean(SettingMode.LOGIN_ABOUT, getString(R.string.guanYu), com.garnetec.base_library.R.drawable.set_login_about, "");
            settingBeans.add(aboutBean);
        } else { // 未登录
            SettingBean diagnosisBean = new SettingBean(SettingMode.DIAGNOSIS, getString(R.string.wjzd), com.garnetec.base_library.R.drawable.set_diagnosis, "");
            settingBeans.add(diagnosisBean);
            SettingBean feedbackBean = new SettingBean(SettingMode.FEEDBACK, getString(R.string.fankui), com.garnetec.base_library.R.drawable.set_login_fankui_old, "");
            settingBeans.add(feedbackBean);
            SettingBean dialogBean = new SettingBean(SettingMode.VERSION, getString(R.string.bbxx), com.garnetec.base_library.R.drawable.set_version, AppUtils.getAppVersionName());
            settingBeans.add(dialogBean);

            // Same firmware rule as the logged-in branch, but here the row comes right after
            // VERSION.
            if (bleManager.isBleConnected() && (bleManager.currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) && !SystemStaticValue.isSvakomPlusMode) {
                ProductInfo productInfo = ProductCodeMapper.getProductInfo(bleManager.currConnectBean.getProductCode());
                if (productInfo != null && productInfo.getOtaMode() == 1) {
                    otaBean = new SettingBean(SettingMode.FIRMWARE, getString(R.string.wjgj), com.garnetec.base_library.R.drawable.set_ota,
                            String.valueOf(bleManager.currConnectBean.getFirmwareVersion()));
                    settingBeans.add(otaBean);
                    if (bleManager.currConnectBean.getFirmwareVersion() > 0) {
                        checkDeviceFirmwareRequest();
                    } else {
                        isAwaitFirmwareState = true;
                    }
                }
            }
            if (SystemStaticValue.isSvakomMode) {
                SettingBean helpBean = new SettingBean(SettingMode.GUIDE, getString(R.string.syjc), com.garnetec.base_library.R.drawable.set_guide, "");
                settingBeans.add(helpBean);
            }
            SettingBean feedback = new SettingBean(SettingMode.ContactUs, getString(R.string.lxwm), com.garnetec.base_library.R.drawable.set_feedback, "");
            settingBeans.add(feedback);
            SettingBean agreement = new SettingBean(SettingMode.AGREEMENT, getString(R.string.fwtk), com.garnetec.base_library.R.drawable.set_agreement, "");
            settingBeans.add(agreement);
            SettingBean privacy = new SettingBean(SettingMode.PRIVACY, getString(R.string.ysxy), com.garnetec.base_library.R.drawable.set_privacy, "");
            settingBeans.add(privacy);
            SettingBean aboutBean = new SettingBean(SettingMode.ABOUT, getString(R.string.gypp), com.garnetec.base_library.R.drawable.set_about, "");
            settingBeans.add(aboutBean);

            SettingBean setBean = new SettingBean(SettingMode.SETTING, getString(R.string.sheZhi), com.garnetec.base_library.R.drawable.set_login_setting, "");
            settingBeans.add(setBean);

        }
        // adapter is still null on the first call from onCreateView.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private FirmwareBean firmwareBean;

    /**
     * Posts a JSON body with coding, version and user to the firmware endpoint; user is the email
     * when logged in and empty otherwise. The endpoint's host comes from the sva.host system
     * property or a built-in default. Only a code 200 reply with non-empty data stores
     * firmwareBean and marks the row; any other reply changes nothing.
     */
    private void checkDeviceFirmwareRequest() {
        Map<String, String> urlParames = new HashMap<>();
        urlParames.put("coding", bleManager.currConnectBean.getUniqueEncoding());
        urlParames.put("version", String.valueOf(bleManager.currConnectBean.getFirmwareVersion()));
        urlParames.put("user", IUser.getInstance().isLogin() ? IUser.getInstance().getUserInfo().getEmail() : "");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonUtils.toJson(urlParames), JSON);
        NetworkManager.getInstance().requestNorBasePostNetwork(requestBody, System.getProperty("sva.host", "https://ota.vendor.example/api") + "/v2/firmware/new", new NetworkStateChangeListener() {
            @Override
            public void onSuccess(Call call, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Example: code 200 with an object in data passes, and getString returns that
                    // object's JSON text for Gson. Code 200 with data null is skipped by isNull,
                    // and any other code is skipped.
                    if ((jsonObject.getInt("code") == 200) && !jsonObject.isNull("data") && !jsonObject.getString("data").isEmpty()) {
                        firmwareBean = GsonUtils.fromJson(jsonObject.getString("data"), FirmwareBean.class);
                        if (otaBean != null) {
                            // otaBean is null when the list was built without a firmware row, and
                            // then only firmwareBean is kept.
                            otaBean.setShowUpdata(true);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON escapes the callback as an unchecked
                    // exception.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only logs, and the row stays without an update mark.
                Log.v("test", "");
            }
        });
    }
}
