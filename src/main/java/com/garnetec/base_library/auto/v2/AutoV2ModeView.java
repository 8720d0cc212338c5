/*
 * Renders one automatic-mode control page (a grid of numbered modes, a play toggle, an optional
 * strength slider and, for the double-vibration type, a two-motor selector) and turns user choices
 * into 0x55-prefixed BLE frames, which it queues on bleManager and mirrors through
 * sendRemoteControlData. selectModeIndex is the hub: play-button taps, grid taps and event-bus
 * messages all route the 1-based selectIndex through it, and it takes its frame from getModeBytes
 * according to the setting type. Frames coming back from the device or a remote peer go the other
 * way, through setRemoteData or the byte[] subscriber into handleMotionFeedback or
 * handleRemoteSyncFeedback, which update the UI without sending anything again. selectIndex and
 * stopIndex are state shared by all these paths, and onInitViews must run before anything that
 * refreshes gridAdapter.
 */
package com.garnetec.base_library.auto.v2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_ble_library.enum_bean.LightModeType;
import com.garnetec.base_library.auto.modes.base.BaseModeView;
import com.garnetec.base_library.auto.modes.samneo2.bean.SamNeo2EventBus;
import com.garnetec.base_library.auto.modes.sc015a.SC015AB2BView;
import com.garnetec.base_library.auto.modes.sc015a.SC015AView;
import com.garnetec.base_library.auto.modes.sc015a.SC015ModeEnum;
import com.garnetec.base_library.auto.modes.tx640a.TX640AStrongDialog;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_library.auto.modes.views.gifview.B2BGifBean;
import com.garnetec.base_library.auto.modes.vp757a.VP757AStrongDialog;
import com.garnetec.base_library.auto.v2.bean.AutoV2ModeBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2ModeType;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingType;
import com.garnetec.base_library.auto.v2.view.AutoHotItemLayoutView;
import com.garnetec.base_library.auto.v2.view.AutoLightItemLayoutView;
import com.garnetec.base_library.databinding.AutoItemGridBinding;
import com.garnetec.base_library.databinding.AutoItemHotGridBinding;
import com.garnetec.base_library.databinding.AutoItemLightNormalGridBinding;
import com.garnetec.base_library.databinding.AutoModeGridBinding;
import com.garnetec.base_library.longdistance.event.LongDistanceEvent;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SC015AView.SC015ModeEnumChangeListener so the two-motor selector created in
 * addSC015AView can report selection changes back through onModeIndexChange.
 */
public class AutoV2ModeView extends BaseModeView implements SC015AView.SC015ModeEnumChangeListener {

    private static final String TAG = "AutoV2ModeView";

    /**
     * Page configuration: setting type, product version, which optional controls to show and the
     * grid's mode list, which onInitViews extends with light and hot items and which the adapter
     * and all index math read.
     */
    public final AutoV2SettingBean autoV2SettingBean;

    /**
     * Inflated once in the constructor; every handler reaches the grid, play button, slider,
     * overlay and random-mode view through it.
     */
    public final AutoModeGridBinding binding;

    /**
     * Created only for AUTO_V_2_VIBRATE_DOUBLE in addSC015AView and null for every other type,
     * which is why selectModeIndex and handleRemoteSyncFeedback check it before use.
     */
    private SC015AView sc015AView;

    /**
     * Built in onInitViews; methods that call notifyDataSetChanged on it without a null check must
     * not run before then.
     */
    private AutoGridAdapter gridAdapter;

    /**
     * 1-based index of the running grid mode, with 0 meaning stopped; grid position p is
     * highlighted when p + 1 equals it.
     */
    private int selectIndex;
    /**
     * Last running index, saved when the user stops so the play button and the selector can resume
     * it; 0 means none, and resuming then falls back to index 1.
     */
    private int stopIndex;

    /**
     * Fallback returned by getSavedStrongValue when the saved value is absent or 0.
     */
    private static final int DEFAULT_STRONG_VALUE = 1;

    /**
     * 非强度滑杆模式下发送模式指令时使用的默认强度值，通过 setDefaultStrong() 设置。
     */
    private int defaultStrong = 0;

    /**
     * Only inflates the layout and attaches it; listeners, extra grid items and the adapter are
     * set up later in onInitViews.
     */
    public AutoV2ModeView(Context context, AutoV2SettingBean autoV2SettingBean) {
        super(context);

        Log.d(TAG, "AutoV2ModeView");

        this.autoV2SettingBean = autoV2SettingBean;

        binding = AutoModeGridBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    @Override
    public AutoV2SettingBean getAutoV2SettingBean() {
        return autoV2SettingBean;
    }


    /**
     * {@inheritDoc}
     * 刷新自动模式页内与模式相关的子控件，并通知网格刷新 Adapter。
     */
    @Override
    public void refreshModeIndexDependentUI() {
        // In B2B mode the light and hot controls live in tagged layouts outside the grid, so they
        // need direct updates; otherwise those items are grid cells, and the adapter refresh below
        // re-runs their setup with the current indices.
        if (SystemStaticValue.isB2BSVAKOMMode) {

            if (autoV2SettingBean != null && autoV2SettingBean.isShowLightMode()) {
                AutoLightItemLayoutView autoLightItemLayoutView = findViewWithTag("light_btn_layout");
                if (autoLightItemLayoutView != null) {
                    autoLightItemLayoutView.setLightModeIndex(lightModeIndex);
                }
            }

            if (autoV2SettingBean != null && autoV2SettingBean.isShowHotMode()) {
                AutoHotItemLayoutView autoHotItemLayoutView = findViewWithTag("hot_btn_layout");
                if (autoHotItemLayoutView != null) {
                    autoHotItemLayoutView.setHotModeIndex(hotModeIndex);
                }
            }
        }
        // Null before onInitViews, so this check lets the refresh be called earlier without
        // failing.
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public int getStopIndex() {
        return stopIndex;
    }

    /**
     * 从 SharedPreferences 读取用户上次保存的强度值，
     * 用于点击强度模式按钮时下发。
     */
    private int getSavedStrongValue() {
        // Reads the same private preferences file as isLongClickShowStrongPicker.
        SharedPreferences sp = getContext().getSharedPreferences("strong_setting", Context.MODE_PRIVATE);
        int saved = sp.getInt("Strong_Value", DEFAULT_STRONG_VALUE);
        // A stored 0 is treated like a missing key and both give DEFAULT_STRONG_VALUE, so strength
        // frames built from this never carry 0; a stored 5 comes back as 5.
        return saved == 0 ? DEFAULT_STRONG_VALUE : saved;
    }

    /**
     * 读取「强度模式长按才弹强度设置弹窗」标志。
     * false（默认）：单击即弹出强度设置弹窗。
     * true：单击不弹窗，需长按才弹出弹窗。
     */
    private boolean isLongClickShowStrongPicker() {
        SharedPreferences sp = getContext().getSharedPreferences("strong_setting", Context.MODE_PRIVATE);
        // With no saved flag this returns false, so a single tap on the strength item opens the
        // dialog.
        return sp.getBoolean("isLongClickStrong", false);
    }

    /** 构建标准功能控制指令，PRODUCT_VER_2_0 时末尾追加一个 0 字节。 */
    private byte[] buildCmdBytes(byte type, byte mode, int index, int currentLabValue) {
        // Example: type 0x09, mode 1, index 3, value 5 gives 55 09 01 00 03 05, with a trailing 00
        // only for PRODUCT_VER_2_0. Index and value are cast to byte, so only their low 8 bits are
        // sent.
        if (autoV2SettingBean.getProductVerEnum() == ProductVerEnum.PRODUCT_VER_2_0) {
            return new byte[]{0x55, type, mode, 0, (byte) index, (byte) currentLabValue, 0};
        }
        return new byte[]{0x55, type, mode, 0, (byte) index, (byte) currentLabValue};
    }

    /** 统一更新播放按钮选中态，B2B 模式下同步更新 TextView 标签和父容器。 */
    private void setPlayBtnSelected(boolean selected) {
        // The button itself is always updated; in B2B the label and the container also take the
        // same selected state.
        binding.playBtn.setSelected(selected);
        if (SystemStaticValue.isB2BSVAKOMMode) {
            // B2B layouts must place the play button directly inside a RelativeLayout for this
            // cast to succeed.
            RelativeLayout parent = (RelativeLayout) binding.playBtn.getParent();
            TextView playBtnTxt = parent.findViewWithTag("play_btn_txt");
            if (playBtnTxt != null) {
                playBtnTxt.setSelected(selected);
            }
            parent.setSelected(selected);
        }
    }

    /** 控制网格、播放按钮、滑杆的可交互状态及遮罩视图的显隐。 */
    private void setControlsEnabled(boolean enabled) {
        binding.gridView.setEnabled(enabled);
        binding.playBtn.setEnabled(enabled);
        binding.seekBar.setEnabled(enabled);
        // The overlay is visible exactly when the controls are disabled and gone when they are
        // enabled.
        binding.overlayView.setVisibility(enabled ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /**
     * 弹出强度设置弹窗，VP757A 与标准机型使用各自的弹窗类。
     *
     * @param itemView 触发弹窗的网格项视图，弹窗从该视图锚点展开。
     */
    private void showStrongPickerDialog(android.view.View itemView) {
        // The VP757A dialog is used only when all three hold: stretch setting, a live BLE
        // connection and a connected product typed VP757A; every other case gets the TX640A
        // dialog, which also receives the settings bean.
        if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_STRETCH &&
                bleManager.isBleConnected() &&
                bleManager.currConnectBean.getBeYourLoverProductType() == BeYourLoverProductType.VP757A) {
            // isDestroyOnDismiss means each call builds a fresh popup, anchored above the tapped
            // item.
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .atView(itemView)
                    .popupPosition(PopupPosition.Top)
                    .hasShadowBg(false)
                    .hasNavigationBar(false)
                    .asCustom(new VP757AStrongDialog(getContext(), false)).show();
        } else {
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .atView(itemView)
                    .popupPosition(PopupPosition.Top)
                    .hasShadowBg(false)
                    .hasNavigationBar(false)
                    .asCustom(new TX640AStrongDialog(getContext(), false, autoV2SettingBean)).show();
        }
    }

    /**
     * 构建强度设置指令，type 与当前模式对应，viceModel=0。
     *
     * @param mode  用户选择的强度启用标志（0=关闭，1=启用）。
     * @param value 强度值。
     */
    private byte[] buildStrongSettingCmdBytes(int mode, int value) {
        byte type;
        // The type byte follows the setting: suck 0x09, stretch 0x08, flap 0x07, any other type
        // 0x03. Example for flap with mode 1 and value 3: 55 07 00 00 01 03 00. The frame is
        // always 7 bytes, whatever the product version.
        switch (autoV2SettingBean.getModeType()) {
            case AUTO_V_2_SUCK:
                type = 0x09;
                break;
            case AUTO_V_2_STRETCH:
                type = 0x08;
                break;
            case AUTO_V_2_FLAP:
                type = 0x07;
                break;
            default:
                type = 0x03;
                break;
        }
        return new byte[]{0x55, type, 0x00, 0x00, (byte) mode, (byte) value, 0x00};
    }

    /**
     * 设置非强度滑杆模式的默认强度值，
     * 供 getModeBytes() 发送模式指令时携带。
     *
     * @param value 强度值。
     */
    public void setDefaultStrong(int value) {
        // Only stretch, flap and vibrate frames carry this value, and only when the strength
        // slider is hidden; the other types send the slider index, which is 0 without a slider.
        this.defaultStrong = value;
    }

    @Override
    public void setRemoteData(byte[] remoteData) {
        // Frames shorter than 6 bytes or without the 0x55 header are dropped before any further
        // indexing.
        if (remoteData.length < 6) return;
        if ((remoteData[0] & 0xFF) != 0x55) return;

        // Masking with 0xFF is needed because Java bytes are signed: 0xFE arrives as -2 and would
        // never equal the int literal without it.
        if ((remoteData[1] & 0xFF) == 0xFE) {
            handleMotionFeedback(remoteData);
            return;
        }
        // 0xA0 frames are ignored here; onInitViews uses the same type byte for the light frame it
        // sends.
        if ((remoteData[1] & 0xFF) == 0xA0) {
            return;
        }
        // Anything else is read as an echo laid out like the frames getModeBytes builds.
        handleRemoteSyncFeedback(remoteData);
    }

    /** 运动状态反馈（0xFE）：同步播放按钮选中态、滑条进度与模式索引，并转发至远程。 */
    private void handleMotionFeedback(byte[] remoteData) {
        // Byte 2 is the type, byte 3 the 1-based index and byte 4 the slider progress, except for
        // gunlock (progress in byte 5) and rotate and electric (index in byte 5, progress in byte
        // 6). A frame whose type byte does not match the current setting type is ignored.
        switch (autoV2SettingBean.getModeType()) {
            case AUTO_V_2_SUCK:
                // For suck, byte 5 carries the sub-mode: when a sub-mode is chosen (suckModeIndex
                // not 0) only frames for that sub-mode are accepted, and with 0 any sub-mode
                // passes.
                if (remoteData[2] == 0x09 && (suckModeIndex == 0 || remoteData[5] == suckModeIndex)) {
                    byte realSelectIndex    = remoteData[3];
                    byte realCurrentProgress = remoteData[4];
                    // Index and progress are applied only when they differ, and selectModeIndex
                    // gets false so the device's own state is not sent back to it.
                    if (selectIndex != realSelectIndex) {
                        selectModeIndex(realSelectIndex, false);
                    }
                    if (binding.seekBar.getProgress() != realCurrentProgress) {
                        binding.seekBar.setProgress(realCurrentProgress);
                    }
                    // The raw frame, not a rebuilt one, is forwarded to the remote side.
                    sendRemoteControlData(remoteData);
                }
                break;
            case AUTO_V_2_STRETCH:
                if (remoteData[2] == 0x08) {
                    byte realSelectIndex    = remoteData[3];
                    byte realCurrentProgress = remoteData[4];
                    if (selectIndex != realSelectIndex) {
                        selectModeIndex(realSelectIndex, false);
                    }
                    if (binding.seekBar.getProgress() != realCurrentProgress) {
                        binding.seekBar.setProgress(realCurrentProgress);
                    }
                    sendRemoteControlData(remoteData);
                }
                break;
            case AUTO_V_2_FLAP:
                if (remoteData[2] == 0x07) {
                    byte realSelectIndex    = remoteData[3];
                    byte realCurrentProgress = remoteData[4];
                    if (selectIndex != realSelectIndex) {
                        selectModeIndex(realSelectIndex, false);
                    }
                    if (binding.seekBar.getProgress() != realCurrentProgress) {
                        binding.seekBar.setProgress(realCurrentProgress);
                    }
                    sendRemoteControlData(remoteData);
                }
                break;
            case AUTO_V_2_VIBRATE:
                // Same sub-mode filter as suck, comparing vibrationModeIndex against byte 5.
                if (remoteData[2] == 0x03 && (vibrationModeIndex == 0 || remoteData[5] == vibrationModeIndex)) {
                    byte realSelectIndex    = remoteData[3];
                    byte realCurrentProgress = remoteData[4];
                    if (selectIndex != realSelectIndex) {
                        selectModeIndex(realSelectIndex, false);
                    }
                    if (binding.seekBar.getProgress() != realCurrentProgress) {
                        binding.seekBar.setProgress(realCurrentProgress);
                    }
                    sendRemoteControlData(remoteData);
                }
                break;
            case AUTO_V_2_LICKING:
                if (remoteData[2] == 0x14) {
                    byte realSelectIndex    = remoteData[3];
                    byte realCurrentProgress = remoteData[4];
                    if (selectIndex != realSelectIndex) {
                        selectModeIndex(realSelectIndex, false);
                    }
                    if (binding.seekBar.getProgress() != realCurrentProgress) {
                        binding.seekBar.setProgress(realCurrentProgress);
                    }
                    sendRemoteControlData(remoteData);
                }
                break;
            case AUTO_V_2_OCCLUSION:
                if (remoteData[2] == 0x15) {
                    byte realSelectIndex    = remoteData[3];
                    byte realCurrentProgress = remoteData[4];
                    if (selectIndex != realSelectIndex) {
                        selectModeIndex(realSelectIndex, false);
                    }
                    if (binding.seekBar.getProgress() != realCurrentProgress) {
                        binding.seekBar.setProgress(realCurrentProgress);
                    }
                    sendRemoteControlData(remoteData);
                }
                break;
            case AUTO_V_2_VIBRATE_DOUBLE:
                if (remoteData[2] == 0x03) {
                    byte realSelectIndex    = remoteData[3];
                    byte realCurrentProgress = remoteData[4];
                    if (selectIndex != realSelectIndex) {
                        selectModeIndex(realSelectIndex, false);
                    }
                    if (binding.seekBar.getProgress() != realCurrentProgress) {
                        binding.seekBar.setProgress(realCurrentProgress);
                    }
                    // While running, byte 5 picks the selector state: 1 and 2 select a single
                    // motor and any other value selects both; index 0 clears the selector.
                    if (realSelectIndex != 0) {
                        switch (remoteData[5]) {
                            case 1:
                                sc015AView.setSelectMode(SC015ModeEnum.SEL_ONLY_ONE);
                                break;
                            case 2:
                                sc015AView.setSelectMode(SC015ModeEnum.SEL_ONLY_TWO);
                                break;
                            default:
                                sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_SEL);
                                break;
                        }
                    } else {
                        sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_NOR);
                    }
                    sendRemoteControlData(remoteData);
                }
                break;
            case AUTO_V_2_GUNLOCK:
                if (remoteData[2] == 0x11) {
                    byte realSelectIndex    = remoteData[3];
                    // Gunlock keeps the progress in byte 5, one slot later than most types.
                    byte realCurrentProgress = remoteData[5];
                    if (selectIndex != realSelectIndex) {
                        selectModeIndex(realSelectIndex, false);
                    }
                    if (binding.seekBar.getProgress() != realCurrentProgress) {
                        binding.seekBar.setProgress(realCurrentProgress);
                    }
                    sendRemoteControlData(remoteData);
                }
                break;
            case AUTO_V_2_SWAY:
                if (remoteData[2] == 0x0E) {
                    byte realSelectIndex    = remoteData[3];
                    byte realCurrentProgress = remoteData[4];
                    if (selectIndex != realSelectIndex) {
                        selectModeIndex(realSelectIndex, false);
                    }
                    if (binding.seekBar.getProgress() != realCurrentProgress) {
                        binding.seekBar.setProgress(realCurrentProgress);
                    }
                    sendRemoteControlData(remoteData);
                }
                break;
            case AUTO_V_2_ROTATE:
                if (remoteData[2] == 0x0D) {
                    // Rotate places index and progress in bytes 5 and 6.
                    byte realSelectIndex    = remoteData[5];
                    byte realCurrentProgress = remoteData[6];
                    if (selectIndex != realSelectIndex) {
                        selectModeIndex(realSelectIndex, false);
                    }
                    if (binding.seekBar.getProgress() != realCurrentProgress) {
                        binding.seekBar.setProgress(realCurrentProgress);
                    }
                    sendRemoteControlData(remoteData);
                }
                break;
            case AUTO_V_2_ELECTRIC:
                if (remoteData[2] == 0x06) {
                    // Electric uses the same offsets as rotate.
                    byte realSelectIndex    = remoteData[5];
                    byte realCurrentProgress = remoteData[6];
                    if (selectIndex != realSelectIndex) {
                        selectModeIndex(realSelectIndex, false);
                    }
                    if (binding.seekBar.getProgress() != realCurrentProgress) {
                        binding.seekBar.setProgress(realCurrentProgress);
                    }
                    sendRemoteControlData(remoteData);
                }
                break;
            default:
                break;
        }
    }

    /** 远控/同步状态反馈（非 0xFE）：同步模式索引与滑条进度，不转发远程。 */
    private void handleRemoteSyncFeedback(byte[] remoteData) {
        // Reads frames in the layout getModeBytes builds: byte 1 type, byte 2 sub-mode, byte 4
        // index, byte 5 strength, with gunlock and rotate differing as their cases show. Unlike
        // handleMotionFeedback it calls selectModeIndex even when the index is unchanged and never
        // forwards to the remote side.
        switch (autoV2SettingBean.getModeType()) {
            case AUTO_V_2_SUCK:
                // The sub-mode check applies only when suckModeIndex is non-zero, as in the motion
                // filter, but reads the sub-mode from byte 2.
                if (remoteData[1] == 0x09 && (suckModeIndex == 0 || remoteData[2] == suckModeIndex)) {
                    byte realSelectIndex = remoteData[4];
                    selectModeIndex(realSelectIndex, false);
                    // A stop echo carries strength 0; skipping it leaves the slider where it was,
                    // so the next start reuses that value.
                    if (realSelectIndex != 0) {
                        binding.seekBar.setProgress(remoteData[5]);
                    }
                }
                break;
            case AUTO_V_2_STRETCH:
                if (remoteData[1] == 0x08) {
                    byte realSelectIndex = remoteData[4];
                    selectModeIndex(realSelectIndex, false);
                    if (realSelectIndex != 0) {
                        binding.seekBar.setProgress(remoteData[5]);
                    }
                }
                break;
            case AUTO_V_2_FLAP:
                if (remoteData[1] == 0x07) {
                    byte realSelectIndex = remoteData[4];
                    selectModeIndex(realSelectIndex, false);
                    if (realSelectIndex != 0) {
                        binding.seekBar.setProgress(remoteData[5]);
                    }
                }
                break;
            case AUTO_V_2_VIBRATE:
                if (remoteData[1] == 0x03 && (vibrationModeIndex == 0 || remoteData[2] == vibrationModeIndex)) {
                    byte realSelectIndex = remoteData[4];
                    selectModeIndex(realSelectIndex, false);
                    if (realSelectIndex != 0) {
                        binding.seekBar.setProgress(remoteData[5]);
                    }
                }
                break;
            case AUTO_V_2_LICKING:
                if (remoteData[1] == 0x14) {
                    byte realSelectIndex = remoteData[4];
                    selectModeIndex(realSelectIndex, false);
                    if (realSelectIndex != 0) {
                        binding.seekBar.setProgress(remoteData[5]);
                    }
                }
                break;
            case AUTO_V_2_OCCLUSION:
                if (remoteData[1] == 0x15) {
                    byte realSelectIndex = remoteData[4];
                    selectModeIndex(realSelectIndex, false);
                    if (realSelectIndex != 0) {
                        binding.seekBar.setProgress(remoteData[5]);
                    }
                }
                break;
            case AUTO_V_2_VIBRATE_DOUBLE:
                // Needs both the type and a created selector. Byte 2 is the sub-mode: 0 means both
                // motors, shown as all-selected when running and all-cleared when index byte 4 is
                // 0; 1 maps to one motor and any other non-zero value to the other.
                if ((remoteData[1] & 0xFF) == 0x03 && sc015AView != null) {
                    byte realSelectIndex = remoteData[4];
                    selectModeIndex(realSelectIndex, false);
                    byte realSelectMode = remoteData[2];
                    if (realSelectMode == 0) {
                        sc015AView.setSelectMode(remoteData[4] == 0 ? SC015ModeEnum.SEL_ALL_NOR : SC015ModeEnum.SEL_ALL_SEL);
                    } else {
                        sc015AView.setSelectMode(realSelectMode == 1 ? SC015ModeEnum.SEL_ONLY_ONE : SC015ModeEnum.SEL_ONLY_TWO);
                    }
                    if (realSelectIndex != 0) {
                        // The two-argument setProgress animates the slider change.
                        binding.seekBar.setProgress(remoteData[5], true);
                    }
                }
                break;
            case AUTO_V_2_GUNLOCK:
                if (remoteData[1] == 0x11) {
                    // Gunlock echoes carry the index in byte 2 and the strength in byte 4,
                    // matching its getModeBytes layout.
                    byte realSelectIndex = remoteData[2];
                    selectModeIndex(realSelectIndex, false);
                    if (realSelectIndex != 0) {
                        binding.seekBar.setProgress(remoteData[4]);
                    }
                }
                break;
            case AUTO_V_2_SWAY:
                if (remoteData[1] == 0x0E) {
                    byte realSelectIndex = remoteData[4];
                    selectModeIndex(realSelectIndex, false);
                    if (realSelectIndex != 0) {
                        binding.seekBar.setProgress(remoteData[5]);
                    }
                }
                break;
            case AUTO_V_2_ROTATE:
                if (remoteData[1] == 0x0D) {
                    // Rotate echoes carry the index in byte 2 and the strength in byte 3.
                    byte realSelectIndex = remoteData[2];
                    selectModeIndex(realSelectIndex, false);
                    if (realSelectIndex != 0) {
                        binding.seekBar.setProgress(remoteData[3]);
                    }
                }
                break;
            case AUTO_V_2_ELECTRIC:
                if (remoteData[1] == 0x06) {
                    byte realSelectIndex = remoteData[4];
                    selectModeIndex(realSelectIndex, false);
                    if (realSelectIndex != 0) {
                        binding.seekBar.setProgress(remoteData[5]);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean bleStateEventBean) {
        // Only B2B pages react to a disconnect, and only by stopping random mode; selection state
        // is left as it is.
        if (bleStateEventBean.getMsgBus() == BleStateEnum.BleEvent_DisConnect) {
            if (SystemStaticValue.isB2BSVAKOMMode) {
                binding.autoRandom.stopRandomMode();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(AutoV2ModeBean autoV2ModeBean) {
        // Any AutoV2ModeBean posted on the bus triggers a grid redraw without reading the payload,
        // so gridAdapter must already exist.
        gridAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus socketEventBus) {
        // Stops locally without sending a frame; stopIndex is not touched, so a later play resumes
        // whatever index was saved before.
        if (socketEventBus.getEvent() == SocketEvent.SocketEvent_SendStopAll) {
            selectModeIndex(0, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] data) {
        // Same checks as setRemoteData with two differences: a 0xFE frame of type 0x05 is ignored,
        // and 0xA0 frames are not filtered but reach handleRemoteSyncFeedback, where no case
        // matches that type byte, so they change nothing.
        if (data.length < 6) return;
        if ((data[0] & 0xFF) != 0x55) return;

        if ((data[1] & 0xFF) == 0xFE) {
            if (data[2] == 0x05) return;
            handleMotionFeedback(data);
            return;
        }
        handleRemoteSyncFeedback(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SamNeo2EventBus launchModeBusBean){
        // Opening the extended view saves the running index and stops without sending; closing
        // restarts that index and sends a frame, but only if one was running. The ModeSelectEvent
        // that selectModeIndex posts matches neither branch.
        if (launchModeBusBean.getEvent() == SamNeo2EventBus.SamNeo2Event.OpenExtendedEvent){
            stopIndex = selectIndex;
            selectModeIndex(0, false);
        }else if(launchModeBusBean.getEvent() == SamNeo2EventBus.SamNeo2Event.CloseExtendedEvent){
           if (stopIndex > 0) {
               selectModeIndex(this.stopIndex, true);
           }
        }
    }

    @Override
    public void onInitViews() {
        // The per-mode hint takes precedence; the total hint shows only when the per-mode one is
        // off.
        if (autoV2SettingBean.isShowSeekHint()) {
            binding.vibrateHintLab.setVisibility(View.VISIBLE);
        } else if (autoV2SettingBean.isShowTotalSeekHint()) {
            binding.totalHintLab.setVisibility(View.VISIBLE);
        }
        // A configured title overrides the one derived from the setting type.
        if (autoV2SettingBean.getModeTitleStr() != null) {
            binding.titleTxt.setText(autoV2SettingBean.getModeTitleStr());
        } else {
            binding.titleTxt.setText(getToolBarTitleStr());
        }
        if (autoV2SettingBean.getSeekHintStr() != null) {
            binding.vibrateHintLab.setText(autoV2SettingBean.getSeekHintStr());
        }
        if (autoV2SettingBean.isShowStrongSlider()) {
            binding.seekBarLayout.setVisibility(View.VISIBLE);
            // Example: a strong max of 9 starts the slider at ceil(4.5) = 5, and a max of 10 also
            // starts it at 5.
            binding.seekBar.setMax(autoV2SettingBean.getStrongMax());
            // 初始位置取中间值向上取整。
            binding.seekBar.setProgress((int) Math.ceil(autoV2SettingBean.getStrongMax() / 2f));
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Only the final position is sent, and only while a mode runs; dragging while
                    // stopped changes the value the next start will use.
                    if (binding.playBtn.isSelected()) {
                        byte[] seekBarByteArr = getModeBytes(false, selectIndex);
                        bleManager.addSendDataArrayList(seekBarByteArr);
                        sendRemoteControlData(seekBarByteArr);
                    }
                }
            });
        }
        // Outside B2B the light and hot controls become extra grid items appended after the
        // configured modes; the light item's variant follows the light mode type, with normal as
        // the fallback.
        if (autoV2SettingBean.isShowLightMode() && !SystemStaticValue.isB2BSVAKOMMode) {
            switch (autoV2SettingBean.getLightModeType()) {
                case LIGHT_MODE_COLOR:
                    autoV2SettingBean.addAutoV2ModeBean(new AutoV2ModeBean(AutoV2ModeType.AUTO_V_2_MODE_DIALOG_COLOR));
                    break;
                case LIGHT_MODE_BRIGHTNESS:
                    autoV2SettingBean.addAutoV2ModeBean(new AutoV2ModeBean(AutoV2ModeType.AUTO_V_2_MODE_DIALOG_BRIGHTNESS));
                    break;
                case LIGHT_MODE_NORMAL:
                default:
                    autoV2SettingBean.addAutoV2ModeBean(new AutoV2ModeBean(AutoV2ModeType.AUTO_V_2_MODE_LIGHT));
                    break;
            }
        }
        if (autoV2SettingBean.isShowHotMode() && !SystemStaticValue.isB2BSVAKOMMode) {
            autoV2SettingBean.addAutoV2ModeBean(new AutoV2ModeBean(AutoV2ModeType.AUTO_V_2_MODE_HOT));
        }
        // In B2B the light and hot controls are tagged views in the layout, set up and shown here
        // instead, and the play toggle listens on the button's RelativeLayout parent rather than
        // on the button.
        if (SystemStaticValue.isB2BSVAKOMMode) {
            if (autoV2SettingBean.isShowLightMode()) {
                AutoLightItemLayoutView autoLightItemLayoutView = findViewWithTag("light_btn_layout");
                if (autoLightItemLayoutView != null) {
                    autoLightItemLayoutView.setup(lightModeIndex, autoV2SettingBean.getProductVerEnum(),
                            autoV2SettingBean.getLightModeType());
                    autoLightItemLayoutView.setVisibility(View.VISIBLE);
                }
            }
            if (autoV2SettingBean.isShowHotMode()) {
                AutoHotItemLayoutView autoHotItemLayoutView = findViewWithTag("hot_btn_layout");
                if (autoHotItemLayoutView != null) {
                    autoHotItemLayoutView.setup(hotModeIndex, autoV2SettingBean.getProductVerEnum());
                    autoHotItemLayoutView.setVisibility(View.VISIBLE);
                }
            }
            RelativeLayout parent = (RelativeLayout) binding.playBtn.getParent();
            parent.setOnClickListener(v -> {
                // The toggle acts on the state before the tap: a stopped page restarts stopIndex,
                // or 1 if none was saved, and a running page saves selectIndex and sends a stop.
                // Random mode is stopped first in both cases.
                boolean selected = binding.playBtn.isSelected();
                setPlayBtnSelected(!selected);
                binding.autoRandom.stopRandomMode();
                if (!selected) {
                    selectIndex = this.stopIndex == 0 ? 1 : this.stopIndex;
                    selectModeIndex(selectIndex, true);
                } else {
                    stopIndex = selectIndex;
                    selectModeIndex(0, true);
                }
            });
        } else {
            // Same toggle as the B2B branch, attached to the button itself.
            binding.playBtn.setOnClickListener(v -> {
                boolean selected = binding.playBtn.isSelected();
                setPlayBtnSelected(!selected);
                binding.autoRandom.stopRandomMode();
                if (!selected) {
                    selectIndex = this.stopIndex == 0 ? 1 : this.stopIndex;
                    selectModeIndex(selectIndex, true);
                } else {
                    stopIndex = selectIndex;
                    selectModeIndex(0, true);
                }
            });
        }
        gridAdapter = new AutoGridAdapter();
        // Grid positions are 0-based while selectIndex is 1-based, hence the position + 1
        // comparisons below.
        binding.gridView.setNumColumns(autoV2SettingBean.getGridNumColumns());
        binding.gridView.setAdapter(gridAdapter);
        binding.gridView.setOnItemClickListener((parent, itemView, position, id) -> {
            AutoV2ModeBean autoV2ModeBean = autoV2SettingBean.getAutoV2ModeBeans().get(position);
            binding.autoRandom.stopRandomMode();
            // Example for a normal item: tapping position 2 while selectIndex is 3 stops the mode
            // and saves 3, and tapping it while anything else runs starts index 3. Light, hot and
            // spacer cells leave the selection alone, but the grid is still refreshed.
            switch (autoV2ModeBean.getModeType()) {

                case AUTO_V_2_MODE_NORMAL:
                    if (position + 1 == selectIndex) {
                        stopIndex = selectIndex;
                        selectModeIndex(0, true);
                    } else {
                        selectIndex = position + 1;
                        selectModeIndex(selectIndex, true);
                    }
                    break;
                case AUTO_V_2_MODE_STRONG_SETTING:
                    // The strength item bypasses selectModeIndex: it manages selectIndex, the play
                    // button and the animation itself, then sends the dedicated strength frame
                    // instead of a mode frame.
                    if (position + 1 == selectIndex) {
                        stopIndex = selectIndex;
                        selectIndex = 0;
                        setPlayBtnSelected(false);
                        AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN, "", true);
                    } else {
                        selectIndex = position + 1;
                        setPlayBtnSelected(true);
                        if (position < autoV2SettingBean.getAutoV2ModeBeans().size()) {
                            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, autoV2SettingBean.getAutoV2ModeBeans().get(position).getGifImg(), true);
                        }
                    }
                    byte[] strongCmd;
                    // Starting sends flag 1 with the saved strength and opens the dialog on tap
                    // unless the long-press-only flag is set; stopping sends flag 0 with value 0.
                    if (selectIndex > 0) {
                        int savedStrongValue = getSavedStrongValue();
                        if (!isLongClickShowStrongPicker()) {
                            showStrongPickerDialog(itemView);
                        }
                        strongCmd = buildStrongSettingCmdBytes(1, savedStrongValue);
                    } else {
                        strongCmd = buildStrongSettingCmdBytes(0, 0);
                    }
                    bleManager.addSendDataArrayList(strongCmd);
                    sendRemoteControlData(strongCmd);
                    break;
                default:
                    break;
            }
            gridAdapter.notifyDataSetChanged();
        });
        // Returning true consumes the long press, so the item click listener does not also fire;
        // other item types return false and fall through to the normal click.
        binding.gridView.setOnItemLongClickListener((parent, itemView, position, id) -> {
            AutoV2ModeBean autoV2ModeBean = autoV2SettingBean.getAutoV2ModeBeans().get(position);
            switch (Objects.requireNonNull(autoV2ModeBean.getModeType())) {
                case AUTO_V_2_MODE_STRONG_SETTING:
                    // 长按：选中强度模式并弹出弹窗由用户调节
                    stopIndex = selectIndex;
                    selectIndex = 1; // 强度模式为列表第 1 项（index 0）
                    // Always opens the dialog, whatever the long-press flag, and sends flag 1 with
                    // the saved strength; the play button state is not changed on this path.
                    gridAdapter.notifyDataSetChanged();
                    showStrongPickerDialog(itemView);
                    byte[] strongCmd = buildStrongSettingCmdBytes(1, getSavedStrongValue());
                    bleManager.addSendDataArrayList(strongCmd);
                    sendRemoteControlData(strongCmd);
                    return true;
                default:
                    break;
            }
            return false;
        });
        // Only the double-vibration type gets the two-motor selector.
        if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_VIBRATE_DOUBLE) {
            addSC015AView();
        }
        // autoRandom is given this view; the play toggle, grid taps and a B2B disconnect each stop
        // random mode.
        binding.autoRandom.setup(this);
        // With a live connection, and when isOrderingSubMode is false, an all-zero frame of type
        // 0xA0 for light and 0x10 for hot is queued, 7 bytes long for PRODUCT_VER_2_0 and 6
        // otherwise.
        if (bleManager.isBleConnected() && !isOrderingSubMode()) {
            if (autoV2SettingBean.isShowLightMode()) {
                byte[] lightCmd = autoV2SettingBean.getProductVerEnum() == ProductVerEnum.PRODUCT_VER_2_0
                        ? new byte[]{0x55, (byte) 0xA0, 0x00, 0x00, 0x00, 0x00, 0x00}
                        : new byte[]{0x55, (byte) 0xA0, 0x00, 0x00, 0x00, 0x00};
                bleManager.addSendDataArrayList(lightCmd);
            }
            if (autoV2SettingBean.isShowHotMode()) {
                byte[] hotCmd = autoV2SettingBean.getProductVerEnum() == ProductVerEnum.PRODUCT_VER_2_0
                        ? new byte[]{0x55, 0x10, 0x00, 0x00, 0x00, 0x00, 0x00}
                        : new byte[]{0x55, 0x10, 0x00, 0x00, 0x00, 0x00};
                bleManager.addSendDataArrayList(hotCmd);
            }
        }
        // In a remote session of type 2 a participant who is not the homeowner starts with the
        // controls disabled; later permission events can change that.
        if (SystemStaticValue.isLoginRemoteMode) {
            if (socketManager != null){
                if (socketManager.getLongDistanceBean().getType() == 2){
                    boolean isHomeowner = socketManager.isHomeowner();
                    if (!isHomeowner){
                        //初始进入界面就应该关闭了
                        setControlsEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * B2B places the selector into the view tagged b2b_double_click, searched from the root view;
     * if no view has that tag, the selector is created and wired but not attached. Other modes add
     * it to this view. Both paths register this class as the listener.
     */
    private void addSC015AView() {
        if (SystemStaticValue.isB2BSVAKOMMode) {
            sc015AView = new SC015AB2BView(getContext());
            sc015AView.setChangeListener(this);
            LinearLayout doubleClickBtnLayout = (LinearLayout) getRootView().findViewWithTag("b2b_double_click");
            if (doubleClickBtnLayout != null) {
                doubleClickBtnLayout.addView(sc015AView);
            }
        } else {
            sc015AView = new SC015AView(getContext());
            sc015AView.setChangeListener(this);
            addView(sc015AView);
        }
    }

    /**
     * Stores the index, updates the play button, selector and animations, and sends a frame only
     * when isSendData is true; feedback and bus handlers pass false to mirror state without
     * echoing it. It refreshes gridAdapter without a null check, so it must run after onInitViews.
     */
    public void selectModeIndex(int selectIndex, boolean isSendData) {
        this.selectIndex = selectIndex;
        if (selectIndex == 0) {
            setPlayBtnSelected(false);
            // Index 0 clears the selector along with the play button.
            if (sc015AView != null) {
                sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_NOR);
            }
            if (isSendData) {
                byte[] modeBytes = getModeBytes(true, 0);
                bleManager.addSendDataArrayList(modeBytes);
                sendRemoteControlData(modeBytes);
                // When any of these three mode flags is set, the frame is also posted through
                // B2BGifBean, with false for a stop and true for a start.
                if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                    B2BGifBean.sendB2BGifBean(false, modeBytes);
                }
            }
            // The hide event is posted even when nothing is sent, and isSendData is passed along
            // with it.
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN, "", isSendData);
        } else {
            setPlayBtnSelected(true);
            // A running index turns an all-cleared selector into all-selected but keeps a
            // single-motor choice.
            if (sc015AView != null && sc015AView.getSelectMode() == SC015ModeEnum.SEL_ALL_NOR) {
                sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_SEL);
            }
            if (isSendData) {
                byte[] modeBytes = getModeBytes(false, selectIndex);
                bleManager.addSendDataArrayList(modeBytes);
                sendRemoteControlData(modeBytes);
                if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                    B2BGifBean.sendB2BGifBean(true, modeBytes);
                }
            }
            // Posted on every start, including starts mirrored from feedback.
            EventBus.getDefault().post(new SamNeo2EventBus(SamNeo2EventBus.SamNeo2Event.ModeSelectEvent));
            // Converts to a 0-based position; the bound check skips the animation when the index
            // points past the list, e.g. index 7 with 6 items.
            int newSelectIndex = selectIndex - 1;
            if (newSelectIndex < autoV2SettingBean.getAutoV2ModeBeans().size()) {
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, autoV2SettingBean.getAutoV2ModeBeans().get(newSelectIndex).getGifImg(), isSendData);
            }
        }
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * 根据当前模式类型和选中索引，构建对应功能的 BLE 控制指令字节数组。
     * <p>
     * 注意：当 stop=false 且 index==1 且配置中首个模式类型为 STRONG_SETTING 时，
     * 会返回强度设置指令，而不是功能控制指令。
     * </p>
     *
     * @param stop  是否需要发送停止指令（全 0 或停止指令）。
     * @param index 当前选中的模式索引（1 基索引，0 表示关闭/停止）。
     * @return 组装好的指令字节数组。
     */
    private byte[] getModeBytes(boolean stop, int index) {
        // 强度模式：选中 index=1 且首项为强度模式时，构建强度指令发送，不发送功能控制指令
        if (!stop && index == 1 && autoV2SettingBean.getAutoV2ModeBeans().get(0).getModeType() == AutoV2ModeType.AUTO_V_2_MODE_STRONG_SETTING) {
            // Because index 1 is the first item, when the first item is a strength item every
            // start of index 1 becomes a strength frame carrying the saved value.
            int savedStrongValue = getSavedStrongValue();
            return buildStrongSettingCmdBytes(1, savedStrongValue);
        }
        // 滑杆值：强度滑杆显示时取滑杆进度，否则为 0。
        int currentIndex;
        // currentIndex is the slider progress or 0, and currentLabValue is the slider progress or
        // defaultStrong. Suck, licking, occlusion, sway, gunlock, electric and rotate send
        // currentIndex, so without a slider they send 0; stretch, flap and vibrate send
        // currentLabValue and fall back to defaultStrong.
        int currentLabValue = 0;
        if (autoV2SettingBean.isShowStrongSlider()) {
            currentIndex = binding.seekBar.getProgress();
        } else {
            currentIndex = 0;
        }
        if (autoV2SettingBean.isShowStrongSlider()) {
            currentLabValue = binding.seekBar.getProgress();
        }

        // 强度值：强度滑杆未显示时使用默认强度。
        if (!autoV2SettingBean.isShowStrongSlider()) {
            currentLabValue = defaultStrong;
        }

        switch (autoV2SettingBean.getModeType()) {
            case AUTO_V_2_SUCK:
                byte subModeSuck = 0x00;
                // Sub-modes 1 and 2 are sent as they are; any other suckModeIndex sends 0.
                if (suckModeIndex == 1) {
                    subModeSuck = 0x01;
                } else if (suckModeIndex == 2) {
                    subModeSuck = 0x02;
                }
                // Example: suck, sub-mode 2, index 3, slider at 4, PRODUCT_VER_2_0 gives 55 09 02
                // 00 03 04 00; the stop frame keeps the sub-mode but zeroes index and value.
                return buildCmdBytes((byte) 0x09, subModeSuck, stop ? 0 : index, stop ? 0 : currentIndex);
            case AUTO_V_2_LICKING:
                byte currentLabValue2 = (byte) (stop ? 0 : currentIndex);
                // Licking, occlusion and sway build 7-byte frames directly, so their length does
                // not depend on the product version.
                return new byte[]{0x55, 0x14, 0x00, 0x00, (byte) (stop ? 0 : index), currentLabValue2, 0x00};
            case AUTO_V_2_OCCLUSION:
                byte currentLabValueOcc = (byte) (stop ? 0 : currentIndex);
                return new byte[]{0x55, 0x15, 0x00, 0x00, (byte) (stop ? 0 : index), currentLabValueOcc, 0x00};
            case AUTO_V_2_STRETCH:
                // Example with the slider hidden and defaultStrong 4: index 2 gives 55 08 00 00 02
                // 04, plus 00 for PRODUCT_VER_2_0.
                return buildCmdBytes((byte) 0x08, (byte) 0x00, stop ? 0 : index, stop ? 0 : currentLabValue);
            case AUTO_V_2_FLAP:
                return buildCmdBytes((byte) 0x07, (byte) 0x00, stop ? 0 : index, stop ? 0 : currentLabValue);
            case AUTO_V_2_VIBRATE:
                byte subModeVibrate = 0x00;
                // Sub-modes 1 to 3 are sent as they are; any other vibrationModeIndex sends 0.
                if (vibrationModeIndex == 1) {
                    subModeVibrate = 0x01;
                } else if (vibrationModeIndex == 2) {
                    subModeVibrate = 0x02;
                } else if (vibrationModeIndex == 3) {
                    subModeVibrate = 0x03;
                }
                return buildCmdBytes((byte) 0x03, subModeVibrate, stop ? 0 : index, stop ? 0 : currentLabValue);
            case AUTO_V_2_VIBRATE_DOUBLE:
                // Double vibration takes the index from the selectIndex field rather than the
                // argument and reads the slider directly; the sub-mode is 1 or 2 for a
                // single-motor selection and 0 otherwise.
                if (stop) {
                    return buildCmdBytes((byte) 0x03, (byte) 0x00, 0, 0);
                } else {
                    byte viceModel = 0x00;
                    switch (sc015AView.getSelectMode()) {
                        case SEL_ONLY_ONE:
                            viceModel = 0x01;
                            break;
                        case SEL_ONLY_TWO:
                            viceModel = 0x02;
                            break;
                    }
                    return buildCmdBytes((byte) 0x03, viceModel, selectIndex, binding.seekBar.getProgress());
                }
            case AUTO_V_2_SWAY:
                byte currentLabValue3 = (byte) (stop ? 0 : currentIndex);
                return new byte[]{0x55, 0x0E, 0x00, 0x00, (byte) (stop ? 0 : index), currentLabValue3, 0x00};
            case AUTO_V_2_GUNLOCK:
                // Gunlock keeps 0x01 in byte 3 for both start and stop, with the index in byte 2
                // and the strength in byte 4.
                if (stop) {
                    return new byte[]{0x55, 0x11, 0x00, 0x01, 0x00, 0x00, 0x00};
                } else {
                    return new byte[]{0x55, 0x11, (byte) index, 0x01, (byte) currentIndex, 0x00, 0x00};
                }
            case AUTO_V_2_ELECTRIC:
                if (stop) {
                    return new byte[]{0x55, 0x06, 0x00, 0x00, 0x00, 0x00, 0x00};
                } else {
                    // An electric start puts 0x01 in byte 2, the index in byte 4 and the strength
                    // in byte 5; the stop frame is all zero after the type.
                    return new byte[]{0x55, 0x06, 0x01, 0x00, (byte) index, (byte) currentIndex, 0x00};
                }
            case AUTO_V_2_ROTATE:
                if (stop) {
                    return new byte[]{0x55, 0x0D, 0x00, 0x00, 0x00, 0x00, 0x00};
                } else {
                    // Rotate puts the index in byte 2 and the strength in byte 3.
                    return new byte[]{0x55, 0x0D, (byte) index, (byte) currentIndex, 0x00, 0x00, 0x00};
                }
        }
        // Setting types without a case above yield an empty array.
        return new byte[]{};
    }

    private String getToolBarTitleStr() {
        String title;
        // Vibrate gets a different title when the connected device's name equals one particular
        // model string; a missing device or name falls back to the usual vibrate title.
        if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_VIBRATE) {
            if (bleManager.isBleConnected()) {
                if (bleManager.currConnectBean.getDevice() != null && bleManager.currConnectBean.getDevice().getName() != null && bleManager.currConnectBean.getDevice().getName().contentEquals("BX288A")) {
                    title = StringUtils.getString(R.string.sxms);
                } else {
                    title = StringUtils.getString(R.string.zhenms);
                }
            } else {
                title = StringUtils.getString(R.string.zhenms);
            }
        } else {
            switch (autoV2SettingBean.getModeType()) {
                case AUTO_V_2_SUCK:
                    title = StringUtils.getString(R.string.sxms);
                    break;
                case AUTO_V_2_STRETCH:
                    title = StringUtils.getString(R.string.ssms);
                    break;
                case AUTO_V_2_FLAP:
                    title = StringUtils.getString(R.string.pdms);
                    break;
                case AUTO_V_2_VIBRATE:
                case AUTO_V_2_VIBRATE_DOUBLE:
                    title = StringUtils.getString(R.string.zhenms);
                    break;
                case AUTO_V_2_LICKING:
                    title = StringUtils.getString(R.string.lick_mode);
                    break;
                case AUTO_V_2_OCCLUSION:
                    title = StringUtils.getString(R.string.occlusion_mode);
                    break;
                case AUTO_V_2_GUNLOCK:
                    title = StringUtils.getString(R.string.paoji);
                    break;
                case AUTO_V_2_SWAY:
                    title = StringUtils.getString(R.string.ybms);
                    break;
                case AUTO_V_2_ROTATE:
                    title = StringUtils.getString(R.string.xzms);
                    break;
                case AUTO_V_2_ELECTRIC:
                    title = StringUtils.getString(R.string.djms);
                    break;
                default:
                    // Unlisted types throw IncompatibleClassChangeError, so onInitViews reaches
                    // this only when the bean supplies no title of its own.
                    throw new IncompatibleClassChangeError();
            }
        }
        return title;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LongDistanceEventBean longDistanceEventBean){
        // Opening permission enables the controls exactly when this user is the room controller.
        // Closing permission disables them for a non-controller, re-enables them for a controller
        // who is also the homeowner, and leaves a controller who is not the homeowner unchanged.
        if (longDistanceEventBean.getEvent() == LongDistanceEvent.LongDistance_Room_OpenPermission) {
            setControlsEnabled(socketManager.isRoomController());
        }else if(longDistanceEventBean.getEvent() == LongDistanceEvent.LongDistance_Room_ClosePermission){
            if (!socketManager.isRoomController()){
                setControlsEnabled(false);
            }else if (socketManager.isHomeowner()){
                setControlsEnabled(true);
            }
        }
    }

    @Override
    public void onModeIndexChange(SC015ModeEnum sc015ModeEnum, boolean isSendData) {
        // An all-cleared selector stops the mode like selectModeIndex(0) but without calling it; a
        // stop frame with sub-mode 0 is sent only when isSendData is true.
        if (sc015ModeEnum == SC015ModeEnum.SEL_ALL_NOR) {
            stopIndex = selectIndex;
            selectIndex = 0;
            gridAdapter.notifyDataSetChanged();
            setPlayBtnSelected(false);
            if (isSendData) {
                byte[] vibrateByteArr = buildCmdBytes((byte) 0x03, (byte) 0x00, 0, 0);
                bleManager.addSendDataArrayList(vibrateByteArr);
                if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                    B2BGifBean.sendB2BGifBean(false, vibrateByteArr);
                }
                sendRemoteControlData(vibrateByteArr);
            }
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_HIDDEN, "", isSendData);
            return;
        }
        // 未选中模式时，恢复上次停止的模式（默认第 1 项）并显示对应图标
        if (selectIndex == 0) {
            // Example: stopIndex 4 resumes index 4 and stopIndex 0 resumes 1. A page that is
            // already running keeps its index, and only the sub-mode changes.
            selectIndex = stopIndex == 0 ? 1 : stopIndex;
            gridAdapter.notifyDataSetChanged();
            setPlayBtnSelected(true);
            int autoModeIndex = selectIndex - 1;
            if (autoModeIndex < autoV2SettingBean.getAutoV2ModeBeans().size()) {
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, autoV2SettingBean.getAutoV2ModeBeans().get(autoModeIndex).getGifImg(), isSendData);
            }
        }
        // The sub-mode is 1 or 2 for a single-motor selection and 0 otherwise, and the frame
        // carries the current index and slider progress. No ModeSelectEvent is posted on this
        // path.
        if (isSendData) {
            byte subModeVibrationDouble = 0x00;
            switch (sc015ModeEnum) {
                case SEL_ONLY_ONE:
                    subModeVibrationDouble = 0x01;
                    break;
                case SEL_ONLY_TWO:
                    subModeVibrationDouble = 0x02;
                    break;
            }
            byte[] vibrateByteArr = buildCmdBytes((byte) 0x03, subModeVibrationDouble, selectIndex, binding.seekBar.getProgress());
            bleManager.addSendDataArrayList(vibrateByteArr);
            if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                B2BGifBean.sendB2BGifBean(true, vibrateByteArr);
            }
            sendRemoteControlData(vibrateByteArr);
        }
    }

    /**
     * Draws the bean's mode list as grid cells in three layouts: one for hot, one for light, and a
     * shared one for normal, strength and spacer items.
     */
    private class AutoGridAdapter extends BaseAdapter {

        private static final int VIEW_TYPE_NORMAL = 0;
        private static final int VIEW_TYPE_HOT = 1;
        private static final int VIEW_TYPE_LIGHT = 2;

        @Override
        public int getCount() {
            return autoV2SettingBean.getAutoV2ModeBeans().size();
        }

        @Override
        public Object getItem(int position) {
            return autoV2SettingBean.getAutoV2ModeBeans().get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * The type returned here must match the branch getView takes, since each branch casts the
         * recycled view's tag to its own binding class; getViewTypeCount covers the three values.
         */
        @Override
        public int getItemViewType(int position) {
            AutoV2ModeBean autoV2ModeBean = autoV2SettingBean.getAutoV2ModeBeans().get(position);
            switch (autoV2ModeBean.getModeType()) {
                case AUTO_V_2_MODE_HOT:
                    return VIEW_TYPE_HOT;
                case AUTO_V_2_MODE_LIGHT:
                case AUTO_V_2_MODE_DIALOG_COLOR:
                case AUTO_V_2_MODE_DIALOG_BRIGHTNESS:
                    return VIEW_TYPE_LIGHT;
                default:
                    return VIEW_TYPE_NORMAL;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            AutoV2ModeBean autoV2ModeBean = autoV2SettingBean.getAutoV2ModeBeans().get(position);
            if (autoV2ModeBean.getModeType() == AutoV2ModeType.AUTO_V_2_MODE_HOT) {
                AutoItemHotGridBinding itemBinding;
                if (view == null) {
                    itemBinding = AutoItemHotGridBinding.inflate(LayoutInflater.from(getContext()));
                    view = itemBinding.getRoot();
                    view.setTag(itemBinding);
                } else {
                    itemBinding = (AutoItemHotGridBinding) view.getTag();
                }
                // Hot and light cells take their selected state from the inherited hotModeIndex
                // and lightModeIndex, not from selectIndex.
                itemBinding.modeBg.setup(hotModeIndex, autoV2SettingBean.getProductVerEnum());
                itemBinding.modeBg.refreshSelectState();
            } else if (autoV2ModeBean.getModeType() == AutoV2ModeType.AUTO_V_2_MODE_LIGHT
                    || autoV2ModeBean.getModeType() == AutoV2ModeType.AUTO_V_2_MODE_DIALOG_COLOR
                    || autoV2ModeBean.getModeType() == AutoV2ModeType.AUTO_V_2_MODE_DIALOG_BRIGHTNESS) {
                AutoItemLightNormalGridBinding itemBinding;
                if (view == null) {
                    itemBinding = AutoItemLightNormalGridBinding.inflate(LayoutInflater.from(getContext()));
                    view = itemBinding.getRoot();
                    view.setTag(itemBinding);
                } else {
                    itemBinding = (AutoItemLightNormalGridBinding) view.getTag();
                }
                LightModeType lightModeType;
                // The light cell variant follows the item's mode type, with normal as the
                // fallback.
                switch (autoV2ModeBean.getModeType()) {
                    case AUTO_V_2_MODE_DIALOG_COLOR:
                        lightModeType = LightModeType.LIGHT_MODE_COLOR;
                        break;
                    case AUTO_V_2_MODE_DIALOG_BRIGHTNESS:
                        lightModeType = LightModeType.LIGHT_MODE_BRIGHTNESS;
                        break;
                    default:
                        lightModeType = LightModeType.LIGHT_MODE_NORMAL;
                        break;
                }
                itemBinding.modeBg.setup(lightModeIndex, autoV2SettingBean.getProductVerEnum(), lightModeType);
                itemBinding.modeBg.refreshSelectState();
            } else {
                AutoItemGridBinding itemBinding;
                if (view == null) {
                    itemBinding = AutoItemGridBinding.inflate(LayoutInflater.from(getContext()));
                    view = itemBinding.getRoot();
                    view.setTag(itemBinding);
                } else {
                    itemBinding = (AutoItemGridBinding) view.getTag();
                }
                switch (autoV2ModeBean.getModeType()) {
                    case AUTO_V_2_MODE_SPACE:
                        // Spacer cells only hide the background and get no text or image.
                        itemBinding.modeBg.setVisibility(View.INVISIBLE);
                        break;
                    case AUTO_V_2_MODE_STRONG_SETTING:
                        // Liwumao/BeYourLover 下拍打模式的网格项高度设为 100dp
                        if ((SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode)
                                && autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_FLAP) {
                            ViewGroup.LayoutParams layoutParams = itemBinding.modeBg.getLayoutParams();
                            // The height is given in dp and converted with the display density,
                            // e.g. 100 dp at density 2.75 is 275 px, with the cast dropping any
                            // fraction.
                            layoutParams.height = (int) (100 * getResources().getDisplayMetrics().density);
                            itemBinding.modeBg.setLayoutParams(layoutParams);
                        }
                        itemBinding.modeTxt.setText(autoV2ModeBean.getModeName());
                        itemBinding.modeImg.setImageResource(autoV2ModeBean.getModeSrc());
                        // Strength items show the settings icon while normal items hide it; every
                        // part of the cell is highlighted when position + 1 equals selectIndex.
                        itemBinding.settingImg.setVisibility(View.VISIBLE);
                        itemBinding.settingImg.setImageResource(com.garnetec.base_library.R.drawable.grid_item_set_img);
                        if (position + 1 == selectIndex) {
                            itemBinding.modeTxt.setSelected(true);
                            itemBinding.modeImg.setSelected(true);
                            itemBinding.modeBg.setSelected(true);
                            itemBinding.settingImg.setSelected(true);
                        } else {
                            itemBinding.modeTxt.setSelected(false);
                            itemBinding.modeImg.setSelected(false);
                            itemBinding.modeBg.setSelected(false);
                            itemBinding.settingImg.setSelected(false);
                        }
                        break;
                    case AUTO_V_2_MODE_NORMAL:
                        // Gunlock cells are made 110 dp tall, using the same density conversion.
                        if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_GUNLOCK) {
                            ViewGroup.LayoutParams layoutParams = itemBinding.modeBg.getLayoutParams();
                            layoutParams.height = (int)(110 * getResources().getDisplayMetrics().density);
                            itemBinding.modeBg.setLayoutParams(layoutParams);
                        }

                        // Liwumao/BeYourLover 下拍打模式的网格项高度设为 100dp
                        if ((SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode)
                                && autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_FLAP) {
                            ViewGroup.LayoutParams layoutParams = itemBinding.modeBg.getLayoutParams();
                            layoutParams.height = (int) (100 * getResources().getDisplayMetrics().density);
                            itemBinding.modeBg.setLayoutParams(layoutParams);
                        }
                        itemBinding.modeTxt.setText(autoV2ModeBean.getModeName());
                        itemBinding.modeImg.setImageResource(autoV2ModeBean.getModeSrc());
                        itemBinding.settingImg.setVisibility(View.INVISIBLE);
                        if (position + 1 == selectIndex) {
                            itemBinding.modeTxt.setSelected(true);
                            itemBinding.modeImg.setSelected(true);
                            itemBinding.modeBg.setSelected(true);
                        } else {
                            itemBinding.modeTxt.setSelected(false);
                            itemBinding.modeImg.setSelected(false);
                            itemBinding.modeBg.setSelected(false);
                        }
                        break;
                }
            }
            return view;
        }
    }
}
