/*
 * Grid of TrystaNeo modes under the rdms title, using the same 6-byte 0x55, 0x09 frame as the
 * MoraNeo grid. Taps call selectModeIndex with sending on, which queues the frame for Bluetooth
 * and forwards it to sendRemoteControlData. Received frames go through setRemoteData, which
 * re-selects the mode without sending.
 */
package com.garnetec.base_library.auto.modes.trystaneo;

import android.content.Context;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;

import java.util.ArrayList;

public class TrystaNeoView extends BaseGridModeView {
    public TrystaNeoView(Context context) {
        super(context);
    }


    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.rdms);
    }


    @Override
    public void setRemoteData(byte[] data) {
        if (data.length >= 6) {
            if ((data[0] & 0xff) == 0x55) {
                // The second byte is compared signed, which matches because 0x09 is below 0x80;
                // byte 4 becomes the mode index.
                if (data[1] == 0x09) {
                    selectModeIndex(data[4], false);
                }
            }
        }
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getTrystaNeoModeBeans(getContext());
    }


    @Override
    public void selectModeIndex(int index, boolean isNeedSend) {
        selectIndex = index;
        // Index 0 clears the play button and sends zeros; any other index goes into byte 4, so 4
        // sends 55 09 00 00 04 00. The GIF data refresh runs only when a frame was sent.
        if (selectIndex == 0) {
            binding.playBtn.setSelected(false);
            if (isNeedSend) {
                byte[] modesData = new byte[]{0x55, 0x09, 0x00, 0x00, 0x00, 0x00};
                bleManager.addSendDataArrayList(modesData);
                sendRemoteControlData(modesData);
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
            }
        } else {
            binding.playBtn.setSelected(true);
            if (isNeedSend) {
                byte[] modesData = new byte[]{0x55, 0x09, 0x00, 0x00, (byte) selectIndex, 0x00};
                bleManager.addSendDataArrayList(modesData);
                sendRemoteControlData(modesData);
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
            }
        }
        // The adapter is refreshed in every case, so remote selections reach it too.
        adapter.notifyDataSetChanged(selectIndex);
    }
}
