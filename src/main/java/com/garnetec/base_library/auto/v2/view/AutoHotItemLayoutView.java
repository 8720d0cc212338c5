/*
 * Shows the on/off state of one heat control, keeps it in step with the device and with a remote
 * peer, and sends its own toggle commands. The selection flag in hotModeBean is the single state:
 * clicks, incoming frames and the stop-all event all change it through updateHotState or
 * sendHotCommand, which also mirror it into the global SystemStaticValue.isOpenHot and redraw the
 * selected look. Event-bus registration, the remote manager lookup and the click listener are all
 * set up in onAttachedToWindow, so the view reacts to nothing until it is attached. Call setup
 * before use so the index and product version used to build and match frames are set.
 */
package com.garnetec.base_library.auto.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.views.gifview.B2BGifBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2ModeBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2ModeType;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.base_library.remote.RemoteData;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoHotItemLayoutView extends RelativeLayout {

    /**
     * Holds the on/off flag shared by click handling, frame parsing and redraws; getHotModeBean
     * hands out this same instance.
     */
    private final AutoV2ModeBean hotModeBean = new AutoV2ModeBean(AutoV2ModeType.AUTO_V_2_MODE_HOT);

    /**
     * Chooses which incoming frames apply to this view: 0 and 1 are matched as one group, 2
     * separately.
     */
    private int hotModeIndex = 0;
    private ProductVerEnum productVerEnum = ProductVerEnum.PRODUCT_VER_1_0;

    public AutoHotItemLayoutView(Context context) {
        super(context);
    }

    public AutoHotItemLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHotItemLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoV2ModeBean getHotModeBean() {
        return hotModeBean;
    }

    /**
     * Only clears the local and global state and redraws; no command goes to the device or the
     * remote peer.
     */
    public void turnOff() {
        updateHotState(false);
    }

    /**
     * Redraws right away so a bean that was already selected shows its state.
     */
    public void setup(int hotModeIndex, ProductVerEnum productVerEnum) {
        this.hotModeIndex = hotModeIndex;
        this.productVerEnum = productVerEnum;
        refreshSelectState();
    }

    /**
     * Unlike setup this does not redraw; it only changes which frames match and the index written
     * into 2.0 frames.
     */
    public void setHotModeIndex(int hotModeIndex) {
        this.hotModeIndex = hotModeIndex;
    }

    /**
     * Child views are looked up each time and null-checked, so a layout without mode_img or
     * mode_txt still updates the container's own selected state.
     */
    public void refreshSelectState() {
        boolean isSelect = hotModeBean.isSelectState();
        setSelected(isSelect);
        ImageView modeImg = findViewById(R.id.mode_img);
        TextView modeTxt = findViewById(R.id.mode_txt);
        if (modeImg != null) {
            modeImg.setSelected(isSelect);
        }
        if (modeTxt != null) {
            modeTxt.setSelected(isSelect);
        }
    }

    public RemoteManager remoteManager;

    public LongDistanceSocketManager socketManager;

    /**
     * Remote mode takes priority over login-remote mode; each manager is only fetched in
     * onAttachedToWindow, so before attach nothing is forwarded.
     */
    public void sendRemoteControlData(byte[] sendByte) {
        if (SystemStaticValue.isRemoteMode && remoteManager != null) {
            remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
        } else if (SystemStaticValue.isLoginRemoteMode && socketManager != null) {
            socketManager.sendDataToRoom(sendByte);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(RemoteData messageEvent) {
        // Unwraps remote frames and runs them through the same parser as local frames.
        busMessageEventBus(messageEvent.getBytes());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus event) {
        // Only turns the view off locally; the stop command itself is not re-sent from here.
        if (event.getEvent() == SocketEvent.SocketEvent_SendStopAll && SystemStaticValue.isB2BSVAKOMMode) {
            turnOff();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] receiverBytes) {
        // Index 5 is the highest byte read, so frames shorter than 6 bytes are dropped.
        if ((receiverBytes == null) || (receiverBytes.length < 6)) {
            return;
        }
        if ((receiverBytes[0] & 0xFF) != 0x55) {
            return;
        }
        int cmd = (receiverBytes[1] & 0xFF);
        // Byte 5 picks the target: 0 applies to every index, 1 to indexes 0 and 1, 2 to index 2;
        // byte 3 equal to 0x01 means on. For example {0x55,0xFE,0x05,0x01,x,0x02} turns on a view
        // with index 2 and is ignored by one with index 1. Matched frames are also relayed to the
        // remote peer.
        if (cmd == 0xFE) {
            if (receiverBytes[2] == 0x05 && (receiverBytes[5] == 0x00)) {
                updateHotState(receiverBytes[3] == 0x01);
                sendRemoteControlData(receiverBytes);
            } else if (receiverBytes[2] == 0x05 && receiverBytes[5] == 0x01 && (hotModeIndex == 0 || hotModeIndex == 1)) {
                updateHotState(receiverBytes[3] == 0x01);
                sendRemoteControlData(receiverBytes);
            } else if (receiverBytes[2] == 0x05 && receiverBytes[5] == 0x02 && hotModeIndex == 2) {
                updateHotState(receiverBytes[3] == 0x01);
                sendRemoteControlData(receiverBytes);
            }
        } else if (cmd == 0x10) {
            if (hotModeIndex == 0 || hotModeIndex == 1) {
                if (receiverBytes[2] == 0x01) {
                    updateHotState(true);
                } else if (receiverBytes[2] == 0x00) {
                    updateHotState(false);
                }
            } else if (hotModeIndex == 2) {
                if (receiverBytes[4] == 0x01) {
                    updateHotState(true);
                } else if (receiverBytes[4] == 0x00) {
                    updateHotState(false);
                }
            }
        } else if (cmd == 0x05) {
            if (receiverBytes[4] == 0x00) {
                updateHotState(receiverBytes[2] == 0x01);
            } else if (hotModeIndex == receiverBytes[4]) {
                updateHotState(receiverBytes[2] == 0x01);
            }
        }
    }

    private void updateHotState(boolean isOpen) {
        hotModeBean.setSelectState(isOpen);
        SystemStaticValue.isOpenHot = isOpen;
        refreshSelectState();
    }

    /**
     * Toggles first, then builds the frame from the new state. Version 2.0 frames are 7 bytes with
     * the index in byte 4; for example index 2 turning on gives
     * {0x55,0x05,0x01,0x37,0x02,0x00,0x00}. Other versions send 6 bytes without the index.
     */
    private void sendHotCommand() {
        hotModeBean.setSelectState(!hotModeBean.isSelectState());
        SystemStaticValue.isOpenHot = hotModeBean.isSelectState();
        refreshSelectState();

        boolean isSelect = hotModeBean.isSelectState();
        byte[] sendByte;
        boolean isPlus = productVerEnum == ProductVerEnum.PRODUCT_VER_2_0;
        if (isSelect) {
            if (isPlus) {
                sendByte = new byte[]{0x55, 0x05, 0x01, 0x37, (byte) hotModeIndex, 0x00, 0x00};
            } else {
                sendByte = new byte[]{0x55, 0x05, 0x01, 0x37, 0x00, 0x00};
            }
        } else {
            if (isPlus) {
                sendByte = new byte[]{0x55, 0x05, 0x00, 0x00, (byte) hotModeIndex, 0x00, 0x00};
            } else {
                sendByte = new byte[]{0x55, 0x05, 0x00, 0x00, 0x00, 0x00};
            }
        }
        if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
            B2BGifBean.sendB2BGifBean(isSelect, sendByte);
        }
        // The same bytes go into the BLE send queue and then to the remote peer.
        bleManager.addSendDataArrayList(sendByte);
        sendRemoteControlData(sendByte);
    }

    /**
     * Fetched from the singleton at construction, before any constructor body runs.
     */
    public final BleManager bleManager = BleManager.getInstance();

    @Override
    protected void onAttachedToWindow() {
        EventBus eventBus = EventBus.getDefault();
        // The check keeps repeated attach calls from registering the same view twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        if (SystemStaticValue.isRemoteMode) {
            //进入房间了,获取监听
            remoteManager = RemoteManager.getInstance();
        } else if (SystemStaticValue.isLoginRemoteMode) {
            socketManager = LongDistanceSocketManager.getInstance();
        }

        setOnClickListener(v -> sendHotCommand());
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus eventBus = EventBus.getDefault();
        // Unregistering on detach stops the bus from calling into a view that is off screen.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onDetachedFromWindow();
    }
}
