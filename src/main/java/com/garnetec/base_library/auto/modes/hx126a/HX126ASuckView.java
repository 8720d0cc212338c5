/*
 * Drives a three-column suction grid with a 1 to 3 strength slider, keeping the device, this
 * screen and a remote room in step. Input arrives three ways. User taps and slider moves build a
 * seven-byte frame for bleManager and the room. Device reports arrive on EventBus with 0xfe in
 * byte 1; they update the screen and are relayed to the room. Room frames come through
 * setRemoteData and only update the screen. In remote mode the last device report is kept, so a
 * phone joining the room is sent it after a short delay.
 */
package com.garnetec.base_library.auto.modes.hx126a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.samneo2.bean.SamNeo2EventBus;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;
import com.garnetec.base_app_library.tools.system.ByteToString;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 吸吮模式
 */
public class HX126ASuckView extends BaseGridModeView {
    /**
     * Last device report seen while remote mode was on. It is null until then and is replayed when
     * someone joins the room.
     */
    private byte[] cacheSendByte;

    public HX126ASuckView(Context context) {
        super(context);
    }

    @Override
    public void onSeekBarValueChange(int value) {
        // Sends only while a mode is playing. Byte 4 is the current index and byte 5 the slider
        // progress. For example, index 2 at strength 3 gives {0x55, 0x09, 0, 0, 2, 3, 0}.
        if (binding.playBtn.isSelected()) {
            byte[] bytes = new byte[]{0x55, 0x09, 0x00, 0x00, (byte) this.selectIndex, (byte) binding.seekBar.getProgress(), 0x00};
            bleManager.addSendDataArrayList(bytes);
            sendRemoteControlData(bytes);
        }
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getSuckGifModeBeans(getContext(), 5);
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        // isCustomStrongSlider always returns true here, so the slider range and starting value
        // are set every time the views are initialised.
        if (isCustomStrongSlider()) {
            initStrongSliderValue();
        }
    }

    /**
     * 强度范围 1~3，初始化为中档
     */
    public void initStrongSliderValue() {
        // Progress 2 is the middle of 1 to 3. selectModeIndex reads this value for byte 5, so a
        // mode chosen before any slider move is sent at strength 2.
        binding.seekBar.setMax(3);
        binding.seekBar.setMin(1);
        binding.seekBar.setProgress(2);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.sxms);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus busEvent) {
        if (busEvent.getEvent() == SocketEvent.SocketEvent_RoomNumJoin && SystemStaticValue.isRemoteMode) {
            // 有人加入房间
            if (cacheSendByte != null) {
                // After 500 ms on the main looper, the cached report is turned into a string by
                // ByteToString.getRemoteStr and sent through RemoteManager, not through
                // sendRemoteControlData.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(cacheSendByte), true);
                }, 500);
            }
        }
    }

    // 监听本地的ble发送数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] cacheSendByte) {
        if (cacheSendByte.length >= 6) {
            // A device report starts with 0x55 then 0xfe. Byte 2 must be 0x09 for this view, byte
            // 3 holds the mode index and byte 4 the strength.
            if ((cacheSendByte[0] & 0xff) == 0x55 && (cacheSendByte[1] & 0xff) == 0xfe) {
                // 本地的设备操作了 自动切换自己的和房间里的手机
                if (cacheSendByte[2] != 0x09) {
                    return;
                }
                byte modeDataIndex = cacheSendByte[3];
                byte progress = cacheSendByte[4];
                // selectModeIndex runs with isSendBle false and only when the index differs, so
                // the device is not sent its own state back. The slider is likewise only set when
                // it differs.
                if (selectIndex != modeDataIndex) selectModeIndex(modeDataIndex, false);
                if (binding.seekBar.getProgress() != progress) {
                    binding.seekBar.setProgress(progress);
                }
                if (SystemStaticValue.isRemoteMode) {
                    this.cacheSendByte = cacheSendByte;
                }
                // The report is relayed to the room whether or not remote mode is on; only the
                // caching above depends on it.
                sendRemoteControlData(cacheSendByte);
            }
        }
    }

    @Override
    public void setRemoteData(byte[] cacheSendByte) {
        if (cacheSendByte.length >= 6) {
            // A room frame uses the layout selectModeIndex sends: byte 4 is the index and byte 5
            // the strength. Strength is applied only for a non-zero index, because a stop frame
            // carries 0 there.
            if ((cacheSendByte[0] & 0xff) == 0x55 && cacheSendByte[1] == 0x09) {
                if (cacheSendByte[1] == 0x09) {
                    // 吸吮
                    selectModeIndex(cacheSendByte[4], false);
                    if (cacheSendByte[4] != 0) {
                        binding.seekBar.setProgress(cacheSendByte[5]);
                    }
                }
            } else if ((cacheSendByte[1] & 0xff) == 0xfe) {
                // 本地的设备操作了 自动切换自己的和房间里的手机
                if (cacheSendByte[2] != 0x09) {
                    return;
                }
                byte modeDataIndex = cacheSendByte[3];
                byte progress = cacheSendByte[4];
                if (selectIndex != modeDataIndex) selectModeIndex(modeDataIndex, false);
                if (binding.seekBar.getProgress() != progress) {
                    binding.seekBar.setProgress(progress);
                }
            }
        }
    }


    @Override
    public void selectModeIndex(int selectIndex, boolean isSendBle) {
        this.selectIndex = selectIndex;
        // 判断是否停止
        if (selectIndex == 0) {
            binding.playBtn.setSelected(false);
            // 发送停止数据
            if (isSendBle) {
                byte[] bytes = new byte[]{0x55, 0x09, 0x00, 0x00, 0x00, 0x00, 0x00};
                bleManager.addSendDataArrayList(bytes);
                sendRemoteControlData(bytes);
            }
            // 发送GIF改变指定
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN, "", isSendBle);
        } else {
            binding.playBtn.setSelected(true);
            // 发送模式数据
            if (isSendBle) {
                // The strength byte is read from the slider when this runs, so it reflects
                // whatever progress the slider holds at that moment.
                byte[] bytes = new byte[]{0x55, 0x09, 0x00, 0x00, (byte) this.selectIndex, (byte) binding.seekBar.getProgress(), 0x00};
                bleManager.addSendDataArrayList(bytes);
                sendRemoteControlData(bytes);
            }
            // 通知模式已选择
            EventBus.getDefault().post(new SamNeo2EventBus(SamNeo2EventBus.SamNeo2Event.ModeSelectEvent));

            // 发送GIF改变指定
            int position = selectIndex - 1;
            if (position < modeBeans.size()) {
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(position).getGifImg(), isSendBle);
            }
        }
        adapter.notifyDataSetChanged(selectIndex);
    }

    @Override
    public int getGridNumColumns() {
        return 3;
    }

    /**
     * 是否自定义设置强度进度条初始值
     *
     * @return true：强度进度条第一次显示时调用 initStrongSliderValue 初始化
     */
    public boolean isCustomStrongSlider() {
        return true;
    }

    @Override
    public boolean isShowStrongSlider() {
        return true;
    }
}
