/*
 * Base for every mode panel, tying its lifecycle to window attachment. On attach it registers with
 * the default EventBus, picks up the RemoteManager singleton when remote mode is on, then calls
 * onInitViews. On detach it unregisters and calls onDestroyView. Remote frames that arrive as
 * RemoteData events are delivered on the main thread to setRemoteData, which subclasses override.
 */
package com.torverix.sva.activity.auto.modes.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.activity.remote.RemoteData;
import com.torverix.sva.activity.remote.manager.RemoteManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseModeView extends LinearLayout {
    public BleManager bleManager=BleManager.getInstance();
    /**
     * This stays null unless remote mode was on at attach time, which is why senders check it for
     * null.
     */
    public RemoteManager remoteManager;
    public BaseModeView(Context context) {
        super( context);
    }

    public BaseModeView(Context context, AttributeSet attrs) {
        super( context, attrs);
    }

    public BaseModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        // The isRegistered guard avoids EventBus's error on registering the same subscriber twice
        // when the view is re-attached.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        if (BaseApplication.isRemoteMode){
            remoteManager=RemoteManager.getInstance();
        }
        onInitViews();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        onDestroyView();
        super.onDetachedFromWindow();
    }

    public void onInitViews(){

    }

    public void onDestroyView(){

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(RemoteData event) {
        setRemoteData(event.getBytes());
    }

    public void setRemoteData(byte[] bytes){}
}
