/*
 * Shows the flap mode grid and turns a chosen index into a command frame that is both queued on
 * bleManager and forwarded to the remote room. selectModeIndex handles both user choices and
 * incoming room frames. setRemoteData only parses a frame and calls selectModeIndex with isSendBle
 * false, so a remote change updates the play button, GIF and grid highlight without sending a
 * command back. isV2Version only changes the frame length, adding one trailing zero byte.
 */
package com.garnetec.base_library.auto.modes.ha252a;

import android.content.Context;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;

import java.util.ArrayList;

/**
 * 拍打模式
 */
public class HA252AFlap extends BaseGridModeView {
    /**
     * Stays false when the one-argument constructor is used, so such views send the six-byte
     * frames.
     */
    private boolean isV2Version;  // 是否是2.0版本

    public HA252AFlap(Context context) {
        super(context);
    }

    public HA252AFlap(Context context, boolean isV2Version) {
        super(context);
        this.isV2Version = isV2Version;
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getHA252AFlapModeBeans(getContext());
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.pdms);
    }

    /**
     * @param isSendBle 是否发送数据
     */
    @Override
    public void selectModeIndex(int selectIndex, boolean isSendBle) {
        this.selectIndex = selectIndex;
        // 判断是否停止
        if (selectIndex == 0) {
            binding.playBtn.setSelected(false);
            // 发送停止数据
            if (isSendBle) {
                byte[] bytes;
                if (isV2Version) {
                    bytes = new byte[]{0x55, 0x07, 0x00, 0x00, 0x00, 0x00, 0x00};
                } else {
                    bytes = new byte[]{0x55, 0x07, 0x00, 0x00, 0x00, 0x00};
                }
                bleManager.addSendDataArrayList(bytes);
                sendRemoteControlData(bytes);
            }
            // 发送GIF改变指定
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN, "", isSendBle);
        } else {
            binding.playBtn.setSelected(true);
            // 发送模式数据
            if (isSendBle) {
                byte[] bytes;
                if (isV2Version) {
                    bytes = new byte[]{0x55, 0x07, 0x00, 0x00, (byte) this.selectIndex, (byte) 0xff, (byte) 0};
                } else {
                    bytes = new byte[]{0x55, 0x07, 0x00, 0x00, (byte) this.selectIndex, (byte) 0xff};
                }
                bleManager.addSendDataArrayList(bytes);
                sendRemoteControlData(bytes);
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
    public void setRemoteData(byte[] cacheSendByte) {
        // Frames shorter than six bytes are ignored. Byte 4 is the slot selectModeIndex writes the
        // index into, so a frame sent by one phone selects the same tile here.
        if (cacheSendByte.length >= 6) {
            if ((cacheSendByte[0] & 0xff) == 0x55) {
                if (cacheSendByte[1] == 0x07) {
                    // 拍打
                    selectModeIndex(cacheSendByte[4], false);
                }
            }
        }
    }
}
