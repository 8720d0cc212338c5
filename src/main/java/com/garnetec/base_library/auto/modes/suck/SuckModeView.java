/*
 * Grid of suck modes that turns a chosen grid index into a four-byte command and mirrors incoming
 * four-byte frames back into the same selection. Both paths meet in selectModeIndex. A user pick
 * passes isSendData true, so the frame is queued on bleManager, sent as remote-control data and,
 * in custom mode, posted to EventBus. setRemoteData passes false, so only the screen state
 * changes. Index 0 means stopped and hides the animation.
 */
package com.garnetec.base_library.auto.modes.suck;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_library.custom.fragment.event.CustomV2Event;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SuckModeView extends BaseGridModeView {
    public SuckModeView(Context context, boolean isCustomMode) {
        super(context, isCustomMode);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getSuckGifModeBeans(getContext(), 5);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.sxms);
    }

    @Override
    public void setRemoteData(byte[] data) {
        //回显   0x12   0x06  0x01   0x05
        if (data.length == 4) {
            // The third byte is not checked; only the header 0x12 0x06 must match, and the fourth
            // byte becomes the grid index, so 0x12 0x06 0x01 0x05 selects index 5.
            if ((data[0] & 0xff) == 0x12 && data[1] == 0x06) {
                int value = data[3];
                // Passing false keeps the echoed state from being queued and sent back out.
                selectModeIndex(value, false);
            }
        }
    }

    @Override
    public void selectModeIndex(int index, boolean isSendData) {
        selectIndex = index;
        if (selectIndex == 0) {
            if (!isCustomMode) {
                binding.playBtn.setSelected(false);
                // In this mode the play button's parent layout and its child tagged play_btn_txt
                // copy the button's selected flag, so all three render alike.
                if (SystemStaticValue.isB2BSVAKOMMode) {
                    RelativeLayout relativeLayout = (RelativeLayout) binding.playBtn.getParent();
                    ((TextView) relativeLayout.findViewWithTag("play_btn_txt")).setSelected(binding.playBtn.isSelected());
                    relativeLayout.setSelected(binding.playBtn.isSelected());
                }
            }
            if (isSendData) {
                byte[] data = new byte[]{0x12, 0x06, 0x01, 0x00};
                bleManager.addSendDataArrayList(data);
                sendRemoteControlData(data);

                if (isCustomMode) {
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.SUCK_MODE, data);
                    EventBus.getDefault().post(event);
                }
            }

            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN, "", isSendData);
        } else {
            if (!isCustomMode) {
                binding.playBtn.setSelected(true);
                if (SystemStaticValue.isB2BSVAKOMMode) {
                    RelativeLayout relativeLayout = (RelativeLayout) binding.playBtn.getParent();
                    ((TextView) relativeLayout.findViewWithTag("play_btn_txt")).setSelected(binding.playBtn.isSelected());
                    relativeLayout.setSelected(binding.playBtn.isSelected());
                }
            }
            if (isSendData) {
                // The last byte carries the index unchanged, e.g. index 3 gives 12 06 01 03; index
                // 0 takes the other branch with 00.
                byte[] data = new byte[]{0x12, 0x06, 0x01, (byte) selectIndex};
                bleManager.addSendDataArrayList(data);
                sendRemoteControlData(data);

                if (isCustomMode) {
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.SUCK_MODE, data);
                    EventBus.getDefault().post(event);
                }
            }
            // Grid index n maps to modeBeans entry n minus one; the check skips the animation when
            // the index is past the end of the list.
            if (selectIndex - 1 < modeBeans.size()) {
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(selectIndex - 1).getGifImg(), isSendData);
            }

        }

        // Runs on every path, echoes included, so the grid highlight always follows selectIndex.
        adapter.notifyDataSetChanged(selectIndex);
    }
}
