/*
 * Sets up a screen with two rotate buttons and an embedded auto-mode panel, sending data to a BLE
 * manager inherited from the base activity. The view binding is created in getBindRootView and
 * used in onCreateView. Each button shares a long-press flag between its long-click and touch
 * listeners, so a send also happens on release. Closing the screen sends a stop to the device.
 */
package com.garnetec.base_library.home;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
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
        // binding is only assigned here, and onCreateView dereferences it, so this must run before
        // onCreateView.
        binding = RotateActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        // The stop is sent before super.onDestroy, while bleManager is still usable from this
        // activity.
        bleManager.sendStopAllBytes();
        super.onDestroy();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The device name is shown only in these three modes and only while connected. Otherwise
        // its visibility is left as the layout sets it.
        if (SystemStaticValue.isSvakomMode || SystemStaticValue.isBeYourLoverMode || SystemStaticValue.is_NewLiWuMaoMode) {
            if (bleManager.isBleConnected()) {
                binding.deviceName.setVisibility(View.VISIBLE);
                binding.deviceName.setText(bleManager.currConnectBean.getDeviceName());
            }
        }

        // todo ----------------------------------私人定制---------------------------------------------
        //自定义模式ui
        AutoV2SettingBean autoV2SettingBean = new AutoV2SettingBean();
        autoV2SettingBean.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);
        autoV2SettingBean.setAutoV2ModeBeans(AutoV2ModeTools.getVibrationModeBeans(11));
        autoV2SettingBean.setShowStrongSlider(true);
        autoV2SettingBean.setShowLightMode(true);
        //custom 立物猫没有
        if (!SystemStaticValue.isLiWuMaoMode) {
            // This checks isLiWuMaoMode, a different flag from the is_NewLiWuMaoMode used above,
            // so the seek hint can still show in the new mode.
            autoV2SettingBean.setShowSeekHint(true);
        }
        AutoV2ModeView autoV2ModeDakaView = new AutoV2ModeView(this, autoV2SettingBean);
        binding.modeLayout.addView(autoV2ModeDakaView);
        // todo ----------------------------------私有定制end---------------------------------------------

        //长按发送后，松开或取消触摸时再发送一次
        binding.rotateLeft.setOnLongClickListener(view -> {
            bleManager.addSendDataArrayList(new byte[]{});
            isSendLeftLong = true;
            return true;
        });
        // Returning false lets the button keep its normal touch handling, which is what detects
        // clicks and long clicks. The extra send on ACTION_UP or ACTION_CANCEL happens only after
        // a long press, and clearing the flag keeps later plain taps from sending twice.
        binding.rotateLeft.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                if (isSendLeftLong) {
                    bleManager.addSendDataArrayList(new byte[]{});
                    isSendLeftLong = false;
                }
            }
            return false;
        });
        binding.rotateLeft.setOnClickListener(view -> bleManager.addSendDataArrayList(new byte[]{}));
        binding.rotateRight.setOnLongClickListener(view -> {
            bleManager.addSendDataArrayList(new byte[]{});
            isSendRightLong = true;
            return true;
        });
        binding.rotateRight.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                if (isSendRightLong) {
                    bleManager.addSendDataArrayList(new byte[]{});
                    isSendRightLong = false;
                }
            }
            return false;
        });
        binding.rotateRight.setOnClickListener(view -> bleManager.addSendDataArrayList(new byte[]{}));

    }

    /**
     * One flag per button, set by its long-click listener and cleared by its touch listener on
     * release.
     */
    private boolean isSendLeftLong;
    private boolean isSendRightLong;
}
