/*
 * Base screen for the Bluetooth pages: it hands each subclass the shared BleManager and ties its
 * EventBus subscription to the lifecycle. It registers in onCreate ahead of the parent setup and
 * unregisters in onDestroy after the parent teardown.
 */
package com.garnetec.base_ble_library.base;

import android.os.Bundle;

import com.garnetec.base_app_library.tools.base.BaseActivity;
import com.garnetec.base_ble_library.manager.BleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * 描述：带蓝牙的Activity基类
 * Registers the screen on EventBus, since the subclasses declare @Subscribe methods but never register.
 */
public abstract class BaseBleActivity extends BaseActivity {

    /**
     * One shared BleManager instance for every screen; being final, a subclass cannot swap it for
     * another.
     */
    public final BleManager bleManager = BleManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before the views are set up, so events posted from onCreateView reach the screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // The screen has no @Subscribe method.
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when register threw in onCreate and the screen never got
        // on the bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
