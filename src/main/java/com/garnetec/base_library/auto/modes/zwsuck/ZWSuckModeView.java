/*
 * Turns a tapped grid index into a six-byte frame, queues it for Bluetooth and mirrors it to the
 * remote-control channel. Incoming frames of the same shape are replayed through selectModeIndex
 * with sending switched off. selectModeIndex owns the shared selectIndex, the play button state
 * and the adapter highlight, so local taps and remote frames end in the same UI state.
 */
package com.garnetec.base_library.auto.modes.zwsuck;

import android.content.Context;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;

import java.util.ArrayList;

public class ZWSuckModeView extends BaseGridModeView {


    public ZWSuckModeView(Context context)
    {
        super(context);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getHA252ASuckModeBeans(getContext(),10);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.sxms);
    }

    @Override
    public void selectModeIndex(int index, boolean isSend) {
        // Index 0 leaves the play button off, and any other index turns it on. Both branches build
        // the same layout with the index in byte 4; for example, index 3 gives {0x55, 0x09, 0, 0,
        // 3, 0}. The cast keeps only the low eight bits of the index.
        selectIndex = index;
        if(selectIndex ==0)
        {
            binding.playBtn.setSelected(false);
            if(isSend)
            {
                byte[] bytes = {(byte)0x55, (byte)0x09,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00};
                // The same array goes to the Bluetooth send queue and then to the remote channel.
                bleManager.addSendDataArrayList(bytes);
                sendRemoteControlData(bytes);
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
            }
        }else
        {
            binding.playBtn.setSelected(true);
            if(isSend)
            {
                byte[] bytes = {(byte)0x55, (byte)0x09,(byte)0x00,(byte)0x00, (byte) selectIndex,(byte)0x00};
                bleManager.addSendDataArrayList(bytes);
                sendRemoteControlData(bytes);
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
            }
        }
        // This runs whether or not anything was sent, so the grid highlight also follows frames
        // that arrive from the remote side.
        adapter.notifyDataSetChanged(this.selectIndex);
    }


    @Override
    public void setRemoteData(byte[] bytes) {
        // Frames shorter than six bytes are dropped before byte 4 is read.
        if(bytes.length<6) return;
        int ty = bytes[0] & 0xFF;
        if(ty==0x55 && bytes[1] == 9)
        {
            // Sending is off here, so an applied remote frame is not sent back out. The signed
            // byte is passed straight in as the index.
            selectModeIndex(bytes[4],false);
        }
    }
}
