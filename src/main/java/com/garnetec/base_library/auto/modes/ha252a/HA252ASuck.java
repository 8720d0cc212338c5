/*
 * Shows the suction mode grid and turns a chosen index into a command frame that is queued on
 * bleManager and also forwarded to the remote room. User choices and room frames both end in
 * selectModeIndex. setRemoteData passes isSendBle false, so a remote change redraws the play
 * button, GIF and grid without echoing a frame. isV2Version only adds one trailing zero byte to
 * each frame.
 */
package com.garnetec.base_library.auto.modes.ha252a;

import android.content.Context;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;

import java.util.ArrayList;

/**
 * 10挡吸吮
 */
public class HA252ASuck extends BaseGridModeView {
    /**
     * Left false by the one-argument constructor, which makes that view send six-byte frames.
     */
    private boolean isV2Version;  // 是否是2.0版本

    public HA252ASuck(Context context) {
        super(context);
    }

    public HA252ASuck(Context context, boolean isV2Version) {
        super(context);
        this.isV2Version = isV2Version;
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getHA252ASuckModeBeans(getContext(), 10);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.sxms);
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
                    bytes = new byte[]{0x55, 0x09, 0x00, 0x00, 0x00, 0x00, 0x00};
                } else {
                    bytes = new byte[]{0x55, 0x09, 0x00, 0x00, 0x00, 0x00};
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
                    // Unlike the flap view, the byte after the index is 0. For example, index 4
                    // gives {0x55, 0x09, 0, 0, 4, 0} on the older frame, or the same with one more
                    // 0 on the V2 frame.
                    bytes = new byte[]{0x55, 0x09, 0x00, 0x00, (byte) this.selectIndex, (byte) 0, (byte) 0};
                } else {
                    bytes = new byte[]{0x55, 0x09, 0x00, 0x00, (byte) this.selectIndex, (byte) 0};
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
        // Needs at least six bytes, header 0x55 and command byte 0x09. The index is read from byte
        // 4, where selectModeIndex writes it.
        if (cacheSendByte.length >= 6) {
            if ((cacheSendByte[0] & 0xff) == 0x55) {
                if (cacheSendByte[1] == 0x09) {
                    // 吸吮
                    selectModeIndex(cacheSendByte[4], false);
                }
            }
        }
    }
}
