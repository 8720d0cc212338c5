/*
 * Drives a three-column vibration grid with an extra light tile and a strength slider, keeping the
 * device, screen and remote room aligned. Mode and stop frames come from bleManager and are
 * forwarded to the room. Device reports on EventBus either toggle the light tile (byte 1 is 0xa0)
 * or change mode and strength (byte 1 is 0xfe). Both kinds are cached, so a phone joining the room
 * gets the latest light and mode state. Room frames arrive through setRemoteData and only update
 * the screen. Extended playback events stop the current mode and later restart it.
 */
package com.garnetec.base_library.auto.modes.hx126a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.samneo2.bean.SamNeo2EventBus;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  震动模式
 */
public class HX126AVibrateView extends BaseGridModeView {
    /**
     * Light tile appended last by getModeBeans; its open flag is the light state shown in the
     * grid. It stays null until getModeBeans runs, and every 0xa0 report reads it.
     */
    private ModeBean lightModeBean;
    /**
     * Last mode and strength report from the device, replayed 700 ms after someone joins the room.
     */
    private byte[] cacheSendByte2;
    /**
     * Last light report from the device, replayed 500 ms after a join, so it goes out ahead of the
     * mode report.
     */
    private byte[] cacheSendByte;

    public HX126AVibrateView(Context context) {
        super(context);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.zhenms);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        ArrayList<ModeBean> result = ModeBean.getSuckVibrationBeans(getContext());
        // Keeping a reference while appending lets light reports flip the tile directly, without
        // searching the list.
        result.add(lightModeBean = new ModeBean(true));
        return result;
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        // 初始化时发送灯光指令
        bleManager.addSendDataArrayList(new byte[]{0x55, (byte) 0xa0, 0x00, 0x00, 0x00, 0x00, 0x00});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus busEvent) {
        if (busEvent.getEvent() == SocketEvent.SocketEvent_RoomNumJoin && SystemStaticValue.isRemoteMode) {
            // 有人加入房间
            if (cacheSendByte != null) {
                // The 500 ms and 700 ms delays stagger the two replays so the light frame is sent
                // 200 ms before the mode frame.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    sendRemoteControlData(cacheSendByte);
                }, 500);
            }
            // 有人加入房间
            if (cacheSendByte2 != null) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    sendRemoteControlData(cacheSendByte2);
                }, 700);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] cacheSendByte) {
        // Only six- or seven-byte frames with header 0x55 are handled. Anything else is ignored.
        if ((cacheSendByte.length == 6 || cacheSendByte.length == 7) && (cacheSendByte[0] & 0xff) == 0x55) {
            if ((cacheSendByte[1] & 0xff) == 0xa0) {
                // The tile changes only when the report disagrees with its state. Repeated on
                // reports (byte 2 is 1) or off reports (byte 2 is 2) are neither redrawn nor
                // relayed.
                if (cacheSendByte[2] == 0x01 && !lightModeBean.isOpenLight()) {
                    // 开灯
                    lightModeBean.setOpenLight(true);
                    adapter.notifyDataSetChanged();
                    this.cacheSendByte = cacheSendByte;
                    sendRemoteControlData(cacheSendByte);
                } else if (cacheSendByte[2] == 0x02 && lightModeBean.isOpenLight()) {
                    // 关灯
                    lightModeBean.setOpenLight(false);
                    adapter.notifyDataSetChanged();
                    this.cacheSendByte = cacheSendByte;
                    sendRemoteControlData(cacheSendByte);
                }
            } else if ((cacheSendByte[1] & 0xff) == 0xfe) {
                // 本地的设备操作了 自动切换自己的和房间里的手机
                if (cacheSendByte[2] != 0x03) {
                    return;
                }
                byte modeDataIndex = cacheSendByte[3];
                byte progress = cacheSendByte[4];
                if (selectIndex != modeDataIndex) selectModeIndex(modeDataIndex, false);
                if (binding.seekBar.getProgress() != progress) {
                    binding.seekBar.setProgress(progress);
                }
                // Cached and relayed every time, regardless of remote mode.
                this.cacheSendByte2 = cacheSendByte;
                sendRemoteControlData(cacheSendByte);
            }
        }
    }

    @Override
    public void onSeekBarValueChange(int progress) {
        // Strength changes are sent only while a mode is playing, using the current index and
        // slider progress.
        if (binding.playBtn.isSelected()) {
            sendRemoteControlData(bleManager.sendModeData(selectIndex, binding.seekBar.getProgress()));
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
        }
    }

    @Override
    public void setRemoteData(byte[] cacheSendByte) {
        if (cacheSendByte.length >= 6) {
            // Room frames carry the index in byte 4 and the strength in byte 5. Strength is set
            // only for a non-zero index, since a stop frame has 0 there.
            if ((cacheSendByte[0] & 0xff) == 0x55 && cacheSendByte[1] == 0x03) {
                if (cacheSendByte[1] == 0x03) {
                    // 震动
                    selectModeIndex(cacheSendByte[4], false);
                    if (cacheSendByte[4] != 0) {
                        binding.seekBar.setProgress(cacheSendByte[5]);
                    }
                }
            } else if ((cacheSendByte[1] & 0xff) == 0xfe) {
                // 本地的设备操作了 自动切换自己的和房间里的手机
                if (cacheSendByte[2] != 0x03) {
                    return;
                }
                byte modeDataIndex = cacheSendByte[3];
                byte progress = cacheSendByte[4];
                if (selectIndex != modeDataIndex) selectModeIndex(modeDataIndex, false);
                if (binding.seekBar.getProgress() != progress) {
                    binding.seekBar.setProgress(progress);
                }
            }
        }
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
                sendRemoteControlData(bleManager.sendStopModeData());
            }
            // 发送GIF改变指定
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN, "", isSendBle);
        } else {
            binding.playBtn.setSelected(true);
            // 发送模式数据
            if (isSendBle) {
                sendRemoteControlData(bleManager.sendModeData(this.selectIndex, binding.seekBar.getProgress()));
            }
            // 通知模式已选择
            EventBus.getDefault().post(new SamNeo2EventBus(SamNeo2EventBus.SamNeo2Event.ModeSelectEvent));

            // 发送GIF改变指定
            int position = selectIndex - 1;
            if (position < modeBeans.size()) {
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, modeBeans.get(position).getGifImg(), isSendBle);
            }
        }
        adapter.notifyDataSetChanged(selectIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SamNeo2EventBus busEvent) {
        // OpenExtendedEvent saves the current index in stopIndex and stops without sending a
        // frame. CloseExtendedEvent restarts only if stopIndex is above 0; 150 ms later it calls
        // selectModeIndex with isSendBle true, so the mode and current strength are sent again.
        if (busEvent.getEvent() == SamNeo2EventBus.SamNeo2Event.OpenExtendedEvent) {
            // 扩展播放 保存现在的序号
            stopIndex = selectIndex;
            selectModeIndex(0, false);
        } else if (busEvent.getEvent() == SamNeo2EventBus.SamNeo2Event.CloseExtendedEvent && stopIndex > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                selectModeIndex(stopIndex, true);
            }, 150);
        }
    }

    @Override
    public int getGridNumColumns() {
        return 3;
    }

    @Override
    public boolean isShowStrongSlider() {
        return true;
    }
}
