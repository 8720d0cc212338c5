/*
 * Rounded version of the connected-device image: it registers on the default EventBus while
 * attached, calls setDeviceBean with bleManager.currConnectBean on attach when connected and on
 * each connect event, and restores defaultDrawable when the device disconnects or Bluetooth is
 * turned off. Unregistering on detach stops updates to a view that has been removed.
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

public class ConnectDeviceToysRoundImageView extends ScanDeviceToysRoundImageView {

    /**
     * Singleton manager whose currConnectBean supplies the device picture.
     */
    private final BleManager bleManager = BleManager.getInstance();

    public ConnectDeviceToysRoundImageView(Context context) {
        super(context);
    }

    public ConnectDeviceToysRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectDeviceToysRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus eventBus = EventBus.getDefault();
        // Registering a second time would make EventBus throw, which the isRegistered check
        // prevents when the view is attached again.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // The view may attach after the connect event was sent, so the live state is checked here.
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
     * Delivered on the main thread, where image updates must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean messageBean) {
        if (messageBean.getMsgBus() == BleStateEnum.BleEvent_Connected) {
            setDeviceBean(bleManager.currConnectBean);
        } else if (messageBean.getMsgBus() == BleStateEnum.BleEvent_CloseBluetooth || messageBean.getMsgBus() == BleStateEnum.BleEvent_DisConnect) {
            // Only connect, disconnect and Bluetooth-off events change the image; others are
            // ignored.
            setImageDrawable(defaultDrawable);
        }
    }
}
