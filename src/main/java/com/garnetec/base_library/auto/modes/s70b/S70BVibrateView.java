/*
 * Shows a grid of vibration modes on top of BaseGridModeView, with three columns filled from
 * ModeBean.getS70BModeBeans. Mode selection and the seek bar are turned into five-byte commands
 * with second byte 0x6F. selectModeIndex keeps the shared selectIndex, where 0 means off and 1
 * upward is a mode number. It updates the play button and grid highlight, sends when isSend is
 * true, and drives the gif view. In custom mode, strength is read from customBinding's bar, the
 * play button is left alone, and each sent command is also posted on EventBus as a CustomV2Event.
 * Remote frames arrive through setRemoteData and are applied with isSend false.
 */
package com.garnetec.base_library.auto.modes.s70b;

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

public class S70BVibrateView extends BaseGridModeView {

    public S70BVibrateView(Context context, boolean isCustomMode) {
        super(context, isCustomMode);
    }

    @Override
    public int getGridNumColumns() {
        return 3;
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getS70BModeBeans(getContext());
    }

    @Override
    public void onSeekBarValueChange(int progress) {
        // When vibration is off, moving the bar sends nothing.
        if (selectIndex > 0) {
            byte[] changeVibrateSendData;
            // The two bindings hold separate seek bars, so the strength comes from whichever
            // layout is in use.
            if (isCustomMode) {
                changeVibrateSendData = new byte[]{(byte) 0x12, (byte) 0x6F, (byte) 0x02, (byte) (selectIndex), (byte) customBinding.seekBar.getProgress()};
            } else {
                changeVibrateSendData = new byte[]{(byte) 0x12, (byte) 0x6F, (byte) 0x02, (byte) (selectIndex), (byte) binding.seekBar.getProgress()};
            }
            bleManager.addSendDataArrayList(changeVibrateSendData);
            sendRemoteControlData(changeVibrateSendData);
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
            // Custom mode also posts Refresh_Mode with the same array that was sent.
            if (isCustomMode) {
                EventBus.getDefault().post(new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, changeVibrateSendData));
            }
        }
    }

    @Override
    public void setRemoteData(byte[] data) {
        /*
         * | protocolID | motorID | motorData | vibrateModeIndex | motorStrength |
         * data[0]     data[1]    data[2]     data[3]            data[4]
         *
         * protocolID = 0x12
         *
         * motorID    = 0x6F
         *
         * vibrateModeIndex = 0 -> vibration off
         */
        if (data.length == 0x05 && (data[0] & 0xFF) == 0x12 && (data[1] & 0xFF) == 0x6F) {
            int vibrate_mode_id = data[3];
            int motorStrength = data[4];
            // Applied with isSend false, so the incoming state is shown without sending a command
            // back. Strength is applied only for a nonzero mode, so an off frame keeps the last
            // bar position.
            selectModeIndex(vibrate_mode_id, false);
            if (vibrate_mode_id != 0) {
                binding.seekBar.setProgress(motorStrength, true);
            }

        }
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.ssms);
    }

    @Override
    public void selectModeIndex(int modeIndex, boolean isSend) {
        // The field is stored before any branch, because onSeekBarValueChange later reads it to
        // decide whether to send.
        selectIndex = modeIndex;
        if (selectIndex == 0) {
            if (!isCustomMode) {
                binding.playBtn.setSelected(false);
                // In this mode, the play button's parent layout and its sibling tagged
                // play_btn_txt mirror the button's selected state.
                if (SystemStaticValue.isB2BSVAKOMMode) {
                    RelativeLayout playBtnParentLayout = (RelativeLayout) binding.playBtn.getParent();
                    TextView playBtnTxt = playBtnParentLayout.findViewWithTag("play_btn_txt");
                    playBtnTxt.setSelected(binding.playBtn.isSelected());
                    playBtnParentLayout.setSelected(binding.playBtn.isSelected());
                }
            }
            // The adapter is passed -1 when vibration is off, and the 1-based mode number
            // otherwise.
            adapter.notifyDataSetChanged(-1);
            if (isSend) {
                byte[] changeModeSendData = new byte[]{(byte) 0x12, (byte) 0x6F, (byte) 0x02, (byte) 0, (byte) 0};
                bleManager.addSendDataArrayList(changeModeSendData);
                sendRemoteControlData(changeModeSendData);
                if (isCustomMode) {
                    // An off command in custom mode is posted as Refresh_Cancel rather than
                    // Refresh_Mode.
                    EventBus.getDefault().post(new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, changeModeSendData));
                }
            }
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN, "", isSend);
        } else {
            if (!isCustomMode) {
                binding.playBtn.setSelected(true);
                if (SystemStaticValue.isB2BSVAKOMMode) {
                    RelativeLayout playBtnParentLayout = (RelativeLayout) binding.playBtn.getParent();
                    TextView playBtnTxt = playBtnParentLayout.findViewWithTag("play_btn_txt");
                    playBtnTxt.setSelected(binding.playBtn.isSelected());
                    playBtnParentLayout.setSelected(binding.playBtn.isSelected());
                }
            }
            adapter.notifyDataSetChanged(selectIndex);
            if (isSend) {
                byte[] changeModeSendData;
                if (isCustomMode) {
                    changeModeSendData = new byte[]{(byte) 0x12, (byte) 0x6F, (byte) 0x02, (byte) (selectIndex), (byte) customBinding.seekBar.getProgress()};
                } else {
                    changeModeSendData = new byte[]{(byte) 0x12, (byte) 0x6F, (byte) 0x02, (byte) (selectIndex), (byte) binding.seekBar.getProgress()};
                }
                bleManager.addSendDataArrayList(changeModeSendData);
                sendRemoteControlData(changeModeSendData);
                if (isCustomMode) {
                    EventBus.getDefault().post(new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, changeModeSendData));
                }
            }
            // This local variable shadows the field and turns the 1-based mode number into a list
            // position. Mode 1 maps to modeBeans entry 0. With six beans, mode 7 gives 6, which
            // fails the size check, so no gif is shown.
            int selectIndex = modeIndex - 1;
            if (selectIndex < modeBeans.size()) {
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(selectIndex).getGifImg(), isSend);
            }
        }
    }

}
