/*
 * Grid of modes built by getSuckGifModeBeans with a count of 3, under the sxms title. Selecting a
 * mode sends a 6-byte 0x55, 0x09 frame and shows that mode's GIF, while index 0 stops and hides
 * it. Remote frames re-select the mode without sending, so the frame is not echoed back.
 */
package com.garnetec.base_library.auto.modes.tw05a;

import android.content.Context;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;

import java.util.ArrayList;

public class TW05ModeView extends BaseGridModeView {
    public TW05ModeView(Context context) {
        super(context);
    }


    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getSuckGifModeBeans(getContext(), 3);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.sxms);
    }

    @Override
    public void setRemoteData(byte[] data) {
        if (data.length >= 6){
            if ((data[0] & 0xff) == 0x55){
                // Only frames of at least six bytes with 0x55 then 0x09 are applied; byte 4 is the
                // mode index.
                if (data[1] == 0x09) {
                    selectModeIndex(data[4], false);
                }
            }
        }
    }


    @Override
    public void selectModeIndex(int index, boolean isNeedSend) {
        selectIndex = index;
        // Index 0 clears the play button, sends an all-zero payload when asked, and hides the GIF
        // with an empty image name.
        if (selectIndex == 0) {
            binding.playBtn.setSelected(false);
            if (isNeedSend) {
                byte[] modesData = new byte[]{0x55, 0x09, 0x00, 0x00, 0x00, 0x00};
                bleManager.addSendDataArrayList(modesData);
                sendRemoteControlData(modesData);
            }
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN, "", isNeedSend);

        } else {
            binding.playBtn.setSelected(true);
            if (isNeedSend) {
                // Byte 4 carries the index, so index 2 sends 55 09 00 00 02 00.
                byte[] modesData = new byte[]{0x55, 0x09, 0x00, 0x00, (byte) selectIndex, 0x00};
                bleManager.addSendDataArrayList(modesData);
                sendRemoteControlData(modesData);
            }
            // Indexes start at 1, so with 3 beans index 3 shows modeBeans.get(2) and any higher
            // index shows no GIF.
            if (selectIndex - 1 < modeBeans.size()) {
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(selectIndex - 1).getGifImg(), isNeedSend);
            }
        }
        adapter.notifyDataSetChanged(selectIndex);
    }
}
