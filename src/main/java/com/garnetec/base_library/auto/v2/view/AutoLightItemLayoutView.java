/*
 * Shows one light control that can be a plain on/off switch, a colour switch or a brightness
 * switch, chosen by the LightModeType given to setup. A click toggles the selection in
 * lightModeBean, builds a frame starting 0x55, 0xA0, queues it on BLE and relays it to the remote
 * peer; colour and brightness modes may then open a dialog that shares the same bean. A long click
 * only forces the selection on and opens the dialog. Incoming 0xA0 frames from BLE or the remote
 * room set or clear the selection, filtered by lightModeIndex. Bus registration, remote manager
 * lookup and both listeners are set up in onAttachedToWindow.
 */
package com.garnetec.base_library.auto.v2.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.enum_bean.LightModeType;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.light.BrightnessDialog;
import com.garnetec.base_library.auto.modes.light.ColorDialog;
import com.garnetec.base_library.auto.modes.views.gifview.B2BGifBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2ModeBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2ModeType;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.base_library.remote.RemoteData;
import com.garnetec.base_library.remote.manager.RemoteManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoLightItemLayoutView extends RelativeLayout {

    // 常量定義
    private static final int DEFAULT_BRIGHTNESS_VALUE = 6;

    /**
     * The mode type of this bean is replaced in setup; the dialogs receive this same instance.
     */
    protected final AutoV2ModeBean lightModeBean = new AutoV2ModeBean(AutoV2ModeType.AUTO_V_2_MODE_LIGHT);

    /**
     * 0 makes the view accept every 0xA0 frame; any other value is also written into byte 4 of 2.0
     * frames.
     */
    private int lightModeIndex;
    protected ProductVerEnum productVerEnum = ProductVerEnum.PRODUCT_VER_1_0;
    protected LightModeType lightModeType = LightModeType.LIGHT_MODE_NORMAL;

    public AutoLightItemLayoutView(Context context) {
        super(context);
    }

    public AutoLightItemLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLightItemLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setLightModeIndex(int lightModeIndex) {
        this.lightModeIndex = lightModeIndex;
    }

    public AutoV2ModeBean getLightModeBean() {
        return lightModeBean;
    }

    /**
     * Shortcut for a plain switch with index 0.
     */
    public void setup(ProductVerEnum productVerEnum) {
        setup(0, productVerEnum, LightModeType.LIGHT_MODE_NORMAL);
    }

    public void setup(int lightModeIndex, ProductVerEnum productVerEnum, LightModeType lightModeType) {
        this.productVerEnum = productVerEnum;
        this.lightModeType = lightModeType;
        this.lightModeIndex = lightModeIndex;

        // 根據燈光模式類型設置對應的模式類型
        switch (lightModeType) {
            case LIGHT_MODE_COLOR:
                lightModeBean.setModeType(AutoV2ModeType.AUTO_V_2_MODE_DIALOG_COLOR);
                break;
            case LIGHT_MODE_BRIGHTNESS:
                lightModeBean.setModeType(AutoV2ModeType.AUTO_V_2_MODE_DIALOG_BRIGHTNESS);
                break;
            case LIGHT_MODE_NORMAL:
            default:
                lightModeBean.setModeType(AutoV2ModeType.AUTO_V_2_MODE_LIGHT);
                break;
        }

        refreshSelectState();

        // This check uses the version of the connected device, not the productVerEnum passed in.
        // Byte 2 here is 0x00, which neither turns the light on (0x01) nor off (0x02) in the
        // frames this class builds.
        if (bleManager.isBleConnected() && bleManager.currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
            byte[] sendByte = new byte[]{0x55, (byte) 0xA0, 0x00, 0x00, (byte) lightModeIndex, 0x00, 0x00};
            bleManager.addSendDataArrayList(sendByte);
        }
    }

    /**
     * Child views are looked up each time and null-checked, so a layout without light_img or
     * light_txt still updates the container itself.
     */
    public void refreshSelectState() {
        boolean isSelect = lightModeBean.isSelectState();
        setSelected(isSelect);
        ImageView lightImg = findViewById(R.id.light_img);
        TextView lightTxt = findViewById(R.id.light_txt);
        if (lightImg != null) {
            lightImg.setSelected(isSelect);
        }
        if (lightTxt != null) {
            lightTxt.setSelected(isSelect);
        }
    }

    public RemoteManager remoteManager;

    public LongDistanceSocketManager socketManager;

    /**
     * Remote mode wins over login-remote mode; both managers stay null until the view is attached,
     * so nothing is relayed before that.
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
        // Remote frames are unwrapped and parsed like local ones.
        busMessageEventBus(messageEvent.getBytes());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] receiverBytes) {
        // Only bytes up to index 4 are read, but frames shorter than 6 bytes are still rejected.
        if ((receiverBytes == null) || (receiverBytes.length < 6)) {
            return;
        }
        if ((receiverBytes[0] & 0xFF) != 0x55) {
            return;
        }
        int cmd = (receiverBytes[1] & 0xFF);
        if (cmd == 0xA0) {
            // With a non-zero index, byte 4 must match it: {0x55,0xA0,0x01,0x00,0x03,0x00} selects
            // a view with index 3 and leaves index 2 alone. Byte 2 of 0x01 selects, 0x02 clears,
            // anything else is ignored. Incoming frames are not relayed.
            if (lightModeIndex != 0) {
                if (receiverBytes[2] == 0x01 && receiverBytes[4] == lightModeIndex) {
                    lightModeBean.setSelectState(true);
                    refreshSelectState();
                } else if (receiverBytes[2] == 0x02 && receiverBytes[4] == lightModeIndex) {
                    lightModeBean.setSelectState(false);
                    refreshSelectState();
                }
            } else {
                // Index 0 takes every frame, whatever byte 4 holds.
                if (receiverBytes[2] == 0x01) {
                    lightModeBean.setSelectState(true);
                    refreshSelectState();
                } else if (receiverBytes[2] == 0x02) {
                    lightModeBean.setSelectState(false);
                    refreshSelectState();
                }
            }
        }
    }

    protected void sendLightCommand(boolean isSelect) {
        byte[] sendByte;
        boolean isPlus = productVerEnum == ProductVerEnum.PRODUCT_VER_2_0;
        // 0x01 turns on and 0x02 turns off; version 2.0 frames are 7 bytes with the index in byte
        // 4, others are 6 bytes.
        int onVar = isSelect ? 0x01 : 0x02;
        if (isPlus) {
            sendByte = new byte[]{0x55, (byte) 0xA0, (byte) onVar, 0x00, (byte) lightModeIndex, 0x00, 0x00};
        } else {
            sendByte = new byte[]{0x55, (byte) 0xA0, (byte) onVar, 0x00, 0x00, 0x00};
        }
        if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
            B2BGifBean.sendB2BGifBean(isSelect, sendByte);
        }
        bleManager.addSendDataArrayList(sendByte);
        sendRemoteControlData(sendByte);
    }

    /**
     * The selection is flipped and redrawn before anything is sent, so isSelect is the new state.
     */
    protected void onLightClick() {
        lightModeBean.setSelectState(!lightModeBean.isSelectState());
        refreshSelectState();
        boolean isSelect = lightModeBean.isSelectState();
        switch (lightModeType) {
            case LIGHT_MODE_COLOR:
                sendLightCommand(isSelect);
                if (isSelect) {
                    // The dialog opens only when turning on, and not when the "isLongClick"
                    // preference is true.
                    SharedPreferences sharedPreferences = getContext().getSharedPreferences("color_setting", Context.MODE_PRIVATE);
                    boolean isLongClick = sharedPreferences.getBoolean("isLongClick", false);
                    if (!isLongClick) {
                        showColorDialog();
                    }
                }
                break;
            case LIGHT_MODE_BRIGHTNESS:
                // Brightness frames are built here rather than by sendLightCommand: on 2.0 byte 3
                // carries the saved brightness and byte 4 stays 0 instead of the index; on other
                // versions byte 3 is 0. The cast keeps only the low 8 bits of the stored value.
                boolean isPlus = productVerEnum == ProductVerEnum.PRODUCT_VER_2_0;
                byte[] sendByte;
                if (isSelect) {
                    int brightnessValue = isPlus ? getSavedBrightnessValue() : 0;
                    if (isPlus) {
                        sendByte = new byte[]{0x55, (byte) 0xA0, 0x01, (byte) brightnessValue, 0x00, 0x00, 0x00};
                    } else {
                        sendByte = new byte[]{0x55, (byte) 0xA0, 0x01, 0x00, 0x00, 0x00};
                    }
                    if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                        B2BGifBean.sendB2BGifBean(true, sendByte);
                    }
                } else {
                    if (isPlus) {
                        sendByte = new byte[]{0x55, (byte) 0xA0, 0x02, 0x00, 0x00, 0x00, 0x00};
                    } else {
                        sendByte = new byte[]{0x55, (byte) 0xA0, 0x02, 0x00, 0x00, 0x00};
                    }
                    if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                        B2BGifBean.sendB2BGifBean(false, sendByte);
                    }
                }
                // Sent before the dialog opens, so the light is already on when the dialog shows.
                bleManager.addSendDataArrayList(sendByte);
                sendRemoteControlData(sendByte);
                if (isSelect) {
                    SharedPreferences sharedPreferences = getContext().getSharedPreferences("color_setting", Context.MODE_PRIVATE);
                    // Uses its own preference key, separate from the colour case.
                    boolean isLongClick = sharedPreferences.getBoolean("isLongClickBrightness", false);
                    if (!isLongClick) {
                        showBrightnessDialog();
                    }
                }
                break;
            case LIGHT_MODE_NORMAL:
            default:
                sendLightCommand(isSelect);
                break;
        }
    }

    /**
     * Forces the selection on without sending any frame; the plain type does nothing. The listener
     * returns true, so no click follows the long press.
     */
    protected void onLightLongClick() {
        switch (lightModeType) {
            case LIGHT_MODE_COLOR:
                lightModeBean.setSelectState(true);
                refreshSelectState();
                showColorDialog();
                break;
            case LIGHT_MODE_BRIGHTNESS:
                lightModeBean.setSelectState(true);
                refreshSelectState();
                showBrightnessDialog();
                break;
            case LIGHT_MODE_NORMAL:
            default:
                break;
        }
    }

    /**
     * The popup is destroyed on dismiss, so a new one is built each time.
     */
    private void showColorDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext())
                .hasNavigationBar(false).isDestroyOnDismiss(true);
        ColorDialog colorDialog = new ColorDialog(getContext(), lightModeBean);
        builder.asCustom(colorDialog).show();
    }

    private void showBrightnessDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext())
                .hasNavigationBar(false).isDestroyOnDismiss(true);
        BrightnessDialog brightnessDialog = new BrightnessDialog(getContext(), lightModeBean);
        builder.asCustom(brightnessDialog).show();
    }

    /**
     * A stored 0 and a missing value both give 6; a stored 3 gives 3.
     */
    private int getSavedBrightnessValue() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("color_setting", Context.MODE_PRIVATE);
        int value = sharedPreferences.getInt("Brightness_Value", DEFAULT_BRIGHTNESS_VALUE);
        return value != 0 ? value : DEFAULT_BRIGHTNESS_VALUE;
    }

    /**
     * Initialised at construction, so setup can use it as soon as the view exists.
     */
    public final BleManager bleManager = BleManager.getInstance();

    @Override
    protected void onAttachedToWindow() {
        EventBus eventBus = EventBus.getDefault();
        // Guards against double registration when the view is attached again.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        if (SystemStaticValue.isRemoteMode) {
            //进入房间了,获取监听
            remoteManager = RemoteManager.getInstance();
        } else if (SystemStaticValue.isLoginRemoteMode) {
            socketManager = LongDistanceSocketManager.getInstance();
        }

        // Listeners are installed here, so clicks do nothing before the view is attached.
        setOnClickListener(v -> onLightClick());
        setOnLongClickListener(v -> {
            onLightLongClick();
            return true;
        });
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus eventBus = EventBus.getDefault();
        // Unregistering keeps the bus from delivering frames to a detached view.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onDetachedFromWindow();
    }
}
