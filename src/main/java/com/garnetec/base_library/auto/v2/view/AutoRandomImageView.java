/*
 * Runs a timed random-mode cycle over the modes of an AutoV2ModeView: once started it picks a
 * random mode right away and again every 60 seconds, four picks in all, then selects mode 0 and
 * clears itself. The view's own selected state is the on/off flag the runnable and the start and
 * stop methods check. setup must run first, with the view inside a RelativeLayout, and chooses by
 * global mode flags whether the parent or the image takes clicks, or whether the button is hidden.
 */
package com.garnetec.base_library.auto.v2.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.auto.v2.AutoV2ModeView;

import java.util.Random;

public class AutoRandomImageView extends AppCompatImageView {


    public AutoRandomImageView(Context context) {
        super(context);
    }

    public AutoRandomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRandomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private AutoV2ModeView autoV2ModeView;

    public void setup(AutoV2ModeView autoV2ModeView) {
        this.autoV2ModeView = autoV2ModeView;
        // In this mode the parent is cast to RelativeLayout and takes the click instead of the
        // image.
        if (SystemStaticValue.isB2BSVAKOMMode) {
            ((RelativeLayout) getParent()).setOnClickListener(v -> {
                if (isSelected()) {
                    stopRandomMode();
                } else {
                    starRandomMode();
                }
            });
        } else if (SystemStaticValue.isSvakomPlusMode_2_0) {
            setVisibility(GONE);
        } else {
            if (autoV2ModeView.autoV2SettingBean.isOpenModeRandom()) {
                setVisibility(VISIBLE);
            } else {
                // With random mode disabled no listener is set and visibility is left unchanged.
                return;
            }

            setOnClickListener(view -> {
                if (isSelected()) {
                    stopRandomMode();
                } else {
                    starRandomMode();
                }
            });
        }


    }

    private int randomIndex = 0;
    private final Random random = new Random();
    /**
     * Bound to the main looper, so the runnable can change views directly.
     */
    private final Handler randomHandler = new Handler(Looper.getMainLooper());

    private final Runnable randomRunnable = new Runnable() {
        @Override
        public void run() {
            // randomIndex reaches 4 after four picks: starting at time 0 gives picks at 0, 1, 2
            // and 3 minutes, and at 4 minutes this branch resets to mode 0.
            if (!isSelected() || randomIndex >= 4) {
                autoV2ModeView.selectModeIndex(0, true);
                setRandomBtnSelected(false);
                return;
            }

            randomIndex++;

            // Light and hot entries are removed from the count when they are shown. For example 8
            // beans with both shown give allCount 6, so nextInt(5) + 1 picks from 1 to 5 and never
            // index 0. nextInt needs a positive bound, so allCount must be at least 2.
            int allCount = autoV2ModeView.autoV2SettingBean.getAutoV2ModeBeans().size();
            if (autoV2ModeView.autoV2SettingBean.isShowLightMode()) {
                --allCount;
            }

            if (autoV2ModeView.autoV2SettingBean.isShowHotMode()) {
                --allCount;
            }


            //去除开关的 + 去除一下最后两个 震动模式和开关 +不包括第一个模式
            int onceRandom = random.nextInt(allCount - 1) + 1;

            autoV2ModeView.selectModeIndex(onceRandom, true);

            randomHandler.postDelayed(randomRunnable, 60 * 1000);
        }
    };

    public void starRandomMode() {
        // The guard stops a second start from posting a second runnable alongside the first.
        if (!isSelected()) {
            setRandomBtnSelected(true);
            randomIndex = 0;
            randomHandler.post(randomRunnable);
        }
    }

    public void stopRandomMode() {
        if (isSelected()) {
            setRandomBtnSelected(false);
            // Removing the pending runnable leaves the last randomly picked mode selected; no
            // reset to mode 0 happens here.
            randomHandler.removeCallbacks(randomRunnable);
        }
    }

    public void setRandomBtnSelected(boolean isSelected) {
        setSelected(isSelected);
        // In this mode the parent and its text tagged auto_random_txt mirror the button's selected
        // state.
        if (SystemStaticValue.isB2BSVAKOMMode) {
            RelativeLayout parentView = (RelativeLayout) getParent();
            TextView textView = parentView.findViewWithTag("auto_random_txt");
            if (textView != null) {
                textView.setSelected(isSelected);
            }
            parentView.setSelected(isSelected);
        }
    }
}
