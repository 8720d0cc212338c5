/*
 * Image view that shows the currently connected device. While attached, it listens on the default
 * EventBus, and on attach it shows bleManager.currConnectBean through setDeviceBean if a device is
 * already connected. A connect event shows the new device again. A disconnect or Bluetooth-off
 * event switches back to defaultDrawable. It unregisters on detach, so views that are no longer
 * shown receive no events.
 */
package com.garnetec.base_library.views;

import android.content.Context;
import android.util.AttributeSet;

import com.garnetec.base_ble_library.busmsg.BleStateEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_ble_library.manager.BleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 连接设备图片
 */
public class ConnectDeviceToysImageView extends ScanDeviceToysImageView {

    /**
     * Shared BleManager instance; currConnectBean is read from it each time a device is connected.
     */
    private final BleManager bleManager = BleManager.getInstance();

    public ConnectDeviceToysImageView(Context context) {
        super(context);
    }

    public ConnectDeviceToysImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectDeviceToysImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus eventBus = EventBus.getDefault();
        // EventBus throws if the same subscriber registers twice, so the check covers a view that
        // is attached again.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // Events sent before attach were missed, so the current connection is read directly.
        if (bleManager.isBleConnected()) {
            setDeviceBean(bleManager.currConnectBean);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * MAIN delivery keeps the image changes on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean messageBean) {
        if (messageBean.getMsgBus() == BleStateEnum.BleEvent_Connected) {
            setDeviceBean(bleManager.currConnectBean);
        } else if (messageBean.getMsgBus() == BleStateEnum.BleEvent_CloseBluetooth || messageBean.getMsgBus() == BleStateEnum.BleEvent_DisConnect) {
            // defaultDrawable comes from the superclass. All other event types leave the image as
            // it is.
            setImageDrawable(defaultDrawable);
        }
    }
}
