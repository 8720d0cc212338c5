/*
 * Stacks the suction, vibration and stretch panels vertically, and adds or removes them to match
 * 6-byte status frames that start 0x55 0x11, whether they come from the remote room or are posted
 * locally. Byte 4 equal to 1 keeps the suction panel at the top and gives it the battery from byte
 * 5. Byte 2 equal to 1 keeps the vibration and stretch panels and gives the vibration panel the
 * battery from byte 3. Construction registers on EventBus, queues startup commands and, while
 * connected, starts a one-minute battery poll. Detaching undoes all of that and sends stop-all.
 * Locally posted frames are also forwarded to the room and cached, so that a member who joins
 * later gets the last one replayed.
 */
package com.garnetec.base_library.auto.modes.tl278b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.remote.RemoteData;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TL278BOrderingLayout extends LinearLayout {
    private final BleManager bleManager = BleManager.getInstance();
    private TL278BSuckView suckView;
    private TL278BVibrateView vibrateView;
    private TL278BStretchView stretchView;
    private final boolean isCustomMode;
    /**
     * Created on the constructor's thread, so the poll runs on that thread's looper;
     * onDetachedFromWindow removes the pending runnable.
     */
    private final Handler batteryHandler = new Handler();
    /**
     * Re-posts itself every 60 000 ms, so one post in the constructor starts an endless chain that
     * only removeCallbacks on detach ends.
     */
    private final Runnable batteryRunnable = new Runnable() {
        @Override
        public void run() {
            bleManager.addSendDataArrayList(new byte[]{});
            batteryHandler.postDelayed(batteryRunnable, 60 * 1000);
        }
    };

    public TL278BOrderingLayout(Context context, boolean isCustomMode) {
        super(context);
        setOrientation(VERTICAL);
        this.isCustomMode = isCustomMode;
        // The assignments keep references to each panel, so the event handlers can tell whether a
        // panel is present (non-null) or has been removed (null).
        addView(suckView = new TL278BSuckView(context, isCustomMode));
        addView(vibrateView = new TL278BVibrateView(context, isCustomMode));
        addView(stretchView = new TL278BStretchView(context, isCustomMode));
        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Posted on a throwaway Handler, not batteryHandler, so this 600 ms send is not cancelled
        // if the layout detaches first.
        new Handler().postDelayed(() -> {
            ArrayList<byte[]> bytes = new ArrayList<>();
            bytes.add(new byte[]{});
            bytes.add(new byte[]{});
            bleManager.addSendDataArrayList(bytes);
        }, 600);
        // The poll starts only if BLE is already connected when the layout is built; nothing here
        // starts it on a later connect.
        if (bleManager.isBleConnected()) {
            bleManager.addSendDataArrayList(new byte[]{});
            batteryHandler.postDelayed(batteryRunnable, 60 * 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The poll is cancelled first, so no battery request is queued after stop-all.
        batteryHandler.removeCallbacks(batteryRunnable);
        if (bleManager != null) {
            bleManager.sendStopAllBytes();
            bleManager.setRemoteProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    //远程发来的指令
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(RemoteData msg) {
        byte[] bytes = msg.getBytes();
        // Accepts only frames of exactly 6 bytes with header 0x55 0x11; the & 0xFF masks compare
        // the bytes as unsigned values.
        if (bytes.length != 6 || (bytes[0] & 0xFF) != 0x55 || (bytes[1] & 0xFF) != 0x11) {
            return;
        }
        if (bytes[4] == 1) {
            if (null == suckView) {
                // Index 0 puts a re-created suction panel back above the vibration and stretch
                // panels.
                addView(suckView = new TL278BSuckView(getContext(),isCustomMode), 0);
            }
            // Masking reads the battery as 0..255, so a raw byte of -56 shows as 200 rather than a
            // negative level.
            suckView.setBattery(bytes[5] & 0xFF);
        } else if (null != suckView) {
            // removeViewInLayout does not request a new layout by itself, so requestLayout follows
            // it.
            removeViewInLayout(suckView);
            suckView = null;
            requestLayout();
        }
        // The vibration and stretch panels are added and removed together, so the stretch panel is
        // null whenever the vibration panel is. Appending the vibration panel first therefore
        // keeps the order suction, vibration, stretch.
        if (bytes[2] == 1) {
            if (null == vibrateView) {
                addView(vibrateView = new TL278BVibrateView(getContext(),isCustomMode));
            }
            vibrateView.setBattery(bytes[3] & 0xFF);

            if (null == stretchView) {
                addView(stretchView = new TL278BStretchView(getContext(),isCustomMode));
            }
        } else {
            if (null != vibrateView) {
                removeViewInLayout(vibrateView);
                vibrateView = null;
                requestLayout();
            }
            if (null != stretchView) {
                removeViewInLayout(stretchView);
                stretchView = null;
                requestLayout();
            }
        }
    }

    /**
     * Handles room events; only a new member joining in remote mode triggers the replay of the
     * cached frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus event) {
        //新客户加入房间
        if (event.getEvent() == SocketEvent.SocketEvent_RoomNumJoin) {
            if (SystemStaticValue.isRemoteMode) {
                //延迟0.5秒发送上次指令
                if (null != cacheSendByte) {
                    // The lambda reads cacheSendByte when it runs 500 ms later, so it sends
                    // whichever frame was cached most recently at that moment.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(cacheSendByte), true), 500);
                }
            }
        }
    }

    /**
     * Last status frame forwarded to the room; it stays null until the first one is sent in remote
     * mode.
     */
    private byte[] cacheSendByte;
    //主动发送的
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] bytes) {
        if (bytes.length != 6 || (bytes[0] & 0xFF) != 0x55 || (bytes[1] & 0xFF) != 0x11) {
            return;
        }
        if (SystemStaticValue.isRemoteMode) {
            RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
            // Stores the same array reference that was just sent, for the replay to new room
            // members.
            cacheSendByte = bytes;
        }
        if (bytes[4] == 1) {
            if (null == suckView) {
                addView(suckView = new TL278BSuckView(getContext(),isCustomMode), 0);
            }
            suckView.setBattery(bytes[5] & 0xFF);
        } else if (null != suckView) {
            removeViewInLayout(suckView);
            requestLayout();
            suckView = null;
        }
        if (bytes[2] == 1) {
            if (null == vibrateView) {
                addView(vibrateView = new TL278BVibrateView(getContext(),isCustomMode));
            }
            vibrateView.setBattery(bytes[3] & 0xFF);
            if (null == stretchView) {
                addView(stretchView = new TL278BStretchView(getContext(),isCustomMode));
            }
        } else {
            if (null != vibrateView) {
                removeViewInLayout(vibrateView);
                requestLayout();
                vibrateView = null;
            }
            if (null != stretchView) {
                removeViewInLayout(stretchView);
                requestLayout();
                stretchView = null;
            }
        }
    }
}
