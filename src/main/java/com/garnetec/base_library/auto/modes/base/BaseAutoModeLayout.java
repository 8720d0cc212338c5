/*
 * Builds the vertical auto-mode screen for a product and keeps it in step with device status. For
 * the one product type checked in each constructor, it stacks suck, vibrate and stretch views and
 * listens on EventBus. It also queues two commands after 600 ms and, if BLE is already connected,
 * starts a 60-second repeating task; every other type is handed to the V2 view tools, with V1 as
 * fallback. Status packets from the remote side or posted locally add or remove the sub-views,
 * local ones are mirrored to the remote room, and detaching stops everything.
 */
package com.garnetec.base_library.auto.modes.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import com.garnetec.base_library.auto.modes.tl278b.TL278BStretchView;
import com.garnetec.base_library.auto.modes.tl278b.TL278BSuckView;
import com.garnetec.base_library.auto.modes.tl278b.TL278BVibrateView;
import com.garnetec.base_library.auto.modes.view_tools.AutoV1ModeViewTools;
import com.garnetec.base_library.auto.modes.view_tools.AutoV2ModeViewTools;
import com.garnetec.base_library.base.BaseApplication;
import com.garnetec.base_library.connect.bean.BeYourLoverProductType;
import com.garnetec.base_library.connect.bean.ProductVerEnum;
import com.garnetec.base_library.connect.bean.SVAKOMProductType;
import com.garnetec.base_library.connect.manager.BleManager;
import com.garnetec.base_library.remote.RemoteData;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;
import com.garnetec.base_library.tools.ByteToString;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseAutoModeLayout extends LinearLayout {
    private final BleManager bleManager = BleManager.getInstance();
    /**
     * Created without a Looper, so it posts to the thread that constructs the layout, which is
     * where batteryRunnable runs.
     */
    private final Handler batteryHandler = new Handler();
    /**
     * Holds the last local 0x11 status packet sent to the remote room while remote mode was on. It
     * is replayed when a room join event arrives and stays null until then.
     */
    private byte[] cacheSendByte;
    /**
     * Sends one command and re-posts itself every 60 * 1000 = 60000 ms, so it repeats until
     * onDetachedFromWindow removes it.
     */
    private final Runnable batteryRunnable = new Runnable() {
        @Override
        public void run() {
            bleManager.addSendDataArrayList(new byte[]{});
            batteryHandler.postDelayed(batteryRunnable, 60 * 1000);
        }
    };

    /**
     * Each is null whenever its part is absent. The status handlers create them lazily and null
     * them on removal, so every use checks for null.
     */
    private TL278BSuckView suckView;
    private TL278BVibrateView vibrateView;
    private TL278BStretchView stretchView;

    public BaseAutoModeLayout(final Context context, BeYourLoverProductType beYourLoverProductType) {
        super(context);
        setOrientation(VERTICAL);
        if (beYourLoverProductType == BeYourLoverProductType.TL278B) {
            suckView = new TL278BSuckView(context);
            addView(suckView);
            vibrateView = new TL278BVibrateView(context);
            addView(vibrateView);
            stretchView = new TL278BStretchView(context);
            addView(stretchView);

            // EventBus throws if an object registers twice, hence the check. Only this branch
            // registers, so other product types never receive the status handlers below.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // Both commands go to the send queue as one list after a 600 ms delay, on a Handler
            // bound to the constructing thread.
            new Handler().postDelayed(() -> {
                ArrayList<byte[]> sendStatusList = new ArrayList<>();
                sendStatusList.add(new byte[]{});
                sendStatusList.add(new byte[]{});
                bleManager.addSendDataArrayList(sendStatusList);
            }, 600);

            // The repeating task starts only if BLE is connected when the layout is built; a later
            // connection does not start it.
            if (bleManager.isBleConnected()) {
                bleManager.addSendDataArrayList(new byte[]{});
                batteryHandler.postDelayed(batteryRunnable, 60 * 1000);
            }
        } else {
            // The V2 tools return false for types they do not handle, and only then do the V1
            // tools build the view into this layout.
            if (!AutoV2ModeViewTools.addModeViewToRootLayout(getContext(), beYourLoverProductType, false, this)) {
                AutoV1ModeViewTools.addModeViewToRootLayout(getContext(), beYourLoverProductType, this);
            }
        }
    }

    public BaseAutoModeLayout(final Context context, SVAKOMProductType succulentProductType) {
        super(context);
        setOrientation(VERTICAL);
        if (succulentProductType == SVAKOMProductType.TL278B) {
            suckView = new TL278BSuckView(context);
            addView(suckView);
            vibrateView = new TL278BVibrateView(context);
            addView(vibrateView);
            stretchView = new TL278BStretchView(context);
            addView(stretchView);

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            new Handler().postDelayed(() -> {
                ArrayList<byte[]> sendStatusList = new ArrayList<>();
                sendStatusList.add(new byte[]{});
                sendStatusList.add(new byte[]{});
                bleManager.addSendDataArrayList(sendStatusList);
            }, 600);

            if (bleManager.isBleConnected()) {
                bleManager.addSendDataArrayList(new byte[]{});
                batteryHandler.postDelayed(batteryRunnable, 60 * 1000);
            }
        } else {
            if (!AutoV2ModeViewTools.addModeViewToRootLayout(getContext(), succulentProductType, false, this)) {
                AutoV1ModeViewTools.addModeViewToRootLayout(getContext(), succulentProductType, this);
            }
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer is cancelled before the stop-all bytes are queued, so no repeating command
        // follows them. The remote product version is also reset to 1.0.
        if (batteryHandler != null && batteryRunnable != null) {
            batteryHandler.removeCallbacks(batteryRunnable);
        }
        if (bleManager != null) {
            bleManager.sendStopAllBytes();
            bleManager.setRemoteProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(final RemoteData remoteData) {
        byte[] data = remoteData.getBytes();
        if (data.length == 6) {
            int head = data[0] & 0xFF;
            if (head == 0x55) {
                int code = data[1] & 0xFF;
                if (code == 0x11) {
                    if (data[4] == 1) {
                        if (suckView == null) {
                            suckView = new TL278BSuckView(getContext());
                            // Index 0 keeps the suck view first in the column, even when it is
                            // re-added after the others.
                            addView(suckView, 0);
                        }
                        suckView.setBattery(data[5] & 0xFF);
                    } else {
                        if (suckView != null) {
                            removeViewInLayout(suckView);
                            suckView = null;
                        }
                    }
                    if (data[2] == 1) {
                        if (vibrateView == null) {
                            vibrateView = new TL278BVibrateView(getContext());
                            addView(vibrateView);
                        }
                        vibrateView.setBattery(data[3] & 0xFF);
                        // The stretch view has no flag of its own; it appears and disappears with
                        // the vibrate view.
                        if (stretchView == null) {
                            stretchView = new TL278BStretchView(getContext());
                            addView(stretchView);
                        }
                    } else {
                        if (vibrateView != null) {
                            removeViewInLayout(vibrateView);
                            vibrateView = null;
                        }
                        if (stretchView != null) {
                            removeViewInLayout(stretchView);
                            stretchView = null;
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(final SocketEventBus socketEventBus) {
        // When someone joins the room in remote mode, the cached status packet is resent after 500
        // ms on the main looper, so the joiner learns which parts are present.
        if (socketEventBus.getEvent() == SocketEvent.SocketEvent_RoomNumJoin) {
            if (BaseApplication.isRemoteMode && cacheSendByte != null) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(cacheSendByte), true);
                }, 500);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(final byte[] cacheSendByte) {
        if (cacheSendByte.length == 6) {
            int head = cacheSendByte[0] & 0xFF;
            if (head == 0x55) {
                int code = cacheSendByte[1] & 0xFF;
                if (code == 0x11) {
                    // In remote mode the packet is forwarded to the room and then cached, so a
                    // later room join can replay it. Outside remote mode the cache keeps its old
                    // value.
                    if (BaseApplication.isRemoteMode) {
                        RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(cacheSendByte), true);
                        this.cacheSendByte = cacheSendByte;
                    }
                    if (cacheSendByte[4] == 1) {
                        if (suckView == null) {
                            suckView = new TL278BSuckView(getContext());
                            addView(suckView, 0);
                        }
                        suckView.setBattery(cacheSendByte[5] & 0xFF);
                    } else {
                        if (suckView != null) {
                            removeViewInLayout(suckView);
                            suckView = null;
                        }
                    }
                    if (cacheSendByte[2] == 1) {
                        if (vibrateView == null) {
                            vibrateView = new TL278BVibrateView(getContext());
                            addView(vibrateView);
                        }
                        vibrateView.setBattery(cacheSendByte[3] & 0xFF);
                        if (stretchView == null) {
                            stretchView = new TL278BStretchView(getContext());
                            addView(stretchView);
                        }
                    } else {
                        if (vibrateView != null) {
                            removeViewInLayout(vibrateView);
                            vibrateView = null;
                        }
                        if (stretchView != null) {
                            removeViewInLayout(stretchView);
                            stretchView = null;
                        }
                    }
                }
            }
        }
    }
}
