/*
 * Shows a three-column grid of five stretch modes with a speed slider and mirrors the mode frame
 * between the grid, the Bluetooth device and a remote room. User choices go through
 * selectModeIndex, which sends a seven-byte 0x55 0x08 frame carrying the mode index and slider
 * value. Status frames from the device (0x55 0xFE 0x08) arrive on the event bus, correct the UI
 * without resending, and are forwarded raw to the room. setRemoteData accepts both frame kinds
 * from the room.
 */
package com.garnetec.base_library.auto.modes.sa297a;

import android.content.Context;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.bean.ShowGifBean;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//延伸模式
public class SA297AStretchView extends BaseGridModeView {
    public SA297AStretchView(Context context) {
        super(context);
    }

    @Override
    public void onSeekBarValueChange(int progress) {
        // Re-sends the current mode with the new speed only while running; when stopped the slider
        // value waits for the next start.
        if (binding.playBtn.isSelected()){
            byte[] data = {(byte) 0x55, 0x08,0x00, 0x00, (byte) (selectIndex), (byte) (binding.seekBar.getProgress()),0x00};
            bleManager.sendDataToBle(data);
            if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data),true);
            }
        }
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        // Five entries; selectModeIndex reads the inherited modeBeans list for the gif of the
        // chosen mode.
        return ModeBean.getShenModeBeans(getContext(),5);
    }

    @Override
    public boolean isShowStrongSlider() {
        return true;
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        // Speed range 0 to 5, starting at 3, matching the speed byte of the frame.
        binding.seekBar.setMax(5);
        binding.seekBar.setProgress(3);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.ssms);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] msgBt) {
        // Status layout is 0x55, 0xFE, 0x08, mode, speed: {0x55,0xFE,0x08,2,4,0} selects mode 2
        // and moves the slider to 4.
        if (msgBt.length >= 6) {
            if ((msgBt[0] & 0xFF) == 0x55 && (msgBt[1] & 0xFF) == 0xfe && msgBt[2] == 0x08) {

                //矫正UI
                if (selectIndex != msgBt[3]) {
                    // Called only when the index differs and with send false, so a state the
                    // device reported is not sent back to it.
                    selectModeIndex(msgBt[3], false);
                }
                if (binding.seekBar.getProgress() != msgBt[4]) {
                    binding.seekBar.setProgress(msgBt[4]);
                }

                //房间同步数据
                if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                    // Passes the raw status frame on so room peers can correct their UI the same
                    // way.
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(msgBt),true);
                }
            }
        }
    }

    @Override
    public void setRemoteData(byte[] data) {
        // Accepts two 7-byte kinds: a command frame with 0x08 at byte 1 (mode at byte 4, speed at
        // byte 5) and a status frame with 0xFE at byte 1 and 0x08 at byte 2 (mode at byte 3, speed
        // at byte 4).
        if (data.length == 7){
            if ((data[0] & 0xff) == 85) {
                if (data[1]== 0x08) {
                    //选择模式，更新UI
                    selectModeIndex(data[4], false);
                    //设置速度，更新UI
                    if (data[4] != 0 ) {
                        // Speed is applied only when the mode is not 0 (off).
                        binding.seekBar.setProgress(data[5]);
                    }
                }else if ((data[1] & 0xff) == 254 && data[2] == 0x08){

                    //矫正UI
                    if (selectIndex != data[3]) {
                        // Same correction as the bus handler, but the frame is not forwarded
                        // again, so it does not loop back into the room.
                        selectModeIndex(data[3], false);
                    }
                    if (binding.seekBar.getProgress() != data[4]) {
                        binding.seekBar.setProgress(data[4]);
                    }
                }
            }
        }
    }

    @Override
    public void selectModeIndex(int selectIndex, boolean send) {
        this.selectIndex = selectIndex;
        // Index 0 stops output; index n shows the gif of modeBeans entry n-1.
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
                // Mode 1 with the slider at 5 gives {0x55,0x08,0,0,1,5,0}.
                byte[] data = {(byte) 0x55, 0x08, 0x00, 0x00, (byte) (selectIndex), (byte) (binding.seekBar.getProgress()), 0x00};
                bleManager.sendDataToBle(data);
                if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data),true);
                }
            }

            //发送gif
            if (selectIndex - 1 < modeBeans.size()){
                ShowGifBean.sendVibrateGif(modeBeans.get(selectIndex - 1).getGifImg(),send);
            }
        }
        adapter.notifyDataSetChanged(this.selectIndex);
    }

    @Override
    public int getGridNumColumns() {
        // Three columns for the five stretch modes.
        return 3;
    }
}
