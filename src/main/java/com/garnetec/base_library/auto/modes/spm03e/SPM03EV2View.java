/*
 * Runs a vibration-mode grid screen that keeps the device behind bleManager, the on-screen
 * controls and, while SystemStaticValue.isRemoteMode is set, a shared room in step. User actions
 * become command frames sent to the device and, in remote mode, to the room; those actions are
 * grid taps, changes from the SC015AView selector through onModeIndexChange, seek bar moves and
 * the heat toggle. Incoming frames update the UI through paths that pass send=false, so
 * onModeIndexChange builds no new frame for them. selectIndex (0 for stopped, otherwise a 1-based
 * mode) and stopIndex carry the running mode across a stop and a restart. The last light, heat and
 * mode frames are cached so they can be replayed when someone joins the room. setSc015AView and
 * getModeBeans must run before any frame arrives, because sc015AView, lightModeBean and hotBean
 * are used without null checks.
 */
package com.garnetec.base_library.auto.modes.spm03e;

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

public class SPM03EV2View extends BaseGridModeView implements SC015AView.SC015ModeEnumChangeListener {
    /**
     * Output selector whose state is all, only one, only two or none; it is set through
     * setSc015AView and read without a null check wherever a mode is selected or a frame is
     * handled.
     */
    private SC015AView sc015AView;
    /**
     * Grid entries appended by getModeBeans whose light and heat flags the frame handlers toggle,
     * so getModeBeans must have run before the first frame.
     */
    private ModeBean lightModeBean;
    private ModeBean hotBean;

    public SPM03EV2View(Context context) {
        super(context);
    }

    @Override
    public void onInitViews() {
        // The two device sends are posted 360 ms and 480 ms after init, 120 ms apart, and only if
        // the link is already up when the views are built; a connection made later gets neither.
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
        // The vibration beans come first and the light and heat beans are appended after them, so
        // a 1-based selectIndex n matches list position n - 1.
        ArrayList<ModeBean> modeBeans = ModeBean.getVibrationModeBeans(getContext(), 11);
        lightModeBean = new ModeBean(true);
        modeBeans.add(lightModeBean);
        hotBean = new ModeBean();
        hotBean.setHotMode(true);
        modeBeans.add(hotBean);
        return modeBeans;
    }

    /**
     * Also registers this view, which implements the selector's listener interface, to hear
     * selector changes; call it before any mode selection or incoming frame.
     */
    public void setSc015AView(SC015AView sc015AView) {
        this.sc015AView = sc015AView;
        sc015AView.setChangeListener(this);
    }

    /**
     * Index 0 stops vibration; any other index starts that mode, and the matching gif is shown or
     * hidden with the same send flag.
     */
    @Override
    public void selectModeIndex(int index, boolean send) {
        if (index == 0) {
            binding.playBtn.setSelected(false);
            sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_NOR);
            // the stop saves the running mode as stopIndex, then clears selectIndex
            onModeIndexChange(SC015ModeEnum.SEL_ALL_NOR, send);
            ShowGifBean.sendHiddenVibrateGif(send);
        } else {
            selectIndex = index;
            binding.playBtn.setSelected(true);
            // A start from the stopped state needs an output set, so none becomes all; other
            // selector states are kept, so moving from mode 2 to mode 5 under only-one stays
            // only-one.
            if (sc015AView.getSelectMode() == SC015ModeEnum.SEL_ALL_NOR) {
                sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_SEL);
            }
            onModeIndexChange(sc015AView.getSelectMode(), send);
            // Index 3 shows the gif of modeBeans.get(2); an index larger than the list size skips
            // the gif instead of throwing.
            if (index - 1 < modeBeans.size()) {
                ShowGifBean.sendVibrateGif(modeBeans.get(index - 1).getGifImg(), send);
            }
        }
        // Redraws the grid with the new highlight; in the stop branch selectIndex is already 0 by
        // this point.
        adapter.notifyDataSetChanged(selectIndex);
    }

    /**
     * Sends the on or off heat frame to the device and the room, and caches it in cacheSendByte2
     * so that a room join replays the latest heat state.
     */
    @Override
    public void onHotModeSelect(boolean isOpen) {
        byte[] sendByte = null;
        if (isOpen) {
            sendByte = new byte[]{};
        } else {
            sendByte = new byte[]{};
        }
        cacheSendByte2 = sendByte;
        bleManager.sendDataToBle(sendByte);
        //发送消息给对方
        if (SystemStaticValue.isRemoteMode && remoteManager != null) {
            remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
        }
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.zhenms);
    }

    /**
     * Last light, heat and mode/progress frames, replayed in that order when someone joins the
     * room; each stays null until a matching frame has been seen or sent.
     */
    private byte[] cacheSendByte;
    private byte[] cacheSendByte2;
    private byte[] cacheSendByte3;

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void busMessageEventBus(SocketEventBus messageEvent) {
        // Replays run 500, 700 and 900 ms after the join so the three frames go out one at a time;
        // each lambda reads its field when it runs, so a frame cached during the delay is the one
        // sent.
        if (messageEvent.getEvent() == SocketEvent.SocketEvent_RoomNumJoin && SystemStaticValue.isRemoteMode) {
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
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void busMessageEventBus(byte[] data) {
        // Only 7-byte frames whose header byte is 0x55 are handled and all others are ignored;
        // data[1] selects the feature.
        if (data.length == 7 && (data[0] & 0xff) == 0x55) {
            if ((data[1] & 0xff) == 0xA0) {
                // Light uses 1 for on and 2 for off; any other value changes nothing on screen,
                // but the frame is still cached and forwarded to the room.
                if (data[2] == 1) {
                    lightModeBean.setOpenLight(true);
                    adapter.notifyDataSetChanged();
                } else if (data[2] == 2) {
                    lightModeBean.setOpenLight(false);
                    adapter.notifyDataSetChanged();
                }
                //发送消息给对方
                if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                    cacheSendByte = data;
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                }
            } else if ((data[1] & 0xff) == 0x10) {
                // Heat uses 1 for on and 0 for off, unlike the light frame's 1 and 2.
                if (data[2] == 1) {
                    hotBean.setOpenHot(true);
                    adapter.notifyDataSetChanged();
                } else if (data[2] == 0) {
                    hotBean.setOpenHot(false);
                    adapter.notifyDataSetChanged();
                }
                //发送消息给对方
                if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                    cacheSendByte2 = data;
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                }
            } else if ((data[1] & 0xff) == 0xFE && data[2] == 3) {
                int index = data[3];
                int progress = data[4];
                if (selectIndex != index) {
                    //如果序列改变
                    sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_SEL);
                    // send=false keeps the change local, so onModeIndexChange does not send the
                    // reported mode back out as a new frame.
                    selectModeIndex(index, false);
                }
                // Compared first so an unchanged value does not set the seek bar again.
                if (binding.seekBar.getProgress() != progress) {
                    binding.seekBar.setProgress(progress);
                }
                //发送消息给对方
                if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                    cacheSendByte3 = data;
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                }
            }

        }
    }

    @Override
    public void setRemoteData(byte[] data) {
        // Frames from the room carry the same header and length, and feature 0x03 is the mode
        // frame built in onModeIndexChange, {85, 3, sel, 0, index, progress, 0}, with 85 being
        // 0x55; every call here passes send=false and nothing is cached.
        if (data.length == 7 && (data[0] & 0xff) == 0x55) {
            if ((data[1] & 0xff) == 0x03) {//震动
                // For example, {85, 3, 1, 0, 4, 50, 0} selects mode 4, sets the selector to only
                // one and the seek bar to 50, while index 0 with sel 0 means stopped and leaves
                // the seek bar alone.
                selectModeIndex(data[4], false);
                if (data[2] == 0x0) {
                    if (data[4] == 0) {
                        sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_NOR);
                    } else {
                        sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_SEL);
                    }
                } else if (data[2] == 0x1) {
                    sc015AView.setSelectMode(SC015ModeEnum.SEL_ONLY_ONE);
                } else {
                    // Any sel value other than 0 or 1 is taken as only two.
                    sc015AView.setSelectMode(SC015ModeEnum.SEL_ONLY_TWO);
                }
                if (data[4] != 0) {
                    // The two-argument SeekBar.setProgress animates the move to the new value.
                    binding.seekBar.setProgress(data[5], true);
                }
            } else if ((data[1] & 0xff) == 0x10) {
                if (data[2] == 0x1) {//发热打开
                    hotBean.setOpenHot(true);
                    adapter.notifyDataSetChanged();
                } else if (data[2] == 0) {
                    hotBean.setOpenHot(false);
                    adapter.notifyDataSetChanged();
                }
            } else if ((data[1] & 0xff) == 0xFE && data[2] == 3) {
                // Same mode report as in the device handler, applied locally without caching or
                // forwarding.
                int index = data[3];
                int progress = data[4];
                if (selectIndex != index) {
                    //如果序列改变
                    sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_SEL);
                    selectModeIndex(index, false);
                }
                if (binding.seekBar.getProgress() != progress) {
                    binding.seekBar.setProgress(progress);
                }
            }

        }
    }

    /**
     * Each running selector state resumes a mode when none is running. If send is set, it then
     * sends {85, 3, sel, 0, selectIndex, progress, 0}, where sel is 0 for all, 1 for only one and
     * 2 for only two. The none state records the stop and sends the stop frame instead.
     */
    @Override
    public void onModeIndexChange(SC015ModeEnum mode, boolean send) {
        switch (mode) {
            case SEL_ALL_SEL:
                if (selectIndex == 0) {//都不选中 -> 都选中
                    // With stopIndex 5, mode 5 restarts; with stopIndex 0 (never run, or stopped
                    // twice in a row), mode 1 starts.
                    if (stopIndex != 0) {
                        selectIndex = stopIndex;
                    } else {
                        selectIndex = 1;
                    }
                    adapter.notifyDataSetChanged(selectIndex);
                }
                if (send) {
                    // The byte casts keep the low 8 bits, so with mode 5 and progress 40 the frame
                    // is {85, 3, 0, 0, 5, 40, 0}.
                    byte[] sendByte = {85, 3, 0, 0, (byte) selectIndex, (byte) binding.seekBar.getProgress(), 0};
                    bleManager.sendDataToBle(sendByte);
                    //发送消息给对方
                    if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                    }
                }
                break;
            case SEL_ONLY_ONE:
                if (selectIndex == 0) {//都不选中 -> 都选中
                    if (stopIndex != 0) {
                        selectIndex = stopIndex;
                    } else {
                        selectIndex = 1;
                    }
                    adapter.notifyDataSetChanged(selectIndex);
                }
                if (send) {
                    byte[] sendByte = {85, 3, 1, 0, (byte) selectIndex, (byte) binding.seekBar.getProgress(), 0};
                    bleManager.sendDataToBle(sendByte);
                    //发送消息给对方
                    if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                    }
                }
                break;
            case SEL_ONLY_TWO:
                if (selectIndex == 0) {//都不选中 -> 都选中
                    if (stopIndex != 0) {
                        selectIndex = stopIndex;
                    } else {
                        selectIndex = 1;
                    }
                    adapter.notifyDataSetChanged(selectIndex);
                }
                if (send) {
                    byte[] sendByte = {85, 3, 2, 0, (byte) selectIndex, (byte) binding.seekBar.getProgress(), 0};
                    bleManager.sendDataToBle(sendByte);
                    //发送消息给对方
                    if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                    }
                }
                break;
            case SEL_ALL_NOR:
                // Stopping while already stopped sets stopIndex to 0, so the next start falls back
                // to mode 1.
                stopIndex = selectIndex;
                selectIndex = 0;
                adapter.notifyDataSetChanged(selectIndex);
                if (send) {
                    byte[] sendByte = {};
                    bleManager.sendDataToBle(sendByte);
                    //发送消息给对方
                    if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                    }
                }
                break;
        }
    }

    @Override
    public boolean isShowStrongSlider() {
        return true;
    }

    @Override
    public void onSeekBarValueChange(int progress) {
        // Strength changes are sent only while a mode runs, and each one resends the whole mode
        // frame with the current selector state and the new progress.
        if (binding.playBtn.isSelected()) {
            onModeIndexChange(sc015AView.getSelectMode(), true);
        }
    }
}
