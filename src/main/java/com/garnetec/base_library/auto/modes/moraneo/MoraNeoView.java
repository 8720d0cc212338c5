/*
 * Grid of MoraNeo modes that keeps the play button, the device and the remote side in step through
 * 6-byte frames starting 0x55, 0x09. Local taps call selectModeIndex with sending on. Incoming
 * remote frames go through setRemoteData, which calls selectModeIndex with sending off so a
 * received choice is not sent back out.
 */
package com.garnetec.base_library.auto.modes.moraneo;

import android.content.Context;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;

import java.util.ArrayList;

public class MoraNeoView extends BaseGridModeView {
    public MoraNeoView(Context context) {
        super(context);
    }


    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.ssms);
    }



    @Override
    public void setRemoteData(byte[] data) {
        // Frames shorter than six bytes or with a different first or second byte are ignored; byte
        // 4 is taken as the mode index.
        if (data.length >= 6){
            if ((data[0] & 0xff) == 0x55){
                if (data[1] == 0x09) {
                    selectModeIndex(data[4], false);
                }
            }
        }
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getMoraNeoModeBeans(getContext());
    }

    @Override
    public void selectModeIndex(int index, boolean isNeedSend) {
        // Index 0 clears the play button and sends an all-zero payload; any other index is written
        // into byte 4, so index 3 sends 55 09 00 00 03 00.
        selectIndex = index;
        if (selectIndex == 0) {
            binding.playBtn.setSelected(false);
            if (isNeedSend) {
                byte[] modesData = new byte[]{0x55, 0x09, 0x00, 0x00, 0x00, 0x00};
                bleManager.addSendDataArrayList(modesData);
                sendRemoteControlData(modesData);
            }
            // The GIF data refresh runs in both branches whether or not a frame was sent.
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
        } else {
            binding.playBtn.setSelected(true);
            if (isNeedSend) {
                byte[] modesData = new byte[]{0x55, 0x09, 0x00, 0x00, (byte) selectIndex, 0x00};
                bleManager.addSendDataArrayList(modesData);
                sendRemoteControlData(modesData);
            }
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
        }
        adapter.notifyDataSetChanged(selectIndex);
    }
}
