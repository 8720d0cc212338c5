/*
 * Shows a three-column grid of Neo modes and has bleManager build the mode and stop frames instead
 * of assembling bytes here. User choices and room frames both go through selectModeIndex.
 * setRemoteData passes isSendBle false, so a remote change updates the play button, GIF and grid
 * highlight without sending anything back.
 */
package com.garnetec.base_library.auto.modes.hannesneo;

import android.content.Context;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;

import java.util.ArrayList;

/**
 * Neo 模式
 */
public class HannesNeoModeView  extends BaseGridModeView {
    public HannesNeoModeView(Context context) {
        super(context);
    }

    @Override
    public void setRemoteData(byte[] cacheSendByte) {
        // Accepts frames of at least six bytes with header 0x55 and command byte 0x03, taking the
        // index from byte 4.
        if (cacheSendByte.length >= 6) {
            if ((cacheSendByte[0] & 0xff) == 0x55) {
                if (cacheSendByte[1] == 0x03) {
                    // 控制Neo
                    selectModeIndex(cacheSendByte[4], false);
                }
            }
        }
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.jdms);
    }

    @Override
    public void selectModeIndex(int selectIndex, boolean isSendBle) {
        this.selectIndex = selectIndex;
        // 判断是否停止
        if (selectIndex == 0) {
            binding.playBtn.setSelected(false);
            // 发送停止数据
            if (isSendBle) {
                // Nothing is queued directly here; the frame returned by bleManager is what gets
                // forwarded to the room.
                sendRemoteControlData(bleManager.sendStopModeData());
            }
            // 发送GIF改变指定
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN, "", isSendBle);
        } else {
            binding.playBtn.setSelected(true);
            // 发送模式数据
            if (isSendBle) {
                // The second argument is always 10 in this view, whatever index is chosen.
                sendRemoteControlData(bleManager.sendModeData(selectIndex, 10));
            }
            // 发送GIF改变指定
            int position = selectIndex - 1;
            if (position < modeBeans.size()) {
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(position).getGifImg(), isSendBle);
            }
        }
        adapter.notifyDataSetChanged(selectIndex);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getAlexNeoModeBeans(getContext(), 5);
    }

    @Override
    public int getGridNumColumns() {
        return 3;
    }
}
