/*
 * Runs a single-selection mode grid in three columns. Taps and remote frames both end in
 * selectModeIndex. That method updates the play button, queues a BLE frame and mirrors it to
 * remote control, posts a custom-mode event, shows or hides the GIF preview, and moves the adapter
 * highlight. Index 0 means stop, and any other index is a 1-based position in modeBeans.
 */
package com.garnetec.base_library.auto.modes.alexneo;

import android.content.Context;

import com.garnetec.base_app_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridRandomView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_library.custom.fragment.event.CustomV2Event;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AlexNeoModeView extends BaseGridRandomView {

    public AlexNeoModeView(Context context, boolean isCustomMode) {
        super(context, isCustomMode);
    }

    @Override
    public boolean isSingleMode() {
        return true;
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getAlexNeoModeBeans(getContext(), 7);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.ssms);
    }

    /**
     * Applies a remotely chosen mode with isSend false, so the frame is not sent back out. A frame
     * of six or more bytes whose first three bytes match takes datas[4] as the mode index. A
     * four-byte frame with the matching first two bytes selects 0. Any other length, five bytes
     * included, is ignored, and datas must be non-null.
     */
    @Override
    public void setRemoteData(byte[] datas) {
        if (datas.length >= 6) {
            if ((datas[0] & 0xFF) == 0x12 && datas[1] == 0x01 && datas[2] == 3) {
                // datas[4] is a signed byte and is passed on unchanged; a value of 0 stops the
                // mode just as the four-byte frame does.
                selectModeIndex(datas[4], false);
            }
        } else if (datas.length == 4) {
            if ((datas[0] & 0xFF) == 0x12 && (datas[1] & 0xFF) == 0x7f) {
                selectModeIndex(0, false);
            }
        }
    }

    @Override
    public void selectModeIndex(int position, boolean isSend) {
        selectIndex = position;
        // Index 0 stops output. Outside custom mode it also ends any random run and clears the
        // play button.
        if (selectIndex == 0) {
            if (!isCustomMode) {
                stopRandomMode();
                binding.playBtn.setSelected(false);
            }

            if (isSend) {
                // The stop frame is queued on bleManager and forwarded to remote control. In
                // custom mode, listeners are also told to cancel the refresh.
                byte[] sdata = {0x12, 0x7f, 0x01, 0x01};
                bleManager.addSendDataArrayList(sdata);
                sendRemoteControlData(sdata);
                if (isCustomMode) {
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, sdata);
                    EventBus.getDefault().post(customV2Event);
                }
            }

            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN, "", isSend);

        } else {
            if (!isCustomMode) {
                binding.playBtn.setSelected(true);
            }
            if (isSend) {
                // Byte 4 carries the selected index, the same slot setRemoteData reads. For
                // example, selecting 3 sends {0x12, 0x01, 0x03, 0x00, 0x03, 0x05}.
                byte[] sdata = {0x12, 0x01, 0x03, 0x00, (byte) selectIndex, 0x05};
                bleManager.addSendDataArrayList(sdata);
                sendRemoteControlData(sdata);
                if (isCustomMode) {
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, sdata);
                    EventBus.getDefault().post(customV2Event);
                }
            }

            // Grid positions are 1-based, so index 3 shows the GIF of modeBeans.get(2). The size
            // check skips the GIF when the index runs past the list.
            int gifPosition = position - 1;
            if (gifPosition < modeBeans.size())
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(position - 1).getGifImg(), isSend);
        }

        // Uses the adapter's index overload so the highlighted cell follows selectIndex.
        adapter.notifyDataSetChanged(selectIndex);
    }

    @Override
    public int getGridNumColumns() {
        return 3;
    }
}
