/*
 * Vibration-mode grid in three columns with a strength slider, where each command pairs the
 * selected index with the slider progress. selectModeIndex sends a stop command for index 0 or
 * sendModeData(index, progress) otherwise, mirrors the returned bytes to the room in remote mode,
 * and shows or hides the vibrate GIF. Slider moves resend only while the play button is selected,
 * so dragging while stopped sends nothing. Remote packets carry both index and strength.
 */
package com.torverix.sva.activity.auto.modes.zwsuck;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseGridModeView;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.tools.ByteToString;

import java.util.ArrayList;

public class ZWSuckVibrateView extends BaseGridModeView {
    public ZWSuckVibrateView(Context context) {
        super(context);
    }

    @Override
    public int getGridNumColumns() {
        return 3;
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.zhenms);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getSuckVibrationBeans(getContext());
    }

    @Override
    public void onSeekBarValueChange(int progress) {
        if (binding.playBtn.isSelected()) {
            byte[] bytes = bleManager.sendModeData(selectIndex, binding.seekBar.getProgress());
            if (BaseApplication.isRemoteMode) {
                if (remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
                }
            }
            // 发送GIF数据这里用另外一种
            ShowGifBean.sendOnlyDataGif();
        }
    }

    @Override
    public boolean isShowStrongSlider() {
        return true;
    }

    @Override
    public void selectModeIndex(int selectIndex, boolean useBle) {
        this.selectIndex = selectIndex;
        if (selectIndex == 0) {
            binding.playBtn.setSelected(false);
            if (useBle) {
                byte[] bytes = bleManager.sendStopModeData();
                if (BaseApplication.isRemoteMode) {
                    if (remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
                    }
                }
            }
            ShowGifBean.sendHiddenVibrateGif(useBle);
        } else {
            binding.playBtn.setSelected(true);
            if (useBle) {
                byte[] bytes = bleManager.sendModeData(this.selectIndex, binding.seekBar.getProgress());
                if (BaseApplication.isRemoteMode) {
                    if (remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
                    }
                }
            }
            if (selectIndex > 0 && selectIndex - 1 < modeBeans.size()) {
                ShowGifBean.sendVibrateGif(modeBeans.get(selectIndex - 1).getGifImg(), useBle);
            }
        }
        adapter.notifyDataSetChanged(this.selectIndex);
    }

    @Override
    public void setRemoteData(byte[] remoteData) {
        if (remoteData.length == 6) {
            if ((remoteData[0] & 0xFF) == 0x55 && (remoteData[1] & 0xFF) == 0x03) {
                selectModeIndex(remoteData[4], false);
                if (remoteData[4] != 0) {
                    binding.seekBar.setProgress(remoteData[5], true);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView runs first. The stop command is then posted to the main looper and
        // sent 120 ms later through the bleManager reference held by the lambda, after the view's
        // own teardown has returned.
        super.onDestroyView();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            bleManager.sendStopModeData();
        }, 120);
    }
}
