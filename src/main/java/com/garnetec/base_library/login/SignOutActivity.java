/*
 * Shows the signed-in user's nickname and contact detail, and, once a confirmation dialog agrees,
 * sends a DELETE request to the member logoff endpoint. On a reply code of 200 it logs the user
 * out locally, drops custom device names, resets each listed device's name from its Bluetooth
 * device, shows a success tip and then relaunches the app. Any other reply shows the server's
 * message, and a network failure shows a generic tip.
 */
package com.garnetec.base_library.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_ble_library.base.BaseBleActivity;
import com.garnetec.base_ble_library.bean.DeviceBean;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.databinding.LoginActivitySignoutBinding;
import com.garnetec.base_library.diagnosis.bean.StateBean;
import com.garnetec.base_library.login.dialog.SignOutDialog;
import com.garnetec.base_library.login.views.LoginLoadingView;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.garnetec.network.bean.IUser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;

/***
 *Describe: 注销页面
 */
public class SignOutActivity extends BaseBleActivity {
    /**
     * Set in getBindRootView; onCreateView and initToolbar use it, so inflation must come first.
     */
    private LoginActivitySignoutBinding binding;

    private final IUser iUser = IUser.getInstance();

    @Override
    public View getBindRootView() {
        binding = LoginActivitySignoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        SharedPreferences settingPreference = getSharedPreferences("setting", MODE_PRIVATE);
        // A missing key counts as an email login.
        String loginType = settingPreference.getString("login_type", "email");

        binding.nickText.setText(iUser.getUserInfo().getNickname());

        if(loginType.contains("email")){
            binding.emailHint.setText(R.string.dianZiYouXiang);
            binding.emailText.setText(iUser.getUserInfo().getEmail());
        }

        // Both checks can match; a value containing "email" and "phone" ends up showing the phone,
        // because this branch runs second and overwrites.
        if(loginType.contains("phone")){
            // The phone comes from preferences, not from the user info, and is empty if it was
            // never stored.
            String phone = settingPreference.getString("user_phone", "");
            binding.emailHint.setText("手机号");
            binding.emailText.setText(phone);
        }
        binding.signoutBtn.setOnClickListener(v->{
            // The request runs only when the dialog calls back with closeAccountRequest.
            new SignOutDialog(this,this::closeAccountRequest).show();
        });
    }


    private void closeAccountRequest() {
        LoginLoadingView.ShowLoginLoadingView(this);
        // The body carries no fields, so the path and the DELETE method alone define the request.
        FormBody body=new FormBody.Builder().build();
        NetworkManager.getInstance().requestNetwork( body, "/client/api/v2/member/logoff", NetworkTypeEnum.NetworkType_Delete, new NetworkStateChangeListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The loading view is dismissed in both callbacks so it never stays over the tip.
                LoginLoadingView.DismissLoadingView();
                TipsHubManager.showTipsHub(SignOutActivity.this,TipHubMode.Hub_Failure,getString(R.string.wlycqjcwl));
            }

            @Override
            public void onSuccess(Call call, String s) {
                LoginLoadingView.DismissLoadingView();
                StateBean stateBean= GsonUtils.fromJson(s,StateBean.class);
                // A reply that arrives but has any code other than 200 is treated as a failure.
                if(stateBean.getCode()==200){
                    iUser.loginOut();
                    // Clears the shared custom names, then puts each device's own Bluetooth name
                    // back.
                    BleManager.customNameBeans.clear();
                    if(!bleManager.deviceListBeans.isEmpty()){
                        for(DeviceBean bean:bleManager.deviceListBeans.values()){
                            bean.setDeviceName(bean.getDevice().getName());
                        }
                    }
                    // The app is relaunched only from the tip's callback, after the success tip.
                    TipsHubManager.showTipsHub(SignOutActivity.this,TipHubMode.Hub_Success,getString(R.string.zxcg), () -> AppUtils.relaunchApp());


                }else {
                    TipsHubManager.showTipsHub(SignOutActivity.this,TipHubMode.Hub_Failure,stateBean.getMessage());
                }
            }
        } );

    }




    @Override
    public void initToolbar() {
        // Hides the navigation bar, fits the toolbar under the status bar and picks the status bar
        // font colour from the is_dark resource.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .titleBar(com.garnetec.base_library.R.id.toolbar)
                .statusBarDarkFont(getResources().getBoolean(com.garnetec.base_library.R.bool.is_dark))
                .navigationBarColor(com.garnetec.base_library.R.color.transparent)
                .init();
    }
}
