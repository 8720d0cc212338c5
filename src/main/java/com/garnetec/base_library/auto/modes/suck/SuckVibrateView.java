/*
 * Grid of vibration patterns that builds six-byte frames: 0x12 0x01 0x03 0x00, then a pattern
 * code, then a strength byte taken from the seek bar. selectModeIndex updates the play button and
 * grid. When isSendData is true it queues the frame on bleManager, sends it as remote-control data
 * and, in custom mode, posts it to EventBus; it also drives the animation. setRemoteData decodes a
 * received pattern code back to a grid index and replays it through selectModeIndex without
 * sending. onSeekBarValueChange resends the current pattern with the new strength. Grid index and
 * pattern code differ for indexes 2 to 5, so the two mappings must stay inverse.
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

public class SuckVibrateView extends BaseGridModeView {

    public SuckVibrateView(Context context, boolean isCustomMode) {
        super(context, isCustomMode);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getSuckVibrationBeans(getContext());
    }

    @Override
    public void selectModeIndex(int index, boolean isSendData) {
        // selectIndex is shared with onSeekBarValueChange, which reads it to pick the pattern code
        // for strength changes.
        selectIndex = index;

        // The play button shows whether a pattern runs; custom mode skips it and reads
        // customBinding.seekBar instead of binding.seekBar below.
        if (!isCustomMode) {
            binding.playBtn.setSelected(index != 0);
            if (SystemStaticValue.isB2BSVAKOMMode) {
                RelativeLayout relativeLayout = (RelativeLayout) binding.playBtn.getParent();
                ((TextView) relativeLayout.findViewWithTag("play_btn_txt")).setSelected(binding.playBtn.isSelected());
                relativeLayout.setSelected(binding.playBtn.isSelected());
            }
        }

        // The grid is refreshed before the switch, so an index outside 0 to 5 still updates the
        // highlight but sends nothing and leaves the animation as is.
        adapter.notifyDataSetChanged(selectIndex);
        switch (selectIndex) {
            case 0:
                if (isSendData) {
                    // Stop frame: pattern code 0 and strength 0, whatever the seek bar shows.
                    byte[] data = new byte[]{0x12, 0x01, 0x03, 0x00, 0x00, 0x00};
                    bleManager.addSendDataArrayList(data);
                    sendRemoteControlData(data);

                    if (isCustomMode) {
                        CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, data);
                        EventBus.getDefault().post(event);
                    }
                }
                // Only the stop case uses this one-argument form, with no image or isSendData
                // flag.
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                break;
            case 1:
                if (isSendData) {
                    byte[] data;
                    if (isCustomMode) {
                        // Index 1 sends code 1; the progress is cast to a byte, so e.g. progress
                        // 200 goes out as 0xC8.
                        data = new byte[]{0x12, 0x01, 0x03, 0x00, 0x01, (byte) customBinding.seekBar.getProgress()};
                    } else {
                        data = new byte[]{0x12, 0x01, 0x03, 0x00, 0x01, (byte) binding.seekBar.getProgress()};
                    }

                    bleManager.addSendDataArrayList(data);
                    sendRemoteControlData(data);

                    // Custom mode posts Refresh_Mode with the frame, while the stop case posts
                    // Refresh_Cancel.
                    if (isCustomMode) {
                        CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, data);
                        EventBus.getDefault().post(event);
                    }
                }
                // Grid index n shows modeBeans entry n minus one; there is no size check, so
                // getSuckVibrationBeans must return at least five entries for indexes 1 to 5.
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(0).getGifImg(), isSendData);
                break;
            case 2:
                if (isSendData) {
                    byte[] data;
                    if (isCustomMode) {
                        // Index 2 sends pattern code 3, not 2; setRemoteData maps code 3 back to
                        // index 2.
                        data = new byte[]{0x12, 0x01, 0x03, 0x00, 0x03, (byte) customBinding.seekBar.getProgress()};
                    } else {
                        data = new byte[]{0x12, 0x01, 0x03, 0x00, 0x03, (byte) binding.seekBar.getProgress()};
                    }

                    bleManager.addSendDataArrayList(data);
                    sendRemoteControlData(data);

                    if (isCustomMode) {
                        CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, data);
                        EventBus.getDefault().post(event);
                    }
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(1).getGifImg(), isSendData);
                break;
            case 3:
                if (isSendData) {
                    byte[] data;
                    if (isCustomMode) {
                        // Index 3 sends code 2, the swap partner of index 2.
                        data = new byte[]{0x12, 0x01, 0x03, 0x00, 0x02, (byte) customBinding.seekBar.getProgress()};
                    } else {
                        data = new byte[]{0x12, 0x01, 0x03, 0x00, 0x02, (byte) binding.seekBar.getProgress()};
                    }

                    bleManager.addSendDataArrayList(data);
                    sendRemoteControlData(data);

                    if (isCustomMode) {
                        CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, data);
                        EventBus.getDefault().post(event);
                    }
                }
                // Index 3 shows entry 2; the animation follows the grid position, not the pattern
                // code.
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(2).getGifImg(), isSendData);
                break;
            case 4:
                if (isSendData) {
                    byte[] data;
                    if (isCustomMode) {
                        // Index 4 sends code 5 and index 5 below sends code 4, the second swapped
                        // pair.
                        data = new byte[]{0x12, 0x01, 0x03, 0x00, 0x05, (byte) customBinding.seekBar.getProgress()};
                    } else {
                        data = new byte[]{0x12, 0x01, 0x03, 0x00, 0x05, (byte) binding.seekBar.getProgress()};
                    }

                    bleManager.addSendDataArrayList(data);
                    sendRemoteControlData(data);

                    if (isCustomMode) {
                        CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, data);
                        EventBus.getDefault().post(event);
                    }
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(3).getGifImg(), isSendData);
                break;
            case 5:
                if (isSendData) {
                    byte[] data;
                    if (isCustomMode) {
                        data = new byte[]{0x12, 0x01, 0x03, 0x00, 0x04, (byte) customBinding.seekBar.getProgress()};
                    } else {
                        data = new byte[]{0x12, 0x01, 0x03, 0x00, 0x04, (byte) binding.seekBar.getProgress()};
                    }

                    bleManager.addSendDataArrayList(data);
                    sendRemoteControlData(data);

                    if (isCustomMode) {
                        CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, data);
                        EventBus.getDefault().post(event);
                    }
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(4).getGifImg(), isSendData);
                break;
        }
    }

    @Override
    public void setRemoteData(byte[] data) {
        //回显
        if (data.length >= 6) {
            // Bytes 2, 3 and 5 are not checked or used, so a received strength does not move the
            // seek bar; only the pattern code in byte 4 is decoded.
            if ((data[0] & 0xff) == 0x12 && data[1] == 0x01) {
                // Pattern code to grid index: 0 to 0, 1 to 1, 3 to 2, 2 to 3, 5 to 4, 4 to 5, the
                // inverse of selectModeIndex; any other code leaves the selection unchanged.
                if (data[4] == 0) {
                    // Echoes pass false, so nothing is queued or posted.
                    selectModeIndex(0, false);
                } else if (data[4] == 1) {
                    selectModeIndex(1, false);
                } else if (data[4] == 3) {
                    selectModeIndex(2, false);
                } else if (data[4] == 2) {
                    selectModeIndex(3, false);
                } else if (data[4] == 5) {
                    selectModeIndex(4, false);
                } else if (data[4] == 4) {
                    selectModeIndex(5, false);
                }
            }
        }
    }

    @Override
    public void onSeekBarValueChange(int sliderValue) {
        // The sliderValue argument is not read; the strength is taken again from the active seek
        // bar. With selectIndex 0 (stopped) or above 5 nothing is sent, so moving the slider never
        // starts a pattern.
        if (selectIndex > 0) {
            switch (selectIndex) {
                // Each case rebuilds the frame selectModeIndex sends for that index, e.g. index 2
                // at progress 50 gives 12 01 03 00 03 32, but leaves the play button, grid and
                // animation untouched.
                case 1:
                    byte[] data1;
                    if (isCustomMode) {
                        data1 = new byte[]{0x12, 0x01, 0x03, 0x00, 0x01, (byte) customBinding.seekBar.getProgress()};
                    } else {
                        data1 = new byte[]{0x12, 0x01, 0x03, 0x00, 0x01, (byte) binding.seekBar.getProgress()};
                    }

                    bleManager.addSendDataArrayList(data1);
                    sendRemoteControlData(data1);

                    if (isCustomMode) {
                        CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, data1);
                        EventBus.getDefault().post(event);
                    }
                    break;
                case 2:
                    byte[] data2;
                    if (isCustomMode) {
                        data2 = new byte[]{0x12, 0x01, 0x03, 0x00, 0x03, (byte) customBinding.seekBar.getProgress()};
                    } else {
                        data2 = new byte[]{0x12, 0x01, 0x03, 0x00, 0x03, (byte) binding.seekBar.getProgress()};
                    }

                    bleManager.addSendDataArrayList(data2);
                    sendRemoteControlData(data2);

                    if (isCustomMode) {
                        CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, data2);
                        EventBus.getDefault().post(event);
                    }
                    break;
                case 3:
                    byte[] data3;
                    if (isCustomMode) {
                        data3 = new byte[]{0x12, 0x01, 0x03, 0x00, 0x02, (byte) customBinding.seekBar.getProgress()};
                    } else {
                        data3 = new byte[]{0x12, 0x01, 0x03, 0x00, 0x02, (byte) binding.seekBar.getProgress()};
                    }

                    bleManager.addSendDataArrayList(data3);
                    sendRemoteControlData(data3);

                    if (isCustomMode) {
                        CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, data3);
                        EventBus.getDefault().post(event);
                    }
                    break;
                case 4:
                    byte[] data4;
                    if (isCustomMode) {
                        data4 = new byte[]{0x12, 0x01, 0x03, 0x00, 0x05, (byte) customBinding.seekBar.getProgress()};
                    } else {
                        data4 = new byte[]{0x12, 0x01, 0x03, 0x00, 0x05, (byte) binding.seekBar.getProgress()};
                    }

                    bleManager.addSendDataArrayList(data4);
                    sendRemoteControlData(data4);

                    if (isCustomMode) {
                        CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, data4);
                        EventBus.getDefault().post(event);
                    }
                    break;
                // Index 5 keeps code 4, matching case 5 of selectModeIndex.
                case 5:
                    byte[] data5;
                    if (isCustomMode) {
                        data5 = new byte[]{0x12, 0x01, 0x03, 0x00, 0x04, (byte) customBinding.seekBar.getProgress()};
                    } else {
                        data5 = new byte[]{0x12, 0x01, 0x03, 0x00, 0x04, (byte) binding.seekBar.getProgress()};
                    }

                    bleManager.addSendDataArrayList(data5);
                    sendRemoteControlData(data5);

                    if (isCustomMode) {
                        CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, data5);
                        EventBus.getDefault().post(event);
                    }
                    break;
            }
        }
    }

    @Override
    public int getGridNumColumns() {
        // Three columns per row for the vibration grid.
        return 3;
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.zhenms);
    }

    @Override
    public boolean isShowStrongSlider() {
        return true;
    }
}
