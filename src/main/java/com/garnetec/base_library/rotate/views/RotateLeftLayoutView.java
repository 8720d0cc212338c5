/*
 * Makes a RelativeLayout act as a press control that queues a send on the shared BleManager for
 * each gesture. A tap sends once and selects the view. A long press sends and selects the view,
 * and lifting or cancelling it sends again and clears the selection.
 */
package com.garnetec.base_library.rotate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.garnetec.base_ble_library.manager.BleManager;

public class RotateLeftLayoutView extends RelativeLayout {

    public RotateLeftLayoutView(Context context) {
        super(context);
    }

    public RotateLeftLayoutView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RotateLeftLayoutView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    private final BleManager bleManager = BleManager.getInstance();

    /**
     * This is true only between a long press and the following up or cancel, so a plain tap never
     * triggers the release send.
     */
    private boolean isSendLeftLong;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setOnLongClickListener(v -> {
            bleManager.addSendDataArrayList(new byte[0]);
            isSendLeftLong = true;
            setSelected(true);
            // Returning true consumes the long press, so Android does not also run the click
            // listener when the finger lifts.
            return true;
        });

        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (isSendLeftLong) {
                    bleManager.addSendDataArrayList(new byte[0]);
                    setSelected(false);
                    isSendLeftLong = false;
                }
            }
            // Returning false lets the view's own touch handling run, and that handling is what
            // recognises the click and long press set up here.
            return false;
        });
        setOnClickListener(v -> {
            bleManager.addSendDataArrayList(new byte[0]);
            setSelected(true);
        });
    }
}
