package com.garnetec.base_library.auto.modes.tl278b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnetec.base_ble_library.busmsg.BleStateEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_library.auto.modes.base.BaseVibrateModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Vibration panel with ten mode entries, plus a normal-mode entry and a hot-mode entry outside
 * custom mode. Outside custom mode it shows the battery from three sources: setBattery, byte 3 of
 * 0x55 0x11 status frames, and bleManager.getBattery() on battery-change events. A BLE connect
 * event queues a command after one second. Remote data goes to the base handler first. After that,
 * 0x05 frames whose byte 4 is 0x01 set the hot flag on the last entry.
 */
public class TL278BVibrateView extends BaseVibrateModeView {
    public TL278BVibrateView(Context context, boolean isCustomMode) {
        super(context, isCustomMode);
    }


    public void setBattery(int battery) {
        if (!isCustomMode) {
            binding.slBatteryLayout.setVisibility(VISIBLE);
            binding.slBatteryImg.setImageLevel(battery);
            binding.slBatteryTxt.setText(battery + "%");
        }
    }

    /**
     * Overrides the base byte[] subscriber. It reads byte 3, the vibration battery, where the
     * suction panel reads byte 5.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] bytes) {
        if (bytes.length != 6 || (bytes[0] & 0xFF) != 0x55 || (bytes[1] & 0xFF) != 0x11) {
            return;
        }
        int battery = bytes[3] & 0xFF;
        if (!isCustomMode) {
            binding.slBatteryLayout.setVisibility(VISIBLE);
            binding.slBatteryImg.setImageLevel(battery);
            binding.slBatteryTxt.setText(battery + "%");
        }
    }

    @Override
    public void setRemoteData(byte[] customData) {
        super.setRemoteData(customData);
        // The length check guards the indexing. Byte 4 equal to 0x01 targets the vibration hot
        // mode, where the suction panel uses 0x02.
        if (customData.length >= 6 && (customData[1] == 0x05) && (customData[4] == 0x01)) {
            modeBeans.get(modeBeans.size() - 1).setOpenHot(customData[2] == 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean msg) {
        if (msg.getMsgBus() == BleStateEnum.BleEvent_BatteryChange) {
            if (!isCustomMode) {
                binding.slBatteryLayout.setVisibility(VISIBLE);
                binding.slBatteryImg.setImageLevel(bleManager.getBattery());
                binding.slBatteryTxt.setText(bleManager.getBattery() + "%");
            }
        } else if (msg.getMsgBus() == BleStateEnum.BleEvent_Connected) {
            //延迟1秒发送指令
            new Handler(Looper.getMainLooper()).postDelayed(() -> bleManager.addSendDataArrayList(new byte[]{}), 1000);

        }
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        // Asks for the same 10 entries that getBaseModeBeanSize reports; the extra entries are
        // appended after them, with the hot-mode entry last for setRemoteData.
        ArrayList<ModeBean> modeBeans = ModeBean.getVibrationModeBeans(getContext(), 10);
        if (!isCustomMode) {
            ModeBean normalModeBean = new ModeBean();
            normalModeBean.setNormalMode(true);
            modeBeans.add(normalModeBean);
            ModeBean hotModeBean = new ModeBean();
            hotModeBean.setHotMode(true);
            modeBeans.add(hotModeBean);
        }
        return modeBeans;
    }

    @Override
    public int getBaseModeBeanSize() {
        return 10;
    }

    @Override
    public boolean isSendLightCheck() {
        return false;
    }

    @Override
    public void onHotModeSelect(boolean openHot) {
        byte[] cmdBytes;
        if (openHot) {
            cmdBytes = new byte[]{};
        } else {
            cmdBytes = new byte[]{};
        }

        bleManager.addSendDataArrayList(cmdBytes);
        sendRemoteControlData(cmdBytes);
    }
}
