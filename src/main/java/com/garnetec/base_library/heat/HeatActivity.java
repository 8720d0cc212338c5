/*
 * Heat mode screen. Releasing the heat slider sends its value over BLE and passes it to the
 * switch. A level of 44 is sent once when the view is created.
 */
package com.garnetec.base_library.heat;

import android.os.Bundle;
import android.view.View;

import com.garnetec.base_app_library.R;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.databinding.HeatActivityBinding;

public class HeatActivity extends BaseBackActivity {

    private HeatActivityBinding binding;

    @Override
    public View getBindRootView() {
        binding = HeatActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // `binding` is assigned in `getBindRootView`, so this must run after that method.
        binding.heatProgress.setValueChangeListener(progress -> {
            bleManager.sendHeatData(progress);
            binding.switchLayout.setValue(progress);
        });
        // 设定一个初始值
        bleManager.sendHeatData(44);
    }

    @Override
    public String getViewTitleStr() {
        return getString(R.string.jrms);
    }
}
