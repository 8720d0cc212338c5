/*
 * Builds the account settings list from the mode flags and the login state, shows it through a
 * BaseAdapter over loginSetBeans, and routes taps by each bean's LoginSetEnum. Rows are added in a
 * fixed order (language, password, screen-on, message, account cancellation), each only when its
 * condition holds. Because of this, a given position means different things in different
 * configurations, and the handlers look up the bean instead of trusting the position. The toggle
 * rows write straight to SystemStaticValue and the "setting" preferences. Logout posts to the
 * server, and on a 200 code it resets device names, signs the user out and relaunches the app when
 * onLoginOutSuccess returns true.
 */
package com.garnetec.base_library.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_ble_library.base.BaseBleActivity;
import com.garnetec.base_ble_library.bean.DeviceBean;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.databinding.LoginActivitySettingBinding;
import com.garnetec.base_library.databinding.LoginItemSettingBinding;
import com.garnetec.base_library.diagnosis.bean.StateBean;
import com.garnetec.base_library.login.tools.LoginOutXPopupCallback;
import com.garnetec.base_library.login.views.LoginLoadingView;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.garnetec.network.bean.IUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.FormBody;

public class LoginSettingActivity extends BaseBleActivity {

    /**
     * Backs both the adapter and the click handler; it is filled once in onCreateView before the
     * adapter is attached.
     */
    private final ArrayList<LoginSetBean> loginSetBeans = new ArrayList<>();

    /**
     * Index into SystemStaticValue.locales of the language currently in use, set by
     * getLanguageSetBean. It stays -1 when nothing matches, and it is passed to the language
     * picker as the preselected entry.
     */
    private int selectIndex = -1;
    private LoginActivitySettingBinding binding;

    @Override
    public View getBindRootView() {
        binding = LoginActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> {
            //关闭界面
            finish();
        });

        // The language row is left out in the two listed modes; in every other mode it is the
        // first row.
        if (!SystemStaticValue.isLiWuMaoMode && !SystemStaticValue.isSvakomPlusMode) {
            LoginSetBean bean = getLanguageSetBean();
            loginSetBeans.add(bean);
        }

        IUser iUser = IUser.getInstance();
        if (iUser.isLogin()) {
            // The password row, like the cancellation row and the logout button, only appears for
            // a signed-in user.
            LoginSetBean bean1 = new LoginSetBean(getString(R.string.dlmm), getString(R.string.qxg), LoginSetEnum.Set_Password);
            loginSetBeans.add(bean1);
        }

        if (SystemStaticValue.isSvakomMode || SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) {
            // The screen-on and message rows share one condition and are added in this order, so
            // the screen row always comes before the message row.
            LoginSetBean bean4 = new LoginSetBean(getString(R.string.pmcl), "", LoginSetEnum.Set_Screen);
            loginSetBeans.add(bean4);
        }

        if (SystemStaticValue.isSvakomMode || SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) {
            LoginSetBean bean4 = new LoginSetBean(getString(R.string.xxtz), "", LoginSetEnum.Set_Message);
            loginSetBeans.add(bean4);
        }

        if (iUser.isLogin()) {
            LoginSetBean bean2 = new LoginSetBean(getString(R.string.zhzx), "", LoginSetEnum.Set_SignOut);
            loginSetBeans.add(bean2);
        }

        LoginSettingAdapter adapter = new LoginSettingAdapter();
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped row is looked up by position in loginSetBeans and dispatched on its enum;
            // the Set_Screen and Set_Message rows have no case here because they change through
            // their switches in getView.
            LoginSetBean bean = loginSetBeans.get(position);
            switch (bean.setEnum) {
                case Set_Language:
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .asCenterList(getString(R.string.qhyy), SystemStaticValue.localStrs, null, selectIndex, (index, content) -> {
                                // The picker lists localStrs and maps the chosen index straight
                                // into locales, so both must have the same length and order.
                                LanguageUtils.applyLanguage(SystemStaticValue.locales.get(index), true);
                            }).show();
                    break;
                case Set_Password:
                    startActivity(new Intent(this, ChangePswActivity.class));
                    break;
                case Set_SignOut:
                    startActivity(new Intent(this, SignOutActivity.class));
                    break;
            }
        });

        if (iUser.isLogin()) {
            // The confirm dialog calls loginOut on its confirm button and does nothing on cancel.
            binding.loginOut.setOnClickListener(v -> {
                new XPopup.Builder(this).isDestroyOnDismiss(true)
                        .setPopupCallback(new LoginOutXPopupCallback())
                        .asConfirm("", getString(R.string.tchbhscrhlssj), getString(R.string.qx), getString(R.string.tcdl), this::loginOut, null, false)
                        .show();
            });
        } else {
            // Signed-out users do not get a logout action; INVISIBLE keeps the button's space in
            // the layout.
            binding.loginOut.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 账号注销
     */
    private void loginOut() {
        LoginLoadingView.ShowLoginLoadingView(this);

        // The logout request sends an empty form, so only the path identifies the call.
        FormBody body = new FormBody.Builder().build();

        NetworkManager.getInstance().requestNetwork(body, "/authentication/api/v2/client/logout", NetworkTypeEnum.NetworkType_Post, new NetworkStateChangeListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The overlay is cleared in both callbacks before any tip is shown.
                LoginLoadingView.DismissLoadingView();

                TipsHubManager.showTipsHub(LoginSettingActivity.this, TipHubMode.Hub_Failure, getString(R.string.wlycqjcwl));
            }

            @Override
            public void onSuccess(Call call, String value) {
                LoginLoadingView.DismissLoadingView();
                final StateBean stateBean = GsonUtils.fromJson(value, StateBean.class);
                // Only code 200 clears local state; any other code shows the server message and
                // leaves the user signed in.
                if (stateBean.getCode() == 200) {
                    IUser iUser = IUser.getInstance();
                    // The static custom-name list is emptied so names belonging to the departing
                    // account are not reused.
                    BleManager.customNameBeans.clear();//清除当前已经保存的名字数据
                    if (!bleManager.deviceListBeans.isEmpty()) {
                        for (DeviceBean bean : bleManager.deviceListBeans.values()) {//还原所有设备名称。
                            // Each known device's display name is reset to the name reported by
                            // its underlying device object.
                            bean.setDeviceName(bean.getDevice().getName());
                        }
                    }
                    iUser.loginOut();
                    // The base class always returns true here, so the app always relaunches; a
                    // subclass can override onLoginOutSuccess to skip the relaunch.
                    if (onLoginOutSuccess()) {
                        AppUtils.relaunchApp();
                    }
                } else {
                    TipsHubManager.showTipsHub(LoginSettingActivity.this, TipHubMode.Hub_Failure, stateBean.getMessage());
                }
            }
        });
    }

    /**
     * 获取语言设置的版块
     */
    private LoginSetBean getLanguageSetBean() {
        Locale appliedLanguage;
        // An applied app language takes priority, and the system language is the fallback when
        // none has been applied.
        if (LanguageUtils.isAppliedLanguage()) {
            appliedLanguage = LanguageUtils.getAppliedLanguage();
        } else {
            appliedLanguage = LanguageUtils.getSystemLanguage();
        }


        String content = "";
        // The first locale that isSameLanguageCountry matches wins. For example, a match at index
        // 2 gives content = localStrs[2] and selectIndex = 2. With no match, the row's value text
        // stays empty and selectIndex stays -1.
        for (int i = 0; i < SystemStaticValue.locales.size(); i++) {
            if (SystemTools.isSameLanguageCountry(SystemStaticValue.locales.get(i), appliedLanguage)) {
                content = SystemStaticValue.localStrs[i];
                selectIndex = i;
                break;
            }
        }

        return new LoginSetBean(getString(R.string.qhyy), content, LoginSetEnum.Set_Language);
    }

    /**
     * Adapter over the outer loginSetBeans list; it reads the list live on each call rather than
     * keeping a copy.
     */
    private class LoginSettingAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return loginSetBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return loginSetBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is simply the position, as the list has no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LoginItemSettingBinding binding = null;
            // Recycled rows reuse the binding stored in the view's tag, so each row is inflated
            // only once.
            if (convertView == null) {
                binding = LoginItemSettingBinding.inflate(getLayoutInflater());
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (LoginItemSettingBinding) convertView.getTag();
            }
            LoginSetBean bean = loginSetBeans.get(position);
            // Because rows are recycled, every branch sets both the arrow and the switch
            // visibility, so state from a previous row never leaks in.
            if (bean.setEnum == LoginSetEnum.Set_Message) {
                binding.arrowImg.setVisibility(View.INVISIBLE);
                binding.switchCompat.setVisibility(View.VISIBLE);
                // The bean is stored on the switch so the listener can check which setting it
                // belongs to before writing anything.
                binding.switchCompat.setTag(bean);
                binding.switchCompat.setChecked(SystemStaticValue.isOpen_Message_Mode);
                binding.switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    LoginSetBean tagBean = (LoginSetBean) buttonView.getTag();
                    if (tagBean.setEnum == LoginSetEnum.Set_Message) {
                        // The new value goes into the static flag first, and that flag is then
                        // persisted under isOpen_Message_Mode.
                        SystemStaticValue.isOpen_Message_Mode = isChecked;
                        SharedPreferences preferences = getSharedPreferences("setting", Activity.MODE_PRIVATE);
                        preferences.edit().putBoolean("isOpen_Message_Mode", SystemStaticValue.isOpen_Message_Mode).apply();
                    }
                });
            } else if (bean.setEnum == LoginSetEnum.Set_Screen) {
                binding.arrowImg.setVisibility(View.INVISIBLE);
                binding.switchCompat.setVisibility(View.VISIBLE);
                binding.switchCompat.setTag(bean);
                binding.switchCompat.setChecked(SystemStaticValue.isKEEP_SCREEN_ON);
                binding.switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    LoginSetBean tagBean = (LoginSetBean) buttonView.getTag();
                    if (tagBean.setEnum == LoginSetEnum.Set_Screen) {
                        SystemStaticValue.isKEEP_SCREEN_ON = isChecked;
                        SharedPreferences preferences = getSharedPreferences("setting", Activity.MODE_PRIVATE);
                        preferences.edit().putBoolean("isKEEP_SCREEN_ON", SystemStaticValue.isKEEP_SCREEN_ON).apply();
                        if (isChecked) {
                            // The keep-screen-on flag is also applied to this window at once,
                            // besides being saved under isKEEP_SCREEN_ON.
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        } else {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    }
                });
            } else if (bean.setEnum == LoginSetEnum.Set_GaiJin) {
                binding.arrowImg.setVisibility(View.INVISIBLE);
                binding.switchCompat.setVisibility(View.VISIBLE);
                binding.switchCompat.setTag(bean);
                SharedPreferences preferences = getSharedPreferences("setting", Activity.MODE_PRIVATE);
                // This toggle has no static copy; its state is read from and written to the
                // lwm_firebase_init preference only, defaulting to false.
                binding.switchCompat.setChecked(preferences.getBoolean("lwm_firebase_init", false));
                binding.switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    LoginSetBean tagBean = (LoginSetBean) buttonView.getTag();
                    if (tagBean.setEnum == LoginSetEnum.Set_GaiJin) {
                        preferences.edit().putBoolean("lwm_firebase_init", isChecked).apply();
                    }
                });
            } else {
                // Navigation rows show the arrow and hide the switch, and they are handled by the
                // list's item click handler instead.
                binding.arrowImg.setVisibility(View.VISIBLE);
                binding.switchCompat.setVisibility(View.INVISIBLE);
            }
            binding.nameTxt.setText(bean.itemStr);
            // The value column shows contentStr, for example the current language label; it is
            // empty for rows built with "".
            binding.versionTxt.setText(bean.contentStr);
            return convertView;
        }
    }

    @Override
    public void initToolbar() {
        // Same bar setup as the login screen: the navigation bar is hidden, the toolbar sits under
        // the status bar, and the text colour comes from is_dark.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .titleBar(com.garnetec.base_library.R.id.toolbar)
                .statusBarDarkFont(getResources().getBoolean(com.garnetec.base_library.R.bool.is_dark))
                .navigationBarColor(com.garnetec.base_library.R.color.transparent)
                .init();
    }

    /**
     * Decides both how getView draws a row (switch or arrow) and what a tap does in the click
     * handler.
     */
    private enum LoginSetEnum {
        Set_Language,
        Set_Password,
        Set_Screen,
        Set_SignOut,
        Set_Message,
        Set_GaiJin,
    }

    /**
     * One settings row: the label, the value text shown beside it, and the kind of setting.
     */
    private static class LoginSetBean {
        String itemStr;
        String contentStr;
        LoginSetEnum setEnum;

        public LoginSetBean(String itemStr, String contentStr, LoginSetEnum setEnum) {
            this.itemStr = itemStr;
            this.contentStr = contentStr;
            this.setEnum = setEnum;
        }
    }

    /**
     * Called after a successful logout; the return value decides whether the app is relaunched.
     */
    public boolean onLoginOutSuccess() {
        return true;
    }

}
