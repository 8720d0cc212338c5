/*
 * Drives the stretch-mode grid panel, titled from R.string.ssms, with seven mode entries from
 * ModeBean.getShenModeBeans. Selecting index 0 clears the play button and hides the animation. Any
 * other index selects the button and shows the gif of entry index-1. When isBLeSend is set, each
 * selection queues a command over BLE, forwards it to the room and, in custom mode, posts a
 * CustomV2Event (Refresh_Cancel for 0, Refresh_Mode otherwise). Remote frames with header 0x55
 * 0x08 replay a selection without sending anything back.
 */
package com.garnetec.base_library.auto.modes.tl278b;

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

public class TL278BStretchView extends BaseGridModeView {
    public TL278BStretchView(Context context, boolean isCustomMode) {
        super(context, isCustomMode);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.ssms);
    }

    @Override
    public void selectModeIndex(int index, boolean isBLeSend) {
        // selectIndex is 0 for stop; otherwise it counts from 1 into modeBeans.
        selectIndex = index;
        if (0 == selectIndex) {
            if (!isCustomMode) {
                binding.playBtn.setSelected(false);
                // In this mode the play button's parent RelativeLayout and its child tagged
                // play_btn_txt mirror the button's selected state.
                if (SystemStaticValue.isB2BSVAKOMMode) {
                    RelativeLayout parentView = (RelativeLayout) binding.playBtn.getParent();
                    TextView buttonName = parentView.findViewWithTag("play_btn_txt");
                    buttonName.setSelected(binding.playBtn.isSelected());
                    parentView.setSelected(binding.playBtn.isSelected());
                }
            }
            // Remote-driven calls pass false, so a received selection is not echoed back over BLE
            // or to the room.
            if (isBLeSend) {
                byte[] cmdBytes = new byte[]{};
                bleManager.addSendDataArrayList(cmdBytes);
                sendRemoteControlData(cmdBytes);
                if (isCustomMode) {
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel,
                            CustomV2Event.CustomV2ModeEvent.STRETCH_MODE,
                            cmdBytes);
                    EventBus.getDefault().post(customV2Event);
                }
            }

            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN, "", isBLeSend);
        } else {
            if (!isCustomMode) {
                binding.playBtn.setSelected(true);
                if (SystemStaticValue.isB2BSVAKOMMode) {
                    RelativeLayout parentView = (RelativeLayout) binding.playBtn.getParent();
                    TextView buttonName = parentView.findViewWithTag("play_btn_txt");
                    buttonName.setSelected(binding.playBtn.isSelected());
                    parentView.setSelected(binding.playBtn.isSelected());
                }
            }
            if (isBLeSend) {
                byte[] cmdBytes = new byte[]{};
                bleManager.addSendDataArrayList(cmdBytes);
                sendRemoteControlData(cmdBytes);
                if (isCustomMode) {
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode,
                            CustomV2Event.CustomV2ModeEvent.STRETCH_MODE,
                            cmdBytes);
                    EventBus.getDefault().post(customV2Event);
                }
            }
            // Only the upper bound is checked; for example, index 3 shows the gif of modeBeans[2],
            // and index 8 with seven entries shows nothing.
            if (selectIndex - 1 < modeBeans.size())
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(selectIndex - 1).getGifImg(), isBLeSend);
        }
        adapter.notifyDataSetChanged(selectIndex);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getShenModeBeans(getContext(), 7);
    }

    @Override
    public void setRemoteData(byte[] customData) {
        // Uses a minimum length of 6, so longer frames are also accepted. Byte 4 carries the mode
        // index.
        if (customData.length < 6 || (customData[0] & 0xFF) != 0x55 || (customData[1] & 0xFF) != 0x08) {
            return;
        }
        selectModeIndex(customData[4], false);
    }
}
