package com.garnetec.base_library.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.garnetec.base_app_library.R;
import com.garnetec.base_ble_library.base.BaseBleActivity;
import com.garnetec.base_library.databinding.LoginActivityAboutBinding;
import com.garnetec.base_library.setting.adapter.SettingListAdapter;
import com.garnetec.base_library.setting.bean.SettingBean;
import com.garnetec.base_library.setting.bean.SettingMode;
import com.garnetec.base_library.web.WebViewActivity;

import java.util.ArrayList;

public class LoginAboutActivity extends BaseBleActivity {
    public LoginActivityAboutBinding binding;
    /**
     * The order of adds decides list positions, and the click listener maps a tapped position back
     * to its bean through settingBeans.get(i).
     */
    public final ArrayList<SettingBean> settingBeans = new ArrayList<>();

    @Override
    public View getBindRootView() {
        binding = LoginActivityAboutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Called once the four rows have been added, so the adapter starts with the full list.
     */
    public void initAdapter() {
        SettingListAdapter settingListAdapter = new SettingListAdapter(settingBeans);
        binding.listView.setAdapter(settingListAdapter);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        SettingBean settingBean0 = new SettingBean(SettingMode.AGREEMENT, getString(R.string.fwtk),
                com.garnetec.base_library.R.drawable.set_agreement, "");
        settingBeans.add(settingBean0);
        SettingBean settingBean1 = new SettingBean(SettingMode.PRIVACY, getString(R.string.ysxy),
                com.garnetec.base_library.R.drawable.set_privacy, "");
        settingBeans.add(settingBean1);
        SettingBean settingBean2 = new SettingBean(SettingMode.ABOUT, getString(R.string.gypp),
                com.garnetec.base_library.R.drawable.set_about, "");
        settingBeans.add(settingBean2);
        SettingBean settingBean3 = new SettingBean(SettingMode.STAR, getString(R.string.gwmpf),
                com.garnetec.base_library.R.drawable.setting_star, "");
        settingBeans.add(settingBean3);
        initAdapter();
        binding.listView.setOnItemClickListener((adapterView, view, i, l) -> {
            SettingBean settingBean = settingBeans.get(i);
            Intent intent;
            // Dispatch goes by the row's mode, not its position; a mode with no case here makes
            // the tap do nothing.
            switch (settingBean.getSettingMode()) {
                case PRIVACY:
                    intent = new Intent(LoginAboutActivity.this, WebViewActivity.class);
                    intent.putExtra("Web_url", getString(R.string.android_privacy_url));
                    intent.putExtra("Web_title", getString(R.string.ysxy));
                    startActivity(intent);
                    break;
                case AGREEMENT:
                    intent = new Intent(LoginAboutActivity.this, WebViewActivity.class);
                    intent.putExtra("Web_url", getString(R.string.android_agreement_url));
                    intent.putExtra("Web_title", getString(R.string.fwtk));
                    startActivity(intent);
                    break;
                case ABOUT:
                    // The title and URL travel under the keys Web_title and Web_url, the same keys
                    // used by the other two web rows.
                    intent = new Intent(LoginAboutActivity.this, WebViewActivity.class);
                    intent.putExtra("Web_title", getString(R.string.gypp));
                    intent.putExtra("Web_url", getString(R.string.android_about_url));
                    startActivity(intent);
                    break;
                case STAR:
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                    break;
            }
        });
    }

    @Override
    public void initToolbar() {
        // Same immersive toolbar setup as the other login screens: navigation bar hidden, toolbar
        // offset, and icon shade taken from is_dark.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).titleBar(com.garnetec.base_library.R.id.toolbar)
                .statusBarDarkFont(getResources().getBoolean(com.garnetec.base_library.R.bool.is_dark))
                .navigationBarColor(com.garnetec.base_library.R.color.transparent).init();
    }
}
