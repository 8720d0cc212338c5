/*
 * A vibration-mode panel built on BaseGridRandomView that keeps the mode grid and strength seek
 * bar in step with device frames, room peers and gif events. User actions go through
 * selectModeIndex and onSeekBarValueChange, which send mode data through bleManager and forward
 * the returned bytes to the room. Device frames arrive as byte[] EventBus events and room frames
 * through setRemoteData. Both parse frames whose first byte is 0x55 by their second byte, then
 * update the selection, the strength and a light entry added on demand, calling selectModeIndex
 * with isAdaper false so it sends nothing itself. The last light frame and mode frame from the
 * device are cached and replayed when someone joins the room; custom mode uses customBinding and
 * ignores device frames.
 */
package com.garnetec.base_library.auto.modes.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_library.auto.modes.views.gifview.B2BGifBean;
import com.garnetec.base_library.custom.fragment.event.CustomV2Event;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 震动模式基类
 */
public class BaseVibrateModeView extends BaseGridRandomView {
    /**
     * Defaults to the non-custom layout, which uses binding rather than customBinding.
     */
    public BaseVibrateModeView(Context context) {
        this(context, false);
    }

    public BaseVibrateModeView(Context context, boolean isCustomMode) {
        super(context, isCustomMode);
    }

    /**
     * 缓存发送的数据 有用户加入房间时重新发送
     */
    public byte[] cacheSendByte;
    /**
     * cacheSendByte holds the last 0xA0 device frame and cacheSendByte2 the last 0xFE/0x03 device
     * frame; only the byte[] handler sets them, and it keeps the event's array reference.
     */
    public byte[] cacheSendByte2;

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.zhenms);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {

        return ModeBean.getVibrationModeBeans(getContext(), 11);
    }

    /**
     * Because BaseModeView calls onInitViews on every attach, the initial frame below is queued
     * again each time the panel is attached.
     */
    @Override
    public void onInitViews() {
        super.onInitViews();

        //首次进来要发送常规数据
        if (!isCustomMode) {
            if (isSendLightCheck() && bleManager.isBleConnected()) {
                byte[] sendDataByte;
                // Version 2.0 products get a seven-byte frame and the others a six-byte frame,
                // which matches the 6-or-7 length filter in the device handler.
                if (bleManager.currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
                    sendDataByte = new byte[]{0x55, (byte) 0xA0, (byte) 0x00, 0x00, 0x00, 0x00, 0x00};
                } else {
                    sendDataByte = new byte[]{0x55, (byte) 0xA0, (byte) 0xFF, 0x00, 0x00, 0x00};
                }
                bleManager.addSendDataArrayList(sendDataByte);
            }
        }
    }

    /**
     * 是否在初始化时发送灯光数据
     */
    public boolean isSendLightCheck() {
        // Subclasses return false to skip the initial frame queued in onInitViews.
        return true;
    }

    /**
     * Replays only on room-join events in room mode; the 500 ms and 700 ms delays queue the light
     * frame before the mode frame, while onRemoteHasJoin runs at once, before either replay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus busBean) {
        if (SocketEvent.SocketEvent_RoomNumJoin == busBean.getEvent()) {
            if (SystemStaticValue.isRemoteMode) {
                if (cacheSendByte != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        sendRemoteControlData(cacheSendByte);
                    }, 500);
                }
                if (cacheSendByte2 != null) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        sendRemoteControlData(cacheSendByte2);
                    }, 700);
                }
                onRemoteHasJoin();
            }
        }
    }

    /**
     * 远程控制并且有用户加进来了
     */
    public void onRemoteHasJoin() {

    }

    /**
     * EventBus dispatches by event type, so this byte[] overload sits alongside the RemoteData and
     * SocketEventBus handlers. Frames are ignored in custom mode, unless they are 6 or 7 bytes
     * long, or when the first byte is not 0x55.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] bytes) {
        if (isCustomMode) {
            return;
        }
        if (bytes.length != 6 && bytes.length != 7) {
            return;
        }
        if ((0xFF & bytes[0]) != 0x55) {
            return;
        }
        // Masking with 0xFF reads the byte as unsigned, so 0xA0 compares as 160 and not as a
        // negative value.
        int commend = 0xFF & bytes[1];
        if (commend == 0xA0) {
            cacheSendByte = bytes;
            sendRemoteControlData(cacheSendByte);
            // A third byte of 1 turns the light entry on and 2 turns it off; any other value is
            // only cached and forwarded.
            if (bytes[2] == 0x01) {
                if (lightModeBean == null) {
                    lightModeBean = new ModeBean(true);
                    // The brightness flag is set only when the entry is first created, and only
                    // while that product type is connected.
                    if (SystemStaticValue.isSvakomMode && bleManager.isBleConnected()) {
                        if (bleManager.currConnectBean.getSvakomProductType() == SVAKOMProductType.S94P) {
                            lightModeBean.setBrightnessLight(true);
                        }
                    }
                    modeBeans.add(lightModeBean);
                }
                lightModeBean.setOpenLight(true);
                adapter.notifyDataSetChanged();
                return;
            }
            if (bytes[2] == 0x02) {
                if (lightModeBean == null) {
                    lightModeBean = new ModeBean(true);
                    if (SystemStaticValue.isSvakomMode && bleManager.isBleConnected()) {
                        if (bleManager.currConnectBean.getSvakomProductType() == SVAKOMProductType.S94P) {
                            lightModeBean.setBrightnessLight(true);
                        }
                    }
                    modeBeans.add(lightModeBean);
                }
                lightModeBean.setOpenLight(false);
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        //获取吸力 亮度文字 冷热开关的命令
        if (commend == 0xFE) {
            // Subcommand 3 carries the mode index in byte 3 and the strength in byte 4; each is
            // applied only when it differs from the current state.
            if (bytes[2] == 0x03) {
                byte selectIndex = bytes[3];
                byte strong = bytes[4];
                if (this.selectIndex != selectIndex) {
                    selectModeIndex(selectIndex, false);
                }
                if (binding.seekBar.getProgress() != strong) {
                    binding.seekBar.setProgress(strong);
                }
                cacheSendByte2 = bytes;
                sendRemoteControlData(bytes);
                return;
            }
            // Subcommand 5 reports the hot button state: byte 3 equal to 1 means on, and any other
            // value means off.
            if (bytes[2] == 0x05) {
                onKeystrokeFeedbackHot(bytes[3] == 1);
                sendRemoteControlData(bytes);
                return;
            }
            return;
        }
        // Frames with other commands go to this hook, after the custom-mode, length and header
        // filters.
        onReceiveBleData(bytes);
    }

    public void onReceiveBleData(byte[] bytes) {

    }

    /**
     * Room frames need at least 6 bytes and a 0x55 header. Unlike the device path, nothing here is
     * cached or forwarded, so a frame received from the room is not sent back to it.
     */
    @Override
    public void setRemoteData(byte[] bytes) {
        if (bytes.length < 6) {
            return;
        }
        if ((0xFF & bytes[0]) != 0x55) {
            return;
        }
        //远程控制模式的  手机控制 只是模式的选择
        int commend = 0xFF & bytes[1];
        // Command 0x03 carries the selection in byte 4 and the strength in byte 5.
        if (commend == 0x03) {
            selectModeIndex(bytes[4], false);
            if (bytes[4] != 0) {//0号是关闭通道
                //设置进度条 不要刷新到蓝牙 只是用于显示使用
                binding.seekBar.setProgress(bytes[5], true);
            }
            return;
        }
        if (commend == 0xfe) {
            if (bytes[2] == 0x03) {
                byte selectIndex = bytes[3];
                byte strong = bytes[4];
                if (this.selectIndex != selectIndex) {
                    selectModeIndex(selectIndex, false);
                }
                if (binding.seekBar.getProgress() != strong) {
                    binding.seekBar.setProgress(strong);
                }
                return;
            }
            if (bytes[2] == 0x05) {
                onKeystrokeFeedbackHot(bytes[3] == 1);
                return;
            }
            return;
        }
        // The light entry is created without the brightness check used on the device path.
        if (commend == 0xA0) {
            if (bytes[2] == 0x01) {
                if (lightModeBean == null) {
                    lightModeBean = new ModeBean(true);
                    modeBeans.add(lightModeBean);
                }
                lightModeBean.setOpenLight(true);
                adapter.notifyDataSetChanged();
                return;
            }
            if (bytes[2] == 0x02) {
                if (lightModeBean == null) {
                    lightModeBean = new ModeBean(true);
                    modeBeans.add(lightModeBean);
                }
                lightModeBean.setOpenLight(false);
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        //接收远程的数据
        onReceiveRemoteData(bytes);

    }

    public void onReceiveRemoteData(byte[] bytes) {

    }

    /**
     * Empty hook called from both frame paths for subcommand 5.
     */
    public void onKeystrokeFeedbackHot(boolean isOpen) {
        //冷热按钮按下反馈  true:开  false:关

    }

    //亮度灯光管理
    public ModeBean lightModeBean;

    /**
     * 是否显示强度滑块 重写该方法体 可以控制显示与隐藏
     */
    @Override
    public boolean isShowStrongSlider() {
        return true;
    }

    /**
     * In custom mode data is sent only while a mode is selected (selectIndex above 0) and is not
     * forwarded to the room. Otherwise data is sent only while the play button is selected. Both
     * paths read the seek bar, not the progress argument.
     */
    @Override
    public void onSeekBarValueChange(int progress) {
        if (isCustomMode) {
            if (selectIndex > 0) {
                bleManager.sendModeData(selectIndex, customBinding.seekBar.getProgress());
            }
            return;
        }
        if (binding.playBtn.isSelected()) {
            byte[] bytes = bleManager.sendModeData(selectIndex, binding.seekBar.getProgress());
            sendRemoteControlData(bytes);
            // The gif frame is posted only when one of these static mode flags is set.
            if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                B2BGifBean.sendB2BGifBean(true, bytes);
            }
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
        }
    }

    /**
     * isAdaper true means a user choice, which sends data; false only updates the display. Index 0
     * stops the random mode and, for a user choice, sends the stop frame.
     */
    @Override
    public void selectModeIndex(int index, boolean isAdaper) {
        selectIndex = index;
        if (index == 0) {
            //关闭模式
            stopRandomMode();
            if (!isCustomMode) {
                //做个容错处理 playBtn 有可能为null
                if (binding.playBtn != null) {
                    binding.playBtn.setSelected(false);
                }
            }
            if (isAdaper) {
                byte[] bytes = bleManager.sendStopModeData();
                sendRemoteControlData(bytes);
                if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                    B2BGifBean.sendB2BGifBean(false, bytes);
                }
                if (isCustomMode) {
                    // Custom mode also tells other listeners over EventBus that the vibrate mode
                    // was cancelled, carrying the stop bytes.
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, bytes);
                    EventBus.getDefault().post(customV2Event);
                }
            }
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN, "", isAdaper);
        } else {
            //发送当前的档位
            if (!isCustomMode) {
                //做个容错处理 playBtn 有可能为null
                if (binding.playBtn != null) {
                    binding.playBtn.setSelected(true);
                }
            }
            if (isAdaper) {
                if (isCustomMode) {
                    byte[] data = bleManager.sendModeData(selectIndex, customBinding.seekBar.getProgress());
                    sendRemoteControlData(data);
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, data);
                    EventBus.getDefault().post(customV2Event);
                } else {
                    byte[] bytes = bleManager.sendModeData(selectIndex, binding.seekBar.getProgress());
                    sendRemoteControlData(bytes);
                    if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                        B2BGifBean.sendB2BGifBean(true, bytes);
                    }
                }
            }
            // Grid entries start at 1 because 0 means off, so selectIndex 3 reads modeBeans[2]; an
            // index past the list end skips the gif event.
            if (selectIndex - 1 < modeBeans.size()) {
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(selectIndex - 1).getGifImg(), isAdaper);
            }
        }
        // Passes the selection to the adapter's own notifyDataSetChanged(int) overload so it can
        // redraw the selected item.
        adapter.notifyDataSetChanged(selectIndex);
    }
}
