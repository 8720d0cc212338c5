/*
 * Three-column grid of modes with a strength slider, whose frames come from
 * bleManager.sendModeData and sendStopModeData instead of being built here. Choosing a mode, or
 * moving the slider while playing, sends the current index together with the slider value.
 * Received frames with header 0x55, 0x03 update the selection and, for a nonzero mode, the slider.
 * Selecting also shows the chosen mode's GIF, and stopping hides it.
 */
package com.garnetec.base_library.auto.modes.syf05a;

import android.content.Context;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;

import java.util.ArrayList;

public class SYF05ModeView extends BaseGridModeView {
    public SYF05ModeView(Context context) {
        super(context);
    }


    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getSyf05ModeBeans(getContext());
    }

    @Override
    public int getGridNumColumns() {
        return 3;
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.sxms);
    }

    @Override
    public boolean isShowStrongSlider() {
        return true;
    }


    @Override
    public void setRemoteData(byte[] data) {
        if (data.length >= 6){
            if ((data[0] & 0xff) == 0x55){
                if ((data[1] & 0xff) == 0x03) {
                    selectModeIndex(data[4], false);
                    // The slider is only moved for an active mode; byte 5 holds the strength and
                    // is applied with animation.
                    if (data[4]!=0){
                        binding.seekBar.setProgress(data[5],true);
                    }
                }
            }
        }
    }


    @Override
    public void onSeekBarValueChange(int value) {
        // The passed value is replaced by the slider's current progress, and nothing is sent while
        // the play button is off, which is the case for mode 0.
        value = binding.seekBar.getProgress();
        if (binding.playBtn.isSelected()) {
            byte[] bytes = bleManager.sendModeData(selectIndex, value);
            sendRemoteControlData(bytes);
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
        }
    }

    @Override
    public void selectModeIndex(int index, boolean isNeedSend) {
        selectIndex = index;
        if (selectIndex == 0) {
            binding.playBtn.setSelected(false);
            if (isNeedSend) {
                sendRemoteControlData(bleManager.sendStopModeData());
            }
            // Stopping hides the GIF with an empty image name, and isNeedSend is passed along to
            // the GIF call.
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN, "", isNeedSend);
        } else {
            binding.playBtn.setSelected(true);
            if (isNeedSend) {
                byte[] modesData = bleManager.sendModeData(selectIndex, binding.seekBar.getProgress());
                sendRemoteControlData(modesData);
            }
            // Grid indexes start at 1, so index n maps to modeBeans.get(n - 1); with 3 beans,
            // index 3 shows bean 2 and index 4 shows nothing.
            if (selectIndex - 1 < modeBeans.size()) {
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(selectIndex - 1).getGifImg(), isNeedSend);
            }
        }
        adapter.notifyDataSetChanged(selectIndex);
    }
}
