/*
 * Vibration-mode grid with a strength slider. While a non-zero mode is active, choosing a mode or
 * moving the slider sends a frame that bleManager builds from selectIndex and the slider's
 * progress. A frame whose byte 1 is 3 restores the mode and the slider. Each mode also shows or
 * hides a GIF through AutoGifBean, keyed by the mode's position in modeBeans.
 */
package com.garnetec.base_library.auto.modes.zwsuck;

import android.content.Context;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;

import java.util.ArrayList;

public class ZWSuckVibrateView extends BaseGridModeView {




    public ZWSuckVibrateView(Context context)
    {
        super(context);
    }



    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.zhenms);
    }



    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getSuckVibrationBeans(getContext());
    }


    /**
     * Returning true asks the base view to show the strength slider, which is read below.
     */
    public boolean isShowStrongSlider()
    {
        return true;
    }

    /**
     * Lays the mode grid out in three columns.
     */
    public int getGridNumColumns() {
        return 3;
    }

    @Override
    public void onSeekBarValueChange(int value) {
        // The play button is only on while a non-zero mode is selected, so slider moves send
        // nothing when stopped.
        if(binding.playBtn.isSelected()) {
            // Strength comes from the seek bar's current progress, not from the value argument.
            sendRemoteControlData(bleManager.sendModeData(selectIndex,binding.seekBar.getProgress()));

            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
        }
    }

    @Override
    public void selectModeIndex(int index, boolean isSend) {
        selectIndex = index;
        // Index 0 means stop. The stop frame is sent only when isSend is set, but the GIF is
        // hidden in every case and isSend is passed along to it.
        if(selectIndex==0)
        {
            binding.playBtn.setSelected(false);
            if(isSend) {
                sendRemoteControlData(bleManager.sendStopModeData());
            }
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN,"",isSend);
        }else {
            binding.playBtn.setSelected(true);
            if(isSend) {
                sendRemoteControlData(bleManager.sendModeData(selectIndex,binding.seekBar.getProgress()));
            }
            // Grid index i maps to modeBeans entry i-1. With five beans, index 5 shows entry 4,
            // and index 6 fails the check and shows no GIF.
            if(selectIndex-1<modeBeans.size()) {
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(selectIndex-1).getGifImg(),isSend);
            }
        }
        adapter.notifyDataSetChanged(this.selectIndex);

    }


    @Override
    public void setRemoteData(byte[] bytes) {
        if(bytes.length<6) return;
        int ty = bytes[0] & 0xFF;
        // Both header bytes are masked to unsigned values before comparison.
        if(ty==0x55 && (bytes[1] & 0xFF) == 3)
        {
            selectModeIndex(bytes[4],false);
            // The slider takes byte 5 only for a non-zero mode, after selectModeIndex has set the
            // mode. A stop frame leaves the last strength in place.
            if(bytes[4] !=0)
            {
                binding.seekBar.setProgress(bytes[5],true);
            }
        }
    }
}
