/*
 * Shows the connected BLE device's name and hides itself on disconnect, driven by
 * BleStateEventBean messages from the default EventBus. It subscribes while attached to a window
 * and unsubscribes on detach, so it reacts only while on screen. On attach it reads the current
 * connection from the shared BleManager singleton, because events posted before it subscribed are
 * not delivered to it.
 */
package com.garnetec.base_library.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_ble_library.manager.BleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceNameTextView extends AppCompatTextView {
    private final BleManager bleManager = BleManager.getInstance();

    public DeviceNameTextView(Context context) {
        super(context);
    }

    public DeviceNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceNameTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean bleStateEventBean) {
        // Only disconnect, connect and sub-device rename events change the view; any other event
        // leaves it as it is.
        switch (bleStateEventBean.getMsgBus()) {
            case BleEvent_DisConnect:
                setVisibility(INVISIBLE);
                break;
            case BleEvent_Connected:
            case BleEvent_RefreshSubDeviceName:
                setVisibility(VISIBLE);
                setText(bleManager.currConnectBean.getDeviceName());
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // EventBus throws when one subscriber registers twice, so this check keeps repeated
        // attaches harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (bleManager.isBleConnected()) {
            setVisibility(VISIBLE);
            setText(bleManager.currConnectBean.getDeviceName());
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }
}
