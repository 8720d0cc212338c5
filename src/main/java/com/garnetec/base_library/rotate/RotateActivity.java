/*
 * Builds a vibration-mode control screen inside binding.modeLayout. When a SystemStaticValue mode
 * flag is on, it first puts an AutoGifView there. It then fills an AutoV2SettingBean with the
 * vibrate type, the mode list from AutoV2ModeTools, the strength slider and light mode, and
 * appends an AutoV2ModeView made from that bean. Leaving the screen asks the shared bleManager to
 * send its stop-all bytes.
 */
package com.garnetec.base_library.rotate;

import android.os.Bundle;
import android.view.View;

import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.all_device_list.AutoV2ModeSet;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifView;
import com.garnetec.base_library.auto.v2.AutoV2ModeView;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingType;
import com.garnetec.base_library.auto.v2.tools.AutoV2ModeTools;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.databinding.RotateActivityBinding;

public class RotateActivity extends BaseBackActivity {

    private RotateActivityBinding binding;

    @Override
    public String getViewTitleStr() {
        return getString(R.string.xzms);
    }

    @Override
    public View getBindRootView() {
        // onCreateView adds views to binding.modeLayout, so it depends on this inflation having
        // already run.
        binding = RotateActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        bleManager.sendStopAllBytes();
        super.onDestroy();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        if (SystemStaticValue.isBeYourLoverMode_2_0) {
            AutoGifView autoView = new AutoGifView(this);
            // Index 0 keeps the animation ahead of the mode view that is appended at the end of
            // this method.
            binding.modeLayout.addView(autoView,0);
        }

        AutoV2SettingBean autoV2SettingBean = new AutoV2SettingBean();
        autoV2SettingBean.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);

        autoV2SettingBean.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.VIBRATION, 11));
        autoV2SettingBean.setShowStrongSlider(true);
        autoV2SettingBean.setShowLightMode(true);
        if(!SystemStaticValue.isLiWuMaoMode){
            // The seek hint stays at the bean's default whenever this mode flag is set.
            autoV2SettingBean.setShowSeekHint(true);
        }
        AutoV2ModeView autoV2ModeView = new AutoV2ModeView(this,autoV2SettingBean);
        binding.modeLayout.addView(autoV2ModeView);
    }

}
