/*
 * On/off toggle. Its first child `TextView` slides between the left and right edges over 200 ms,
 * then shows ON or OFF. Only a click sends data: the heat level when switched on, a stop command
 * when off. `setValue` and each layout pass open it without sending, and `setValue` stores the
 * level that a later click-on sends.
 */
package com.garnetec.base_library.heat;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.R;

public class SwitchLayout extends RelativeLayout {

    private final Context context;
    /**
     * Level sent when a click switches it on; starts at 44 and is replaced by `setValue`.
     */
    private int value = 44;
    private final BleManager bleManager = BleManager.getInstance();

    private TextView statusTxt;

    /**
     * Starts false, so the first `setOpen(true, ...)` animates.
     */
    private boolean isOpen;

    public SwitchLayout(Context context) {
        super(context);
        this.context = context;
    }

    public SwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private int dpToPx(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public void setValue(int value) {
        this.value = value;
        // If the switch is already open this returns early, so only the stored value changes.
        setOpen(true, false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Clicks toggle the switch and send data.
        setOnClickListener(v -> setOpen(!isOpen, true));
        // Every layout pass opens the switch without sending, so a closed switch reopens on
        // re-layout.
        setOpen(true, false);
    }

    public void setOpen(boolean isOpen, boolean isSendData) {
        // Asking for the current state does nothing: no animation and no send.
        if (this.isOpen == isOpen) {
            return;
        }
        this.isOpen = isOpen;
        statusTxt = (TextView) getChildAt(0);
        ObjectAnimator animator;
        if (this.isOpen) {
            // The open position is width minus text width minus 6 dp: with width 200 px, text 80
            // px and density 2, that is 108 px.
            animator = ObjectAnimator.ofFloat(statusTxt, "translationX", 0f,
                    getWidth() - statusTxt.getWidth() - dpToPx(6));
        } else {
            animator = ObjectAnimator.ofFloat(statusTxt, "translationX",
                    getWidth() - statusTxt.getWidth() - dpToPx(6), 0f);
        }
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Disabled while animating, so clicks cannot start another toggle mid-slide.
                setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setEnabled(true);
                // Reads the state when the animation ends, not when it started.
                if (SwitchLayout.this.isOpen) {
                    statusTxt.setBackgroundResource(R.drawable.heat_status_on);
                    statusTxt.setText("ON");
                    if (isSendData) {
                        bleManager.sendHeatData(value);
                    }
                } else {
                    statusTxt.setBackgroundResource(R.drawable.heat_status_off);
                    statusTxt.setText("OFF");
                    if (isSendData) {
                        bleManager.sendStopHeatData();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }
}
