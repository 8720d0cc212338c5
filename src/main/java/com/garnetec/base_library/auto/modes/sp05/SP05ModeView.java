/*
 * Single-selection grid of modes whose choice is sent as 6-byte frames with header 0x55, 0x08 and
 * also passed to sendRemoteControlData. Local taps call selectModeIndex with sending on.
 * setRemoteData applies received 0x08 frames with sending off, so only the button and adapter
 * change. The number of modes depends on the connected product code.
 */
package com.garnetec.base_library.auto.modes.sp05;

import android.content.Context;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_ble_library.manager.BleManager;

import java.util.ArrayList;

public class SP05ModeView extends BaseGridModeView {
    public SP05ModeView(Context context) {
        super(context);
    }

    @Override
    public boolean isSingleMode() {
        return true;
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.ssms);
    }


    @Override
    public void selectModeIndex(int index, boolean isNeedSend) {
        selectIndex = index;
        // Index 0 clears the play button and sends an all-zero payload; here the GIF data refresh
        // happens only when a frame is actually sent.
        if (selectIndex == 0) {
            binding.playBtn.setSelected(false);
            if (isNeedSend) {
                byte[] modesData = new byte[]{0x55, 0x08, 0x00, 0x00, 0x00, 0x00};
                bleManager.addSendDataArrayList(modesData);
                sendRemoteControlData(modesData);
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
            }

        } else {
            binding.playBtn.setSelected(true);
            if (isNeedSend) {
                // Start frames carry the index in byte 4 and 0xFF in byte 5, so index 2 gives 55
                // 08 00 00 02 FF.
                byte[] modesData = new byte[]{0x55, 0x08, 0x00, 0x00, (byte) selectIndex, -1};
                bleManager.addSendDataArrayList(modesData);
                sendRemoteControlData(modesData);
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
            }
        }
        adapter.notifyDataSetChanged(selectIndex);
    }


    @Override
    public ArrayList<ModeBean> getModeBeans() {
        // Reads the BleManager singleton directly; with no connection bean yet, the default of 8
        // modes is used.
        BleManager bleManager=BleManager.getInstance();


        if(bleManager.currConnectBean!=null){
            // Product code 250 gets 5 modes, and any other connected product gets 8.
            if(bleManager.currConnectBean.getProductCode()== 250){
                return ModeBean.getShenModeBeans(getContext(), 5);
            }
            return ModeBean.getShenModeBeans(getContext(), 8);
        }
        return ModeBean.getShenModeBeans(getContext(), 8);

    }



    @Override
    public void setRemoteData(byte[] data) {
        // The second byte is masked so it is compared unsigned; byte 4 is the mode index passed on
        // without sending.
        if (data.length >= 6){
            if ((data[0] & 0xff) == 0x55){
                if ((data[1] & 0xff) == 0x08) {
                    selectModeIndex(data[4], false);
                }
            }

        }
    }
}
