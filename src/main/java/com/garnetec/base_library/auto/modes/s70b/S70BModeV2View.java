/*
 * Shows a grid of seven vibration modes with a speed slider and keeps a seven-byte mode frame in
 * step between the grid, the Bluetooth device and a remote room. Picking a mode with
 * selectModeIndex builds the frame from the chosen index and the slider, sends it to the device,
 * forwards it to the room in remote mode, then shows the mode's gif and redraws the grid.
 * setRemoteData parses the same frame back into the UI without resending it. A bus handler listens
 * for light-status frames and adds one light entry to the grid.
 */
package com.garnetec.base_library.auto.modes.s70b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.bean.ShowGifBean;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class S70BModeV2View extends BaseGridModeView {
    /**
     * Filled by getModeBeans; selectModeIndex and the bus handler read and grow it, so
     * getModeBeans must run before either is called.
     */
    private ArrayList<ModeBean> modeBeans;
    /**
     * Created on the first light-status frame and appended to modeBeans once, then reused, so
     * repeated frames never add a second light entry.
     */
    private ModeBean lightModeBean;

    public S70BModeV2View(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        modeBeans = ModeBean.getShenModeBeans(getContext(),7);
        return modeBeans;
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.ssms);
    }

    @Override
    public void setRemoteData(byte[] data) {
        // Only 7-byte frames with header 0x55 (85) and command 0x08 are applied: byte 4 is the
        // mode index and byte 5 the speed, so {0x55,0x08,0,0,3,4,0} selects mode 3 at speed 4 with
        // send false, which avoids echoing it back.
        if (data.length == 7){
            if ((data[0] & 0xff) == 85 && data[1] == 0x08) {
                //选择模式，更新UI
                selectModeIndex(data[4], false);
                //设置速度，更新UI
                if (data[4] !=0) {
                    // Skipped when the mode is 0 (off), so the slider keeps its last value.
                    binding.seekBar.setProgress(data[5], true);
                }
            }
        }
    }

    @Override
    public void selectModeIndex(int selectIndex, boolean send) {
        this.selectIndex = selectIndex;
        // Index 0 means off; any other index n maps to modeBeans entry n-1 for its gif.
        if (selectIndex==0){
            //关闭
            binding.playBtn.setSelected(false);
            if (send) {
                byte[] data = {};
                bleManager.sendDataToBle(data);
                if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data),true);
                }
            }
            //发送gif
            ShowGifBean.sendHiddenVibrateGif(send);
        }else {
            //开始
            binding.playBtn.setSelected(true);
            if (send) {
                // Same layout that setRemoteData parses: mode 2 with the slider at 3 gives
                // {0x55,0x08,0,0,2,3,0}.
                byte[] data = {(byte) 0x55, 0x08,0x00, 0x00, (byte) (selectIndex), (byte) (binding.seekBar.getProgress()),0x00};
                bleManager.sendDataToBle(data);
                if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data),true);
                }
            }

            //发送gif
            if (selectIndex-1 < modeBeans.size()) {
                ShowGifBean.sendVibrateGif(modeBeans.get(selectIndex - 1).getGifImg(), send);
            }
        }
        // Redraws the grid so the entry for the new index shows as selected.
        adapter.notifyDataSetChanged(this.selectIndex);
    }

    @Override
    public void onSeekBarValueChange(int value) {
        // Re-sends only while a mode is running; moving the slider while stopped just sets the
        // speed used by the next start.
        if (binding.playBtn.isSelected()){
            byte[] data = {(byte) 0x55, 0x08,0x00, 0x00, (byte) (selectIndex), (byte) (binding.seekBar.getProgress()),0x00};
            bleManager.sendDataToBle(data);
            if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data),true);
            }

            //发送gif
            ShowGifBean.sendOnlyDataGif();
        }
    }

    @Override
    public boolean isShowStrongSlider() {
        return true;
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        // Speed range 0 to 5, starting at 3; the value is later cast into byte 5 of the mode
        // frame.
        binding.seekBar.setMax(5);
        binding.seekBar.setProgress(3);

        //关闭所有的马达
        bleManager.sendDataToBle(new byte[]{});

        // Repeats the same frame 120 ms later on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            //关闭所有的马达
            bleManager.sendDataToBle(new byte[]{});
        },120);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] msgBt) {
        // Light-status frames are 7 bytes starting 0x55 0xA0; byte 2 of 0x01 turns the light entry
        // on, 0x02 turns it off, and any other value changes nothing.
        if (msgBt.length == 7 && (msgBt[0] & 0xFF) == 0x55 && (msgBt[1] & 0xFF) == 0xA0) {
            if (msgBt[2] == 0x01) {
                //灯状态
                if (lightModeBean == null) {
                    lightModeBean = new ModeBean(true);
                    modeBeans.add(lightModeBean);
                }
                lightModeBean.setOpenLight(true);
                adapter.notifyDataSetChanged();
            }else if (msgBt[2]==0x02){
                if (lightModeBean == null) {
                    lightModeBean = new ModeBean(true);
                    modeBeans.add(lightModeBean);
                }
                lightModeBean.setOpenLight(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
