/*
 * Shows a three-column grid of seven mode entries where only one mode runs at a time. Index 0
 * means stopped, and any other index starts that mode, lights the play button and shows the
 * matching GIF. Taps send the mode over BLE and to the remote side, while incoming remote packets
 * reuse selectModeIndex with sending off so nothing is echoed back.
 */
package com.garnetec.base_library.auto.modes.alexneo;

import android.annotation.SuppressLint;
import android.content.Context;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridRandomView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class AlexNeo2ModeView extends BaseGridRandomView {
    public AlexNeo2ModeView(Context context) {
        super(context, false);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.ssms);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getAlexNeoModeBeans(getContext(), 7);
    }

    @Override
    public void setRemoteData(final byte[] remoteData) {
        // Accepts packets of at least 6 bytes that start with 0x55 and carry command 0x03. Byte 4
        // is the mode index, so {0x55, 0x03, x, x, 0x02, x} selects mode 2.
        if (remoteData.length >= 6) {
            int head = remoteData[0] & 0xFF;
            if (head == 0x55) {
                int code = remoteData[1];
                if (code == 0x03) {
                    selectModeIndex(remoteData[4], false);
                }
            }
        }
    }

    @Override
    public void selectModeIndex(final int selectIndex, final boolean isSend) {
        this.selectIndex = selectIndex;
        if (this.selectIndex == 0) {
            stopRandomMode();
            binding.playBtn.setSelected(false);
            if (isSend) {
                sendRemoteControlData(bleManager.sendStopModeData());
            }
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN, "", isSend);
        } else {
            binding.playBtn.setSelected(true);
            if (isSend) {
                sendRemoteControlData(bleManager.sendModeData(this.selectIndex, 2));
            }
            // Mode indices are 1-based against modeBeans: index 3 maps to modeBeans.get(2), and an
            // index past the end of the list only skips the GIF update.
            final int checkI = this.selectIndex - 1;
            if (checkI < modeBeans.size()) {
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(checkI).getGifImg(), isSend);
            }
        }
        adapter.notifyDataSetChanged(this.selectIndex);
    }

    @Override
    public int getGridNumColumns() {
        return 3;
    }

    @Override
    public boolean isSingleMode() {
        return true;
    }
}
