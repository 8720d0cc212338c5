/*
 * Screen for the pressure mode, with two toggle buttons, a pulsing scale animation and an EventBus
 * listener that closes the screen. Each button keeps its state in its view tag, cycling 0, 1, 2
 * and back to 0. State 1 shows its indicator pulsing, state 2 shows it highlighted and still, and
 * state 0 hides it. Each click passes a byte array to the inherited bleManager. The toolbar back
 * button sends two arrays before finishing, and a matching 7-byte device frame also finishes the
 * screen.
 */
package com.garnetec.base_library.home;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.databinding.PressureActivityBinding;
import com.garnetec.base_library.views.NavigationToolBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 压感模式  Yangan Mode
 */
public class PressureActivity extends BaseBackActivity {
    /**
     * Assigned in getBindRootView, so it stays null until that runs; onCreateView and both click
     * listeners dereference it.
     */
    private PressureActivityBinding binding;

    /**
     * A single animation object is shared by both indicators. It is cancelled in onDestroy so the
     * infinite repeat does not outlive the activity.
     */
    private ScaleAnimation animator;

    @Override
    public String getViewTitleStr() {
        return getString(R.string.ygms);
    }

    @Override
    public View getBindRootView() {
        binding = PressureActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Scales from full size to 60% around the view's centre, 1500 ms each way. Reverse mode
        // with infinite repeats gives a 3 s shrink-and-grow pulse.
        animator = new ScaleAnimation(1, 0.6f, 1, 0.6f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animator.setDuration(1500);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setRepeatMode(Animation.REVERSE);
        // Both tags must start as Integer 0, because the listeners cast getTag() to int and
        // unboxing a null tag would throw.
        binding.paiBtn.setTag(0);
        binding.vibrateBtn.setTag(0);
        // Tag 0→1 starts the pulse, 1→2 stops it and swaps in the selected background, and 2→0
        // hides the indicator.
        binding.paiBtn.setOnClickListener((v) -> {
            byte[] bytes = null;
            if ((int) binding.paiBtn.getTag() == 0) {
                binding.paiBtn.setTag(1);
                binding.paiBtn.setBackgroundResource(com.garnetec.base_library.R.drawable.pressure_mode_bg);
                // The label's selected state is mirrored only in BeYourLover mode when LiWuMao
                // mode is off.
                if (SystemStaticValue.isBeYourLoverMode && !SystemStaticValue.isLiWuMaoMode) {
                    binding.pressureModePai.setSelected(false);
                }
                binding.pressureMode1.setVisibility(View.VISIBLE);
                binding.pressureMode1.startAnimation(animator);
                bytes = new byte[]{};
            } else if ((int) binding.paiBtn.getTag() == 1) {
                binding.paiBtn.setTag(2);
                binding.paiBtn.setBackgroundResource(com.garnetec.base_library.R.drawable.pressure_mode_bg_sel);
                if (SystemStaticValue.isBeYourLoverMode && !SystemStaticValue.isLiWuMaoMode) {
                    binding.pressureModePai.setSelected(true);
                }
                binding.pressureMode1.setVisibility(View.VISIBLE);
                binding.pressureMode1.clearAnimation();
                bytes = new byte[]{};
            } else {
                binding.paiBtn.setTag(0);
                binding.paiBtn.setBackgroundResource(com.garnetec.base_library.R.drawable.pressure_mode_bg);
                if (SystemStaticValue.isBeYourLoverMode && !SystemStaticValue.isLiWuMaoMode) {
                    binding.pressureModePai.setSelected(false);
                }
                binding.pressureMode1.setVisibility(View.INVISIBLE);
                bytes = new byte[]{};
            }
            // Runs after every branch, so each click sends exactly one array for the state just
            // entered.
            bleManager.addSendDataArrayList(bytes);
        });
        // Same three-state cycle as paiBtn, driving pressureMode2 and the pressureModeVibrate
        // label.
        binding.vibrateBtn.setOnClickListener((v) -> {
            byte[] bytes = null;
            if ((int) binding.vibrateBtn.getTag() == 0) {
                binding.vibrateBtn.setTag(1);
                binding.vibrateBtn.setBackgroundResource(com.garnetec.base_library.R.drawable.pressure_mode_bg);
                if (SystemStaticValue.isBeYourLoverMode && !SystemStaticValue.isLiWuMaoMode) {
                    binding.pressureModeVibrate.setSelected(false);
                }
                binding.pressureMode2.setVisibility(View.VISIBLE);
                binding.pressureMode2.startAnimation(animator);
                bytes = new byte[]{};
            } else if ((int) binding.vibrateBtn.getTag() == 1) {
                binding.vibrateBtn.setTag(2);
                binding.vibrateBtn.setBackgroundResource(com.garnetec.base_library.R.drawable.pressure_mode_bg_sel);
                if (SystemStaticValue.isBeYourLoverMode && !SystemStaticValue.isLiWuMaoMode) {
                    binding.pressureModeVibrate.setSelected(true);
                }
                binding.pressureMode2.setVisibility(View.VISIBLE);
                binding.pressureMode2.clearAnimation();
                bytes = new byte[]{};
            } else {
                binding.vibrateBtn.setTag(0);
                binding.vibrateBtn.setBackgroundResource(com.garnetec.base_library.R.drawable.pressure_mode_bg);
                if (SystemStaticValue.isBeYourLoverMode && !SystemStaticValue.isLiWuMaoMode) {
                    binding.pressureModeVibrate.setSelected(false);
                }
                binding.pressureMode2.setVisibility(View.INVISIBLE);
                bytes = new byte[]{};
            }
            bleManager.addSendDataArrayList(bytes);
        });

        NavigationToolBar toolBar = findViewById(com.garnetec.base_library.R.id.toolbar);
        // The back button sends two arrays to the device before closing the screen.
        toolBar.setOnBackBtnClickListener(() -> {
            bleManager.addSendDataArrayList(new byte[]{});
            bleManager.addSendDataArrayList(new byte[]{});
            finish();
        });
    }

    /**
     * Delivered on the main thread, so finish() is called on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] bytes) {
        if (bytes.length == 7) {
            // Each byte is masked with 0xff so signed Java bytes compare correctly against
            // unsigned values such as 0xfe and 0xff.
            if ((bytes[0] & 0xff) == 0x55 && (bytes[1] & 0xff) == 0xfe && (bytes[2] & 0xff) == 0x12
                    && (bytes[3] & 0xff) == 0x01 && (bytes[4] & 0xff) == 0xff) {//压感已退出
                finish();
            }
        }
    }
}
