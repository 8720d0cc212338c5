/*
 * Drives the suction grid panel: five gif modes, plus, outside custom mode, two normal-mode
 * entries and a hot-mode entry that is appended last. A nonzero selection sends the 6-byte frame
 * 0x55 0x09 0 0 index strength, with the strength read from whichever seek bar the mode inflates.
 * Moving the slider resends that frame while a mode runs. Each send also goes to the room and, in
 * custom mode, is reported as a CustomV2Event. The battery comes from byte 5 of 0x55 0x11 frames
 * and is shown only outside custom mode. Remote 0x09 frames restore the mode and the strength;
 * 0x05 frames whose byte 4 is 0x02 set the hot flag on the last entry.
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TL278BSuckView extends BaseGridModeView {
    public TL278BSuckView(Context context,boolean isCustomMode) {
        super(context,isCustomMode);
    }

    /**
     * Called by TL278BOrderingLayout. The percentage is both the drawable level and the label, so
     * 80 gives level 80 and "80%".
     */
    public void setBattery(int battery) {
        if (!isCustomMode) {
            binding.slBatteryLayout.setVisibility(VISIBLE);
            binding.slBatteryImg.setImageLevel(battery);
            binding.slBatteryTxt.setText(battery + "%");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] bytes) {
        if (isCustomMode) {
            return;
        }
        if (bytes.length != 6 || (bytes[0] & 0xFF) != 0x55 || (bytes[1] & 0xFF) != 0x11) {
            return;
        }
        int battery = bytes[5] & 0xFF;
        binding.slBatteryLayout.setVisibility(VISIBLE);
        binding.slBatteryImg.setImageLevel(battery);
        binding.slBatteryTxt.setText(battery + "%");
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        // The hot entry must stay last: setRemoteData updates modeBeans.get(size - 1) as the
        // hot-mode entry. In custom mode nothing is appended, so the last entry is a gif mode.
        ArrayList<ModeBean> modeBeans = ModeBean.getTL278SuckGifModeBeans(getContext(), 5);
        if (!isCustomMode) {
            ModeBean normalModeBean1 = new ModeBean();
            normalModeBean1.setNormalMode(true);
            modeBeans.add(normalModeBean1);

            ModeBean normalModeBean2 = new ModeBean();
            normalModeBean2.setNormalMode(true);
            modeBeans.add(normalModeBean2);

            ModeBean hotModeBean = new ModeBean();
            hotModeBean.setHotMode(true);
            modeBeans.add(hotModeBean);
        }
        return modeBeans;
    }

    @Override
    public void onHotModeSelect(boolean openHot) {
        // Queues exactly one command over BLE, chosen by openHot, and forwards the same bytes to
        // the room.
        byte[] cmdBytes;
        if (openHot) {
            cmdBytes = new byte[]{};
        } else {
            cmdBytes = new byte[]{};
        }

        bleManager.addSendDataArrayList(cmdBytes);
        sendRemoteControlData(cmdBytes);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.sxms);
    }

    @Override
    public void selectModeIndex(int index, boolean isBLeSend) {
        selectIndex = index;
        if (0 == selectIndex) {
            if (!isCustomMode) {
                binding.playBtn.setSelected(false);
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
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel,
                            CustomV2Event.CustomV2ModeEvent.SUCK_MODE,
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
                byte[] cmdBytes;
                if (isCustomMode) {
                    // For example, mode 3 with progress 60 gives {0x55, 0x09, 0, 0, 3, 60}; the
                    // (byte) cast keeps only the low 8 bits of both values.
                    cmdBytes = new byte[]{(byte) 0x55, (byte) 0x09, (byte) 0, (byte) 0, (byte) selectIndex, (byte) customBinding.seekBar.getProgress()};
                } else {
                    cmdBytes = new byte[]{(byte) 0x55, (byte) 0x09, (byte) 0, (byte) 0, (byte) selectIndex, (byte) binding.seekBar.getProgress()};
                }
                bleManager.addSendDataArrayList(cmdBytes);
                sendRemoteControlData(cmdBytes);
                if (isCustomMode) {
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode,
                            CustomV2Event.CustomV2ModeEvent.SUCK_MODE,
                            cmdBytes);
                    EventBus.getDefault().post(customV2Event);
                }
            }
            if (selectIndex - 1 < modeBeans.size())
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(selectIndex - 1).getGifImg(), isBLeSend);
        }

        adapter.notifyDataSetChanged(selectIndex);
    }

    @Override
    public void onSeekBarValueChange(int values) {
        // While stopped (selectIndex 0) slider moves send nothing; the next mode selection picks
        // up the current progress.
        if (selectIndex > 0) {
            byte[] cmdBytes;
            if (isCustomMode) {
                cmdBytes = new byte[]{(byte) 0x55, (byte) 0x09, (byte) 0, (byte) 0, (byte) selectIndex, (byte) (customBinding.seekBar.getProgress())};
            } else {
                cmdBytes = new byte[]{(byte) 0x55, (byte) 0x09, (byte) 0, (byte) 0, (byte) selectIndex, (byte) (binding.seekBar.getProgress())};
            }
            bleManager.addSendDataArrayList(cmdBytes);
            sendRemoteControlData(cmdBytes);
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
            if (isCustomMode) {
                CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode,
                        CustomV2Event.CustomV2ModeEvent.SUCK_MODE,
                        cmdBytes);
                EventBus.getDefault().post(customV2Event);
            }
        }
    }

    @Override
    public void setRemoteData(byte[] customData) {
        if (customData.length < 6 || (customData[0] & 0xFF) != 0x55) {
            return;
        }
        if ((customData[1] == 0x09)) {
            selectModeIndex(customData[4], false);
            // Strength is restored only for a running mode, and always onto binding.seekBar, even
            // when the custom layout is in use.
            if (customData[4] != 0) {
                binding.seekBar.setProgress(customData[5], true);
            }
        } else if ((customData[1] == 0x05) && (customData[4] == 0x02)) {
            // Relies on getModeBeans having put the hot-mode entry last; byte 2 equal to 1 means
            // on.
            modeBeans.get(modeBeans.size() - 1).setOpenHot(customData[2] == 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isShowStrongSlider() {
        return true;
    }
}
