/*
 * Splash screen that hides the system bars, keeps the display on, and after 1500 ms opens one next
 * screen and finishes itself. The mode flags in SystemStaticValue are checked in a fixed order,
 * and the first one that is set chooses the target. When none is set, ConnectActivity opens. Most
 * targets are named only by class-name strings inside this package, so this library has no
 * compile-time link to them. Pressing back cancels the pending jump and closes the splash.
 */
package com.garnetec.base_library.start;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.base.BaseActivity;
import com.garnetec.base_library.connect.ConnectActivity;
import com.garnetec.base_library.databinding.StartActivityBinding;
import com.garnetec.network.bean.IUser;

/**
 * 欢迎页面
 */
public class StartActivity extends BaseActivity {

    /**
     * Holds the delayed jump so the back callback can cancel it.
     */
    private Handler welcomeHandler;

    private StartActivityBinding binding;

    @Override
    public View getBindRootView() {
        binding = StartActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolbar() {
        // FLAG_HIDE_BAR hides both the status bar and the navigation bar.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    public void onCreateBefore() {
        // 保持屏幕常亮
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The footer text includes the app name taken from resources.
        binding.infoText.setText("Copyright © 2017-2026 by " + getString(R.string.app_name) + ". All rights reserved.");

        // Removes the window background, so only the layout draws behind the content.
        getWindow().setBackgroundDrawable(null);

        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread here.
        welcomeHandler = new Handler();
        // Checked in order: the first mode flag, then the second (with its 2.0 sub-flag choosing
        // between two screens), then the third (where login state picks home or login), then the
        // fourth. If none is set, ConnectActivity opens.
        welcomeHandler.postDelayed(() -> {
            Intent intent;
            if (SystemStaticValue.isB2BSVAKOMMode) {
                intent = new Intent();
                // Only a class name is given, so if that class is not in the installed app,
                // startActivity throws ActivityNotFoundException.
                intent.setComponent(new ComponentName(getPackageName(), "com.garnetec.b2b_svakom.home.HomeActivity"));
            } else {
                if (SystemStaticValue.isBeYourLoverMode) {
                    intent = new Intent();
                    if (SystemStaticValue.isBeYourLoverMode_2_0) {
                        intent.setComponent(new ComponentName(getPackageName(), "com.beyourlover.home.BeYourLover_HomeActivity"));
                    } else {
                        intent.setComponent(new ComponentName(getPackageName(), "com.byl.base_byl_library.hello.HelloActivity"));
                    }
                } else {
                    if (SystemStaticValue.isLiWuMaoMode) {
                        intent = new Intent();
                        // In this mode, a signed-in user goes straight to home and anyone else
                        // goes to login.
                        if (IUser.getInstance().isLogin()) {
                            intent.setComponent(new ComponentName(getPackageName(), "com.liwumao.home.LWMHomeActivity"));
                        } else {
                            intent.setComponent(new ComponentName(getPackageName(), "com.liwumao.home.login.LWM_LoginActivity"));
                        }
                    } else {
                        if (SystemStaticValue.isSvakomPlusMode_2_0) {
                            intent = new Intent();
                            intent.setComponent(new ComponentName(getPackageName(), "com.garnetec.svakom_plus.home.SVAKOM_HomeActivity"));
                        } else {
                            intent = new Intent(StartActivity.this, ConnectActivity.class);
                        }
                    }
                }
            }
            startActivity(intent);
            // Finishing here means back from the next screen does not return to the splash.
            finish();
        }, 1500);

        // 返回键：取消跳转并关闭页面
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A null token removes every pending callback and message. Without this, the jump
                // would still fire after finish.
                welcomeHandler.removeCallbacksAndMessages(null);
                finish();
            }
        });
    }
}
