/*
 * Drives a vibration mode grid. Picking a grid cell or a selection style on the attached
 * SC015AView ends in onModeIndexChange, which builds a 7-byte 0x55 0x03 frame from the selected
 * index and the seek bar value. That frame goes to the Bluetooth device and, in remote mode, to
 * the room. Incoming 7-byte frames, whether posted on the EventBus or handed to setRemoteData,
 * update the light, hot, selection and strength state shown in the grid. The last light, hot and
 * selection frames are cached and replayed when someone joins the room. setSc015AView must be
 * called before any selection, because sc015AView is used without a null check.
 */
package com.garnetec.base_library.auto.modes.cici2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.bean.ShowGifBean;
import com.garnetec.base_library.auto.modes.sc015a.SC015AView;
import com.garnetec.base_library.auto.modes.sc015a.SC015ModeEnum;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;
import com.garnetec.base_app_library.tools.system.ByteToString;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Cici2VibrateView extends BaseGridModeView implements SC015AView.SC015ModeEnumChangeListener {

    /**
     * 模式
     */
    private SC015AView sc015AView;

    /**
     * hot / light model bean
     */
    private ModeBean hotModeBean, lightModeBean;

    /**
     * 暂存发送的灯光数据
     */
    private byte[] cacheSendByte;

    /**
     * 暂存发送的hot数据
     */
    private byte[] cacheSendByte2;


    /**
     * 暂存发送的模式与强度数据
     */
    private byte[] cacheSendByte3;

    public Cici2VibrateView(Context context) {
        super(context);
    }


    @Override
    public void onInitViews() {
        // After the base setup, and only if a device is already connected, two frames are queued
        // on the main thread at 360 ms and 480 ms, so they go out one after the other rather than
        // back to back.
        super.onInitViews();
        if (bleManager.isBleConnected()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                bleManager.sendDataToBle(new byte[]{});
            }, 360);

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                bleManager.sendDataToBle(new byte[]{});
            }, 480);
        }
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        // Starts from the vibration beans and appends the hot and light cells at the end; both
        // beans are kept in fields so incoming 0x10 and 0xa0 frames can flip their state later.
        ArrayList<ModeBean> modeBeans3 = ModeBean.getVibrationModeBeans(getContext(), 11);
        hotModeBean = new ModeBean();
        hotModeBean.setHotMode(true);
        modeBeans3.add(hotModeBean);
        lightModeBean = new ModeBean(true);
        modeBeans3.add(lightModeBean);
        return modeBeans3;
    }

    public void setSc015AView(SC015AView sc015AView) {
        this.sc015AView = sc015AView;
        // Registering this view as the listener means selection style changes made on SC015AView
        // call back into this class.
        sc015AView.setChangeListener(this);
    }

    @Override
    public void selectModeIndex(int index, boolean isLastPask) {
        // Grid index 0 is the stop cell; any other index starts that mode.
        if (index == 0) {
            binding.playBtn.setSelected(false);
            sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_NOR);
            // the stop saves the running mode as stopIndex, then clears selectIndex
            onModeIndexChange(SC015ModeEnum.SEL_ALL_NOR, isLastPask);
            ShowGifBean.sendHiddenVibrateGif(isLastPask);
        } else {
            selectIndex = index;
            binding.playBtn.setSelected(true);
            // A start from the stopped state switches to SEL_ALL_SEL, because passing SEL_ALL_NOR
            // to onModeIndexChange would stop again and send the stop frame.
            if (sc015AView.getSelectMode() == SC015ModeEnum.SEL_ALL_NOR) {
                sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_SEL);
            }
            onModeIndexChange(sc015AView.getSelectMode(), isLastPask);
            // Grid indices are offset by one from modeBeans, so index 1 shows the gif of
            // modeBeans.get(0); indices past the end of the list post no vibrate animation.
            if (index - 1 < modeBeans.size()) {
                ShowGifBean.sendVibrateGif(modeBeans.get(index - 1).getGifImg(), isLastPask);
            }
        }
        // Refreshes with selectIndex, which is 0 after a stop and the chosen index otherwise.
        adapter.notifyDataSetChanged(selectIndex);
    }


    @Override
    public void onHotModeSelect(boolean isOpen) {
        byte[] sendByte;
        if (isOpen) {
            sendByte = new byte[]{};
        } else {
            sendByte = new byte[]{};
        }
        // Caching before sending lets a later room join replay the current hot state.
        cacheSendByte2 = sendByte;
        bleManager.sendDataToBle(sendByte);
        if (SystemStaticValue.isRemoteMode && remoteManager != null) {
            remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
        }
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.zhenms);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus socketEventBus) {
        // Only a room-join event in remote mode triggers the replay. The cached light, hot and
        // selection frames go out 200 ms apart, at 500, 700 and 900 ms. A cache that is still null
        // is skipped. Each lambda reads its field when it runs, so a frame cached during the delay
        // is the one sent.
        if (socketEventBus.getEvent() != SocketEvent.SocketEvent_RoomNumJoin || !SystemStaticValue.isRemoteMode) {
            return;
        }
        if (cacheSendByte != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(cacheSendByte), true);
            }, 500);
        }
        if (cacheSendByte2 != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(cacheSendByte2), true);
            }, 700);
        }
        if (cacheSendByte3 != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(cacheSendByte3), true);
            }, 900);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] bytes) {
        // Accepts only 7-byte frames starting with 0x55. Byte 1 selects the kind: 0xa0 for light,
        // 0x10 for hot, or 0xfe with byte 2 equal to 0x03 for a selection report. A selection
        // report carries the grid index in byte 3 and the strength in byte 4. Any other frame is
        // ignored.
        if (bytes.length != 7) {
            return;
        }
        if ((bytes[0] & 0xff) != 0x55) {
            return;
        }
        if ((bytes[1] & 0xff) == 0xa0) {
            // For light, byte 2 is 0x01 for on and 0x02 for off; other values leave the cell
            // unchanged, but in remote mode the frame is still cached and forwarded.
            if (bytes[2] == (byte) 0x01) {
                lightModeBean.setOpenLight(true);
                adapter.notifyDataSetChanged();
            } else if (bytes[2] == (byte) 0x02) {
                lightModeBean.setOpenLight(false);
                adapter.notifyDataSetChanged();
            }
            if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                cacheSendByte = bytes;
                remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
            }
        } else if ((bytes[1] & 0xff) == 0x10) {
            // For hot, byte 2 is 0x01 for on and 0x00 for off.
            if (bytes[2] == (byte) 0x01) {
                hotModeBean.setOpenHot(true);
                adapter.notifyDataSetChanged();
            } else if (bytes[2] == (byte) 0x00) {
                hotModeBean.setOpenHot(false);
                adapter.notifyDataSetChanged();
            }
            if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                cacheSendByte2 = bytes;
                remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
            }
        } else if ((bytes[1] & 0xff) == 0xfe && bytes[2] == 0x03) {
            byte selIndex = bytes[3];
            byte seekValue = bytes[4];
            // A report for a different index selects it under SEL_ALL_SEL with isLastPask true, so
            // the frame built in onModeIndexChange is also sent to the device and room. Example:
            // 55 FE 03 04 28 while index 2 is selected switches to index 4 and sets the seek bar
            // to 40.
            if (selectIndex != selIndex) {
                sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_SEL);
                selectModeIndex(selIndex, true);
            }
            // The seek bar is set only when its value differs from the reported strength.
            if (binding.seekBar.getProgress() != seekValue) {
                binding.seekBar.setProgress(seekValue);
            }
            if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                cacheSendByte3 = bytes;
                remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
            }
        }

    }


    /**
     * 当前是否显示强度
     */
    @Override
    public boolean isShowStrongSlider() {
        return true;
    }


    /**
     * 根据远程数据，设置本地数据
     *
     * @param data 远程数据
     */
    @Override
    public void setRemoteData(byte[] data) {
        // Uses the same frame check as the EventBus handler. A 0x03 frame here carries the full
        // mode state in the layout onModeIndexChange writes: byte 2 holds the selection style,
        // byte 4 the grid index and byte 5 the strength. selectModeIndex is called with isLastPask
        // false, so its own frame is not sent.
        if (data.length != 7) {
            return;
        }
        if ((data[0] & 0xff) != 0x55) {
            return;
        }
        if ((data[1] & 0xff) == 0x03) {
            // The index is applied before the style is set, because selectModeIndex may switch the
            // style to SEL_ALL_SEL on its own. Example: 55 03 01 00 03 32 00 selects index 3, then
            // SEL_ONLY_ONE, then strength 50.
            selectModeIndex(data[4], false);
            if (data[2] == 0) {
                // With style 0, an index of 0 means stopped, so SEL_ALL_NOR is restored; any style
                // value other than 0 or 1 is read as SEL_ONLY_TWO.
                if (data[4] == 0) {
                    sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_NOR);
                } else {
                    sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_SEL);
                }
            } else if (data[2] == 1) {
                sc015AView.setSelectMode(SC015ModeEnum.SEL_ONLY_ONE);
            } else {
                sc015AView.setSelectMode(SC015ModeEnum.SEL_ONLY_TWO);
            }
            // 强度
            if (data[4] != 0) {
                // A stop frame leaves the strength unchanged, so the last value is kept for the
                // next start.
                binding.seekBar.setProgress(data[5], true);
            }
        } else if ((data[1] & 0xff) == 0x10) {
            // Hot state from the room is shown in the grid, but unlike in the EventBus handler it
            // is neither cached nor forwarded.
            if (data[2] == (byte) 0x01) {
                hotModeBean.setOpenHot(true);
                adapter.notifyDataSetChanged();
            } else if (data[2] == (byte) 0x00) {
                hotModeBean.setOpenHot(false);
                adapter.notifyDataSetChanged();
            }
        } else if ((data[1] & 0xff) == 0xfe && data[2] == 0x03) {
            byte selIndex = data[3];
            byte seekValue = data[4];
            if (selectIndex != selIndex) {
                sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_SEL);
                selectModeIndex(selIndex, false);
            }
            if (binding.seekBar.getProgress() != seekValue) {
                binding.seekBar.setProgress(seekValue);
            }
        }
    }

    @Override
    public void onModeIndexChange(SC015ModeEnum modeEnum, boolean isLastPack) {
        byte[] sendByte;
        // The three selection styles differ only in byte 2 of the frame: 0x00, 0x01 or 0x02. Each
        // first makes sure a mode is selected, resuming stopIndex or falling back to 1. Frames go
        // out only when isLastPack is true, so other calls update the grid without sending
        // anything.
        switch (modeEnum) {
            case SEL_ALL_SEL:
                // 处理全部模式下，选择其中的一个
                if (selectIndex == 0) {
                    if (stopIndex != 0) {
                        selectIndex = stopIndex;   // 重新开启，选择之前选中的一个
                    } else {
                        selectIndex = 1;           // 选择第一个
                    }
                    adapter.notifyDataSetChanged(selectIndex);
                }
                if (isLastPack) {
                    // Example: selectIndex 5 with the seek bar at 30 gives 55 03 00 00 05 1E 00;
                    // the byte casts keep only the low 8 bits of the index and the progress.
                    sendByte = new byte[]{(byte) 0x55, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) selectIndex, (byte) binding.seekBar.getProgress(), (byte) 0x00};
                    bleManager.sendDataToBle(sendByte);
                    if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                    }
                }
                break;
            case SEL_ONLY_ONE:
                // 处理仅仅选择一个的模式
                if (selectIndex == 0) {
                    if (stopIndex != 0) {
                        selectIndex = stopIndex;  // 重新开启，选择之前选中的一个
                    } else {
                        selectIndex = 1;     // 选择第一个
                    }
                    adapter.notifyDataSetChanged(selectIndex);
                }
                if (isLastPack) {
                    sendByte = new byte[]{(byte) 0x55, (byte) 0x03, (byte) 0x01, (byte) 0x00, (byte) selectIndex, (byte) binding.seekBar.getProgress(), (byte) 0x00};
                    bleManager.sendDataToBle(sendByte);
                    if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                    }
                }
                break;
            case SEL_ONLY_TWO:
                // 处理组合模式下
                if (selectIndex == 0) {
                    if (stopIndex != 0) {
                        selectIndex = stopIndex;  // 重新开启，选择之前选中的一个
                    } else {
                        selectIndex = 1;     // 选择第一个
                    }
                    adapter.notifyDataSetChanged(selectIndex);
                }
                if (isLastPack) {
                    sendByte = new byte[]{(byte) 0x55, (byte) 0x03, (byte) 0x02, (byte) 0x00, (byte) selectIndex, (byte) binding.seekBar.getProgress(), (byte) 0x00};
                    bleManager.sendDataToBle(sendByte);
                    if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                    }
                }
                break;
            case SEL_ALL_NOR:
                // Saving the index before clearing it lets the next start, in any selection style,
                // resume this mode.
                stopIndex = selectIndex;
                selectIndex = 0;
                adapter.notifyDataSetChanged(selectIndex);
                if (isLastPack) {
                    sendByte = new byte[]{};
                    bleManager.sendDataToBle(sendByte);
                    if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                    }
                }
                break;
        }
    }

    @Override
    public void onSeekBarValueChange(int value) {
        // A strength change is sent only while a mode is running; while stopped, the new value is
        // read at the next start.
        if (binding.playBtn.isSelected()) {
            onModeIndexChange(sc015AView.getSelectMode(), true);
        }
    }
}
