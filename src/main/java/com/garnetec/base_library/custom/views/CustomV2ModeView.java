/*
 * Shows a grid of device modes for one AutoV2SettingBean and turns taps into byte packets queued
 * on the inherited BLE manager. Each packet, or its cancellation, is also announced on EventBus as
 * a CustomV2Event. onInitViews sets up the title, the optional strength SeekBar and the grid, and
 * appends a cancel cell. For the double-vibrate type it also adds a sub-view whose selection
 * changes come back through onModeIndexChange. Grid taps, the SeekBar's touch release, that
 * sub-view and incoming CustomV2Event messages all update selectIndex: getModeBytes turns it into
 * the mode-specific packet, and the adapter uses it to highlight the matching cell.
 */
package com.garnetec.base_library.custom.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_library.auto.modes.base.BaseModeView;
import com.garnetec.base_library.auto.modes.sc015a.SC015ModeEnum;
import com.garnetec.base_library.auto.modes.tx640a.TX640AStrongDialog;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_library.auto.modes.views.gifview.B2BGifBean;
import com.garnetec.base_library.auto.modes.vp757a.VP757AStrongDialog;
import com.garnetec.base_library.auto.v2.bean.AutoV2ModeBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2ModeType;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingType;
import com.garnetec.base_library.custom.fragment.event.CustomV2Event;
import com.garnetec.base_library.databinding.CustomV2ItemGridBinding;
import com.garnetec.base_library.databinding.CustomV2ModeGridBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the sub-view listener so that selection changes made there are mirrored into
 * selectIndex and sent as vibrate packets.
 */
public class CustomV2ModeView extends BaseModeView implements CustomSC015AView.SC015ModeEnumChangeListener {

    /**
     * Used both as the fallback strength when nothing, or 0, is saved and as the enable byte of
     * strength-setting packets, so changing it alters both.
     */
    private static final int DEFAULT_STRONG_VALUE = 1;
    /**
     * Supplies the mode list, setting type, slider limit and product version; the adapter reads
     * its mode list directly, so any change to that list needs a notifyDataSetChanged afterwards.
     */
    private final AutoV2SettingBean autoV2SettingBean;
    private final CustomV2ModeGridBinding binding;
    /**
     * One-based position of the active grid cell, with 0 meaning nothing is selected; it is also
     * written into packets as the strong byte, so the third cell sends 3.
     */
    private int selectIndex;
    /**
     * Remembers the index that was active when a selection was switched off, so onModeIndexChange
     * can resume it; 0 means there is nothing to resume and cell 1 is used.
     */
    private int stopIndex;
    private CustomAutoGridAdapter gridAdapter;
    /**
     * Only created for the double-vibrate setting type; every other use checks it for null except
     * the double-vibrate branch of getModeBytes, which relies on it.
     */
    private CustomSC015AView sc015AView;
    /**
     * Strength byte for vibrate, flap and stretch packets when the setting hides the slider; it
     * stays 0 unless setDefaultStrong is called.
     */
    private int defaultStrong = 0;

    /**
     * Only inflates and attaches the layout; the title, slider and grid stay unconfigured until
     * onInitViews runs.
     */
    public CustomV2ModeView(Context context, AutoV2SettingBean autoV2SettingBean) {
        super(context);
        this.autoV2SettingBean = autoV2SettingBean;
        binding = CustomV2ModeGridBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    @Override
    public AutoV2SettingBean getAutoV2SettingBean() {
        return autoV2SettingBean;
    }

    /**
     * The adapter is created in onInitViews, so before that this call does nothing instead of
     * failing.
     */
    @Override
    public void refreshModeIndexDependentUI() {
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Exposes the one-based active index; 0 when nothing is selected.
     */
    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * 获取保存的强度值
     */
    private int getSavedStrongValue() {
        // Reads the strength stored under "Strong_Value"; a missing entry and a stored 0 both
        // yield DEFAULT_STRONG_VALUE, so the result is never 0 (stored 0 gives 1, stored 4 gives
        // 4).
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("strong_setting", Context.MODE_PRIVATE);
        int strongValue = sharedPreferences.getInt("Strong_Value", DEFAULT_STRONG_VALUE);
        return strongValue == 0 ? DEFAULT_STRONG_VALUE : strongValue;
    }

    /**
     * 是否长按显示强度选择
     */
    private boolean isLongClickShowStrongPicker() {
        // When this flag is true, tapping the strength cell sends its packet without opening the
        // picker popup; the long press still opens it.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("strong_setting", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isLongClickStrong", false);
    }

    /**
     * 构建标准控制指令
     */
    private byte[] buildCommandBytes(byte mode, byte subMode, int strong, int strength) {
        // Version 2.0 products get a trailing zero, making seven bytes instead of six. strong and
        // strength are cast to byte, so only their low eight bits survive. Example on 2.0: mode 3,
        // sub 1, strong 2, strength 5 gives 55 03 01 00 02 05 00.
        if (autoV2SettingBean.getProductVerEnum() == ProductVerEnum.PRODUCT_VER_2_0) {
            return new byte[]{0x55, mode, subMode, 0x00, (byte) strong, (byte) strength, 0x00};
        } else {
            return new byte[]{0x55, mode, subMode, 0x00, (byte) strong, (byte) strength};
        }
    }

    /**
     * 构建强度设置指令
     */
    private byte[] buildStrongSettingCmdBytes(int enable, int value) {
        // 根据模式类型获取对应的指令字节
        int modeByte;
        // Picks the packet's second byte from the setting type: suck 9, stretch 8, flap 7. Every
        // other type falls back to 3, the byte the vibrate packets use.
        switch (autoV2SettingBean.getModeType()) {
            case AUTO_V_2_SUCK:
                modeByte = 9;
                break;
            case AUTO_V_2_STRETCH:
                modeByte = 8;
                break;
            case AUTO_V_2_FLAP:
                modeByte = 7;
                break;
            default:
                modeByte = 3;
                break;
        }
        // Always seven bytes whatever the product version, with enable in byte four and value in
        // byte five. For suck, (1, 4) yields 55 09 00 00 01 04 00, and (0, 0) gives the switch-off
        // form.
        return new byte[]{0x55, (byte) modeByte, 0x00, 0x00, (byte) enable, (byte) value, 0x00};
    }

    /**
     * 获取模式对应的事件枚举
     */
    private CustomV2Event.CustomV2ModeEvent getModeTypeEvent() {
        // Uses the same type grouping as buildStrongSettingCmdBytes, so the event posted with a
        // strength packet names the family matching the packet's mode byte.
        switch (autoV2SettingBean.getModeType()) {
            case AUTO_V_2_SUCK:
                return CustomV2Event.CustomV2ModeEvent.SUCK_MODE;
            case AUTO_V_2_STRETCH:
                return CustomV2Event.CustomV2ModeEvent.STRETCH_MODE;
            case AUTO_V_2_FLAP:
                return CustomV2Event.CustomV2ModeEvent.FLAP_MODE;
            default:
                return CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE;
        }
    }

    /**
     * 构建特殊指令字节
     */
    private byte[] buildSpecialCommandBytes(byte mode, byte subMode, byte flag, byte enable, byte strength) {
        // Lays the arguments out in packet order after 0x55 and appends a zero, giving seven bytes
        // with no version check.
        return new byte[]{0x55, mode, subMode, flag, enable, strength, 0x00};
    }

    /**
     * Takes effect on the next packet getModeBytes builds; it resends nothing by itself.
     */
    public void setDefaultStrong(int defaultStrong) {
        this.defaultStrong = defaultStrong;
    }

    /*接受事件总线*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(CustomV2Event event) {
        // Refresh_OK only resets the selection locally: with isShowIcon false, selectModeIndex
        // queues no packet and posts no event.
        if (event.getEventEnum() == CustomV2Event.CustomV2EventEnum.Refresh_OK) {
            selectIndex = 0;
            selectModeIndex(0, false);
        } else if (event.getEventEnum() == CustomV2Event.CustomV2EventEnum.Refresh_BeYourLover_Cancel) {
            // A cancel request only applies when its mode event matches this view's setting type,
            // so only the matching view among several bus listeners stops. The big, low and middle
            // vibrate events also require the inherited vibrationModeIndex to be 1, 2 or 3
            // respectively. Each match calls selectModeIndex(0, true), which queues the stop
            // packet.
            if (event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE &&
                    autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_VIBRATE) {
                selectModeIndex(0, true);
            } else if (event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE &&
                    autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_VIBRATE_DOUBLE) {
                selectModeIndex(0, true);
            } else if (event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE_BIG &&
                    autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_VIBRATE &&
                    vibrationModeIndex == 1) {
                selectModeIndex(0, true);
            } else if (event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE_LOW &&
                    autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_VIBRATE &&
                    vibrationModeIndex == 2) {
                selectModeIndex(0, true);
            } else if (event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE_MIDDLE &&
                    autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_VIBRATE &&
                    vibrationModeIndex == 3) {
                selectModeIndex(0, true);
            } else if (event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.SUCK_MODE &&
                    autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_SUCK) {
                selectModeIndex(0, true);
            } else if (event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.STRETCH_MODE &&
                    autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_STRETCH) {
                selectModeIndex(0, true);
            } else if (event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.FLAP_MODE &&
                    autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_FLAP) {
                selectModeIndex(0, true);
            } else if (event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.GUNLOCK_MODE &&
                    autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_GUNLOCK) {
                selectModeIndex(0, true);
            } else if (event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.SWAY_MODE &&
                    autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_SWAY) {
                selectModeIndex(0, true);
            } else if (event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.ROTATE_MODE &&
                    autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_ROTATE) {
                selectModeIndex(0, true);
            } else if (event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.LICKING_MODE &&
                    autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_LICKING) {
                selectModeIndex(0, true);
            } else if (event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.OCCLUSION_MODE &&
                    autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_OCCLUSION) {
                selectModeIndex(0, true);
            }
        }
    }

    @Override
    public void onInitViews() {
        // The two hint labels are exclusive: the total hint only shows when the seek hint is off,
        // and neither shows when the flag tested first is set.
        if (!SystemStaticValue.isB2BSVAKOMMode) {
            if (autoV2SettingBean.isShowSeekHint()) {
                binding.vibrateHintLab.setVisibility(View.VISIBLE);
            } else if (autoV2SettingBean.isShowTotalSeekHint()) {
                binding.totalHintLab.setVisibility(View.VISIBLE);
            }
        }

        // A configured title wins; otherwise getToolBarTitleStr derives one from the setting type
        // and the connected device.
        if (autoV2SettingBean.getModeTitleStr() != null) {
            binding.titleTxt.setText(autoV2SettingBean.getModeTitleStr());
        } else {
            binding.titleTxt.setText(getToolBarTitleStr());
        }

        if (autoV2SettingBean.getSeekHintStr() != null) {
            binding.vibrateHintLab.setText(autoV2SettingBean.getSeekHintStr());
        }

        if (autoV2SettingBean.isShowStrongSlider()) {
            // When this flag is set and the SeekBar's parent is a RelativeLayout, that whole
            // parent is made visible; in every other case only the SeekBar itself is shown.
            if (SystemStaticValue.isB2BSVAKOMMode) {
                if (binding.seekBar.getParent() != null) {
                    ViewParent seekBarParent = binding.seekBar.getParent();
                    if (seekBarParent instanceof RelativeLayout) {
                        RelativeLayout layout_seek = (RelativeLayout) seekBarParent;
                        layout_seek.setVisibility(VISIBLE);
                    } else {
                        binding.seekBar.setVisibility(VISIBLE);
                    }
                } else {
                    binding.seekBar.setVisibility(VISIBLE);
                }
            } else {
                binding.seekBar.setVisibility(VISIBLE);
            }
            // The slider runs from 0 to getStrongMax, and its value goes into the strength byte
            // unchanged.
            binding.seekBar.setMax(autoV2SettingBean.getStrongMax());
            // The slider starts at the rounded-up midpoint: a maximum of 9 gives ceil(4.5) = 5,
            // and a maximum of 10 also gives 5.
            int startValue = (int) Math.ceil(autoV2SettingBean.getStrongMax() / 2.0f);
            binding.seekBar.setProgress(startValue);
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Strength is resent only when the finger lifts, not while dragging, and only
                    // while a mode is active; with selectIndex 0 the value is kept for the next
                    // selection. getModeBytes also posts the matching event here.
                    if (selectIndex > 0) {
                        byte[] sendBytes = getModeBytes(false, selectIndex);
                        bleManager.addSendDataArrayList(sendBytes);
                    }
                }
            });
        }

        // The cancel cell is appended after the configured modes, so it becomes the last grid
        // item; it is added before the adapter is attached, so the first layout already includes
        // it.
        if (!SystemStaticValue.isBeYourLoverMode_2_0) {
            AutoV2ModeBean autoV2ModeBean = new AutoV2ModeBean(AutoV2ModeType.AUTO_V_2_MODE_CANCEL,
                    StringUtils.getString(R.string.cx), com.garnetec.base_library.R.drawable.reset_img);
            autoV2SettingBean.addAutoV2ModeBean(autoV2ModeBean);
        }

        gridAdapter = new CustomAutoGridAdapter();
        binding.gridView.setNumColumns(autoV2SettingBean.getGridNumColumns());
        binding.gridView.setAdapter(gridAdapter);
        // 设置列表项点击监听器
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Grid positions index the same list the adapter shows, so position p is cell p + 1 in
            // selectIndex terms.
            AutoV2ModeBean modeBean = autoV2SettingBean.getAutoV2ModeBeans().get(position); // 获取所选模式的Bean对象

            // 根据模式Bean的类型进行不同的处理逻辑
            switch (modeBean.getModeType()) {
                case AUTO_V_2_MODE_NORMAL: // 普通模式选择
                    selectIndex = position + 1; // 更新选中索引（从1开始计数）

                    selectModeIndex(selectIndex, true); // 切换模式并发送指令
                    break;

                case AUTO_V_2_MODE_SPACE: // 空白项无响应
                    break;

                case AUTO_V_2_MODE_CANCEL: // 取消模式处理
                    selectModeIndex(0, true); // 取消当前模式并发送停止指令
                    break;

                case AUTO_V_2_MODE_STRONG_SETTING: // 强度调节模式
                    // Tapping the highlighted strength cell again switches it off and keeps its
                    // index in stopIndex; tapping it while another cell is active moves the
                    // selection to it.
                    if (position + 1 == selectIndex) { // 如果点击的是当前选中项
                        this.stopIndex = selectIndex; // 记录停止索引
                        selectIndex = 0; // 取消选中
                    } else {
                        this.selectIndex = position + 1; // 选中当前项

                    }
                    byte[] sendBytes;
                    if (selectIndex > 0) {
                        int strongValue = getSavedStrongValue(); // 获取保存的强度值
                        // A plain tap opens the picker only when long-press picking is off; either
                        // way the saved strength is sent at once, without waiting for the popup.
                        if (!isLongClickShowStrongPicker()) {
                            // The stretch type on a connected device of one specific product type
                            // gets its own picker dialog; every other case uses the general
                            // dialog, which also receives the setting bean.
                            if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_STRETCH && bleManager.isBleConnected() && bleManager.currConnectBean.getBeYourLoverProductType() == BeYourLoverProductType.VP757A) {
                                new XPopup.Builder(getContext())
                                        .isDestroyOnDismiss(true)
                                        .atView(view)
                                        .hasNavigationBar(false)
                                        .popupPosition(PopupPosition.Top)//手动指定位置
                                        .hasShadowBg(false)
                                        .asCustom(new VP757AStrongDialog(getContext(), true))
                                        .show();
                            } else {
                                new XPopup.Builder(getContext())
                                        .isDestroyOnDismiss(true)
                                        .atView(view)
                                        .popupPosition(PopupPosition.Top)//手动指定位置
                                        .hasShadowBg(false)
                                        .hasNavigationBar(false)
                                        .asCustom(new TX640AStrongDialog(getContext(), true, autoV2SettingBean))
                                        .show();
                            }
                        }
                        // The event carries the exact bytes that are queued below. The switch-off
                        // branch instead posts Refresh_Cancel without bytes and queues the (0, 0)
                        // packet.
                        sendBytes = buildStrongSettingCmdBytes(DEFAULT_STRONG_VALUE, strongValue);
                        CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, getModeTypeEvent(), sendBytes);
                        EventBus.getDefault().post(event);
                    } else {
                        sendBytes = buildStrongSettingCmdBytes(0, 0);
                        CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, getModeTypeEvent());
                        EventBus.getDefault().post(event);
                    }

                    // Both branches reach here, so the packet goes to the BLE queue and to the
                    // inherited remote-control sender whether the strength mode was switched on or
                    // off.
                    bleManager.addSendDataArrayList(sendBytes);
                    sendRemoteControlData(sendBytes);
                    break;
            }
            // 通知GridView数据发生变化，更新界面
            gridAdapter.notifyDataSetChanged();
        });
        // 设置列表项长按监听器
        binding.gridView.setOnItemLongClickListener((parent, view, position, id) -> {
            // Only the strength-setting cell reacts to a long press; returning false for other
            // cells leaves the press unconsumed.
            AutoV2ModeType modeBean = autoV2SettingBean.getAutoV2ModeBeans().get(position).getModeType();
            if (modeBean == AutoV2ModeType.AUTO_V_2_MODE_STRONG_SETTING) {
                stopIndex = selectIndex;
                // selectIndex becomes 1 rather than position + 1, which matches getModeBytes
                // treating index 1 as the strength cell when that cell is first in the list. There
                // is no toggle-off here, so repeated long presses keep resending.
                selectIndex = 1;
                gridAdapter.notifyDataSetChanged();
                if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_STRETCH && bleManager.isBleConnected() && bleManager.currConnectBean.getBeYourLoverProductType() == BeYourLoverProductType.VP757A) {
                    new XPopup.Builder(getContext())
                            .isDestroyOnDismiss(true)
                            .atView(view)
                            .popupPosition(PopupPosition.Top)//手动指定位置
                            .hasShadowBg(false)
                            .hasNavigationBar(false)
                            .asCustom(new VP757AStrongDialog(getContext(), true))
                            .show();
                } else {
                    new XPopup.Builder(getContext())
                            .isDestroyOnDismiss(true)
                            .atView(view)
                            .popupPosition(PopupPosition.Top)//手动指定位置
                            .hasShadowBg(false)
                            .hasNavigationBar(false)
                            .asCustom(new TX640AStrongDialog(getContext(), true, autoV2SettingBean))
                            .show();
                }
                // Sent straight away with the stored strength, alongside opening the popup.
                byte[] sendBytes = buildStrongSettingCmdBytes(DEFAULT_STRONG_VALUE, getSavedStrongValue());
                bleManager.addSendDataArrayList(sendBytes);
                sendRemoteControlData(sendBytes);
                CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, getModeTypeEvent(), sendBytes);
                EventBus.getDefault().post(event);
                return true;
            }
            return false;
        });
        // Only the double-vibrate type gets the sub-view, and its listener is set before it is
        // attached so later selection changes reach onModeIndexChange.
        if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_VIBRATE_DOUBLE) {
            if (SystemStaticValue.isB2BSVAKOMMode) {
                sc015AView = new CustomB2BSC015AView(getContext());
                sc015AView.setChangeListener(this);
                // The sub-view goes into a container found by tag in the root view; if none is
                // found it is never attached, but sc015AView is still set and is still read by
                // getModeBytes.
                LinearLayout layout_doubleClick = (LinearLayout) getRootView().findViewWithTag("b2b_double_click");
                if (layout_doubleClick != null) {
                    layout_doubleClick.addView(sc015AView);
                }
            } else {
                sc015AView = new CustomSC015AView(getContext());
                sc015AView.setChangeListener(this);
                addView(sc015AView);
            }
        }
    }

    /**
     * Stores the index first, so getModeBytes and the adapter see the new value. isShowIcon
     * decides whether a packet is built, queued and announced; the grid is redrawn in every case.
     */
    public void selectModeIndex(int selectIndex, boolean isShowIcon) {
        this.selectIndex = selectIndex;
        // Index 0 clears the sub-view and sends the stop packet. A non-zero index turns a fully
        // cleared sub-view into all-selected but leaves a single-motor selection unchanged.
        if (selectIndex == 0) {
            if (sc015AView != null) {
                sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_NOR);
            }
            if (isShowIcon) {
                byte[] sendBytes = getModeBytes(true, 0);
                bleManager.addSendDataArrayList(sendBytes);
            }
        } else {
            if (sc015AView != null) {
                if (sc015AView.getSelectMode() == SC015ModeEnum.SEL_ALL_NOR) {
                    sc015AView.setSelectMode(SC015ModeEnum.SEL_ALL_SEL);
                }
            }
            if (isShowIcon) {
                byte[] sendBytes = getModeBytes(false, selectIndex);
                bleManager.addSendDataArrayList(sendBytes);
            }
        }
        // Requires onInitViews to have run, since gridAdapter is only created there.
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the packet for the current setting type and, as a side effect, posts a matching
     * Refresh_Mode or Refresh_Cancel event on the bus, so callers only queue the bytes. With
     * isCancel true, the index and strength bytes are zero.
     */
    private byte[] getModeBytes(boolean isCancel, int selectIndex) {
        // When the first grid item is the strength-setting cell, index 1 means that cell. A
        // strength-setting packet with the saved value then replaces the normal packet, and no
        // event is posted here.
        if (!isCancel && selectIndex == 1 && autoV2SettingBean.getAutoV2ModeBeans().get(0).getModeType() == AutoV2ModeType.AUTO_V_2_MODE_STRONG_SETTING) {
            int strongValue = getSavedStrongValue();
            return buildStrongSettingCmdBytes(DEFAULT_STRONG_VALUE, strongValue);
        }
        byte[] sendBytes;
        switch (autoV2SettingBean.getModeType()) {
            case AUTO_V_2_VIBRATE:
                // The inherited vibrationModeIndex values 1 to 3 pass through as the sub-mode
                // byte; any other value sends sub-mode 0, and the sub-mode is kept in the stop
                // packet too.
                int subMode = 0;
                if (vibrationModeIndex == 1) {
                    subMode = 1;
                } else if (vibrationModeIndex == 2) {
                    subMode = 2;
                } else if (vibrationModeIndex == 3) {
                    subMode = 3;
                }
                if (isCancel) {
                    sendBytes = buildCommandBytes((byte) 3, (byte) subMode, 0, 0);
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE);
                    EventBus.getDefault().post(event);
                } else {
                    // With the slider hidden, the strength comes from defaultStrong. Example on
                    // version 2.0: index 2, slider 6, sub-mode 1 gives 55 03 01 00 02 06 00.
                    int strength = autoV2SettingBean.isShowStrongSlider() ? binding.seekBar.getProgress() : defaultStrong;
                    sendBytes = buildCommandBytes((byte) 3, (byte) subMode, selectIndex, strength);
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, sendBytes);
                    EventBus.getDefault().post(event);
                }
                return sendBytes;
            case AUTO_V_2_VIBRATE_DOUBLE:
                if (isCancel) {
                    sendBytes = buildCommandBytes((byte) 3, (byte) 0, 0, 0);
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE);
                    EventBus.getDefault().post(event);
                } else {
                    int subModeValue;
                    // Only reached for the double-vibrate type, for which onInitViews always
                    // assigns sc015AView. Single-one maps to sub-mode 1, single-two to 2, and
                    // every other state to 0.
                    switch (sc015AView.getSelectMode()) {
                        case SEL_ONLY_ONE:
                            subModeValue = 1;
                            break;
                        case SEL_ONLY_TWO:
                            subModeValue = 2;
                            break;
                        default:
                            subModeValue = 0;
                            break;
                    }
                    // Unlike the other types, this branch reads the slider even when
                    // isShowStrongSlider is false.
                    int strength = binding.seekBar.getProgress();
                    sendBytes = buildCommandBytes((byte) 3, (byte) subModeValue, selectIndex, strength);
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, sendBytes);
                    EventBus.getDefault().post(event);
                }
                return sendBytes;
            case AUTO_V_2_SWAY:
                // One call builds both directions: cancel zeroes the index and strength, so a stop
                // is 55 0E 00 00 00 00 plus the version-dependent trailing byte.
                int swayStrength = autoV2SettingBean.isShowStrongSlider() ? binding.seekBar.getProgress() : 0;
                sendBytes = buildCommandBytes((byte) 14, (byte) 0, isCancel ? 0 : selectIndex, isCancel ? 0 : swayStrength);
                if (isCancel) {
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.SWAY_MODE);
                    EventBus.getDefault().post(event);
                } else {
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.SWAY_MODE, sendBytes);
                    EventBus.getDefault().post(event);
                }
                return sendBytes;
            case AUTO_V_2_ELECTRIC:
                int electricStrength = autoV2SettingBean.isShowStrongSlider() ? binding.seekBar.getProgress() : 0;
                if (isCancel) {
                    // Fixed seven-byte layout with no version check: byte two is 1 when running
                    // and 0 when stopped, with index and strength in bytes four and five.
                    sendBytes = new byte[]{0x55, 6, 0x00, 0x00, 0x00, 0x00, 0x00};
                } else {
                    sendBytes = new byte[]{0x55, 6, 0x01, 0x00, (byte) selectIndex, (byte) electricStrength, 0x00};
                }
                if (isCancel) {
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.SWAY_MODE);
                    EventBus.getDefault().post(event);
                } else {
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.SWAY_MODE, sendBytes);
                    EventBus.getDefault().post(event);
                }
                return sendBytes;
            case AUTO_V_2_ROTATE:
                int rotateStrength = autoV2SettingBean.isShowStrongSlider() ? binding.seekBar.getProgress() : 0;
                if (isCancel) {
                    sendBytes = new byte[]{0x55, 13, 0x00, 0x00, 0x00, 0x00, 0x00};
                } else {
                    // Here the index and strength sit in bytes two and three, right after the mode
                    // byte, and the rest are zero; the stop packet has only its first two bytes
                    // non-zero.
                    sendBytes = new byte[]{0x55, 13, (byte) selectIndex, (byte) rotateStrength, 0x00, 0x00, 0x00};
                }
                if (isCancel) {
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.ROTATE_MODE);
                    EventBus.getDefault().post(event);
                } else {
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.ROTATE_MODE, sendBytes);
                    EventBus.getDefault().post(event);
                }
                return sendBytes;
            case AUTO_V_2_GUNLOCK:
                int gunlockStrength = autoV2SettingBean.isShowStrongSlider() ? binding.seekBar.getProgress() : 0;
                if (isCancel) {
                    // Byte three stays 1 in both the run and the stop packet; the run packet puts
                    // the index in byte two and the strength in byte four.
                    sendBytes = new byte[]{0x55, 17, 0x00, 0x01, 0x00, 0x00, 0x00};
                } else {
                    sendBytes = new byte[]{0x55, 17, (byte) selectIndex, 0x01, (byte) gunlockStrength, 0x00, 0x00};
                }
                if (isCancel) {
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.GUNLOCK_MODE);
                    EventBus.getDefault().post(event);
                } else {
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.GUNLOCK_MODE, sendBytes);
                    EventBus.getDefault().post(event);
                }
                return sendBytes;
            case AUTO_V_2_LICKING:
                int lickingStrength = autoV2SettingBean.isShowStrongSlider() ? binding.seekBar.getProgress() : 0;
                if (isCancel) {
                    // Licking and occlusion go through buildCommandBytes, so their length follows
                    // the product version as vibrate does.
                    sendBytes = buildCommandBytes((byte) 20, (byte) 0, 0, 0);
                } else {
                    sendBytes = buildCommandBytes((byte) 20, (byte) 0, selectIndex, lickingStrength);
                }
                if (isCancel) {
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.LICKING_MODE);
                    EventBus.getDefault().post(event);
                } else {
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.LICKING_MODE, sendBytes);
                    EventBus.getDefault().post(event);
                }
                return sendBytes;
            case AUTO_V_2_OCCLUSION:
                int occlusionStrength = autoV2SettingBean.isShowStrongSlider() ? binding.seekBar.getProgress() : 0;
                if (isCancel) {
                    sendBytes = buildCommandBytes((byte) 21, (byte) 0, 0, 0);
                } else {
                    sendBytes = buildCommandBytes((byte) 21, (byte) 0, selectIndex, occlusionStrength);
                }
                if (isCancel) {
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.OCCLUSION_MODE);
                    EventBus.getDefault().post(event);
                } else {
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.OCCLUSION_MODE, sendBytes);
                    EventBus.getDefault().post(event);
                }
                return sendBytes;
            case AUTO_V_2_FLAP:
                if (isCancel) {
                    sendBytes = buildCommandBytes((byte) 7, (byte) 0, 0, 0);
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.FLAP_MODE);
                    EventBus.getDefault().post(event);
                } else {
                    int strength = autoV2SettingBean.isShowStrongSlider() ? binding.seekBar.getProgress() : defaultStrong;
                    sendBytes = buildCommandBytes((byte) 7, (byte) 0, selectIndex, strength);
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.FLAP_MODE, sendBytes);
                    EventBus.getDefault().post(event);
                }
                return sendBytes;
            case AUTO_V_2_STRETCH:
                if (isCancel) {
                    sendBytes = buildCommandBytes((byte) 8, (byte) 0, 0, 0);
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.STRETCH_MODE);
                    EventBus.getDefault().post(event);
                } else {
                    int strength = autoV2SettingBean.isShowStrongSlider() ? binding.seekBar.getProgress() : defaultStrong;
                    sendBytes = buildCommandBytes((byte) 8, (byte) 0, selectIndex, strength);
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.STRETCH_MODE, sendBytes);
                    EventBus.getDefault().post(event);
                }
                return sendBytes;
            case AUTO_V_2_SUCK:
                int subMode2 = 0;
                // The inherited suckModeIndex selects sub-mode 1 or 2; any other value leaves 0,
                // and the sub-mode is kept in the stop packet as well.
                if (suckModeIndex == 1) {
                    subMode2 = 1;
                } else if (suckModeIndex == 2) {
                    subMode2 = 2;
                }
                if (isCancel) {
                    sendBytes = buildCommandBytes((byte) 9, (byte) subMode2, 0, 0);
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.SUCK_MODE);
                    EventBus.getDefault().post(event);
                } else {
                    // With the slider hidden, suck sends strength 0 rather than defaultStrong.
                    int strength = autoV2SettingBean.isShowStrongSlider() ? binding.seekBar.getProgress() : 0;
                    sendBytes = buildCommandBytes((byte) 9, (byte) subMode2, selectIndex, strength);
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.SUCK_MODE, sendBytes);
                    EventBus.getDefault().post(event);
                }
                return sendBytes;
            default:
                // Setting types without a branch get an empty array and no event; callers still
                // queue it.
                return new byte[0];
        }
    }

    private String getToolBarTitleStr() {
        // For the vibrate type, a connected device whose name equals one specific string gets the
        // suction title instead of the vibration title; each null check guards the next call in
        // the chain.
        if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_VIBRATE) {
            if (bleManager.isBleConnected() && bleManager.currConnectBean.getDevice() != null && bleManager.currConnectBean.getDevice().getName() != null && bleManager.currConnectBean.getDevice().getName().contentEquals("BX288A")) {
                return StringUtils.getString(R.string.sxms);
            }
            return StringUtils.getString(R.string.zhenms);
        } else {
            // Types not listed here get an empty title.
            switch (autoV2SettingBean.getModeType()) {
                case AUTO_V_2_VIBRATE:
                case AUTO_V_2_VIBRATE_DOUBLE:
                    return StringUtils.getString(R.string.zhenms);
                case AUTO_V_2_FLAP:
                    return StringUtils.getString(R.string.pdms);
                case AUTO_V_2_STRETCH:
                    return StringUtils.getString(R.string.ssms);
                case AUTO_V_2_SWAY:
                    return StringUtils.getString(R.string.ybms);
                case AUTO_V_2_GUNLOCK:
                    return StringUtils.getString(R.string.paoji);
                case AUTO_V_2_ROTATE:
                    return StringUtils.getString(R.string.xzms);
                case AUTO_V_2_ELECTRIC:
                    return StringUtils.getString(R.string.djms);
                case AUTO_V_2_LICKING:
                    return StringUtils.getString(R.string.lick_mode);
                case AUTO_V_2_OCCLUSION:
                    return StringUtils.getString(R.string.occlusion_mode);
                case AUTO_V_2_SUCK:
                    return StringUtils.getString(R.string.sxms);
                default:
                    return "";
            }
        }
    }

    @Override
    public void onModeIndexChange(SC015ModeEnum modeEnum, boolean isShowIcon) {
        // Each of the three select states resumes the stopped index, or 1, when nothing is active,
        // redraws and shows that cell's GIF. If isShowIcon is set, it then sends a vibrate packet
        // with sub-mode byte 1, 2 or 0; SEL_ALL_NOR stops instead. These packets are built inline
        // and skip the strength-cell special case in getModeBytes.
        switch (modeEnum) {
            case SEL_ONLY_ONE:
                // Resuming example: stopIndex 3 makes selectIndex 3; a stopIndex of 0 falls back
                // to 1.
                if (selectIndex == 0) {
                    if (stopIndex != 0) {
                        selectIndex = stopIndex;
                    } else {
                        selectIndex = 1;
                    }
                    gridAdapter.notifyDataSetChanged();
                    // Guards the list access, since stopIndex can hold any earlier selection;
                    // selectIndex - 1 is the list position of the active cell.
                    if (selectIndex - 1 < autoV2SettingBean.getAutoV2ModeBeans().size()) {
                        AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, autoV2SettingBean.getAutoV2ModeBeans().get(selectIndex - 1).getGifImg(), isShowIcon);
                    }
                }
                if (isShowIcon) {
                    byte[] sendBytes;
                    // Example: resumed index 3 with slider 5 on version 2.0 gives 55 03 01 00 03
                    // 05 00; other versions drop the last byte.
                    if (autoV2SettingBean.getProductVerEnum() == ProductVerEnum.PRODUCT_VER_2_0) {
                        sendBytes = new byte[]{0x55, 3, 1, 0, (byte) selectIndex, (byte) binding.seekBar.getProgress(), 0};
                    } else {
                        sendBytes = new byte[]{0x55, 3, 1, 0, (byte) selectIndex, (byte) binding.seekBar.getProgress()};
                    }

                    // Under any of these three app-mode flags, the packet is also passed to
                    // B2BGifBean with true; the stop case passes false, and the all-selected case
                    // does not call it.
                    if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                        B2BGifBean.sendB2BGifBean(true, sendBytes);
                    }
                    bleManager.addSendDataArrayList(sendBytes);
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, sendBytes);
                    EventBus.getDefault().post(event);
                }
                break;
            case SEL_ONLY_TWO:
                if (selectIndex == 0) {
                    if (stopIndex != 0) {
                        selectIndex = stopIndex;
                    } else {
                        selectIndex = 1;
                    }
                    gridAdapter.notifyDataSetChanged();
                    if (selectIndex - 1 < autoV2SettingBean.getAutoV2ModeBeans().size()) {
                        AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, autoV2SettingBean.getAutoV2ModeBeans().get(selectIndex - 1).getGifImg(), isShowIcon);
                    }
                }
                if (isShowIcon) {
                    byte[] sendBytes;
                    if (autoV2SettingBean.getProductVerEnum() == ProductVerEnum.PRODUCT_VER_2_0) {
                        sendBytes = new byte[]{0x55, 3, 2, 0, (byte) selectIndex, (byte) binding.seekBar.getProgress(), 0};
                    } else {
                        sendBytes = new byte[]{0x55, 3, 2, 0, (byte) selectIndex, (byte) binding.seekBar.getProgress()};
                    }
                    if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                        B2BGifBean.sendB2BGifBean(true, sendBytes);
                    }
                    bleManager.addSendDataArrayList(sendBytes);
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, sendBytes);
                    EventBus.getDefault().post(event);
                }
                break;
            case SEL_ALL_SEL:
                if (selectIndex == 0) {
                    if (stopIndex != 0) {
                        selectIndex = stopIndex;
                    } else {
                        selectIndex = 1;
                    }
                    gridAdapter.notifyDataSetChanged();
                    if (selectIndex - 1 < autoV2SettingBean.getAutoV2ModeBeans().size()) {
                        AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_SHOW, autoV2SettingBean.getAutoV2ModeBeans().get(selectIndex - 1).getGifImg(), isShowIcon);
                    }
                }
                if (isShowIcon) {
                    byte[] sendBytes;
                    if (autoV2SettingBean.getProductVerEnum() == ProductVerEnum.PRODUCT_VER_2_0) {
                        sendBytes = new byte[]{0x55, 3, 0, 0, (byte) selectIndex, (byte) binding.seekBar.getProgress(), 0};
                    } else {
                        sendBytes = new byte[]{0x55, 3, 0, 0, (byte) selectIndex, (byte) binding.seekBar.getProgress()};
                    }
                    bleManager.addSendDataArrayList(sendBytes);
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE, sendBytes);
                    EventBus.getDefault().post(event);
                }
                break;
            case SEL_ALL_NOR:
                // Saves the active index before clearing it, so a later single or all selection
                // resumes the same cell.
                stopIndex = selectIndex;
                selectIndex = 0;
                gridAdapter.notifyDataSetChanged();
                if (isShowIcon) {
                    byte[] sendBytes;
                    if (autoV2SettingBean.getProductVerEnum() == ProductVerEnum.PRODUCT_VER_2_0) {
                        // The stop packet is all zeros after mode byte 3, and its cancel event
                        // carries no bytes.
                        sendBytes = new byte[]{0x55, 3, 0, 0, 0, 0, 0};
                    } else {
                        sendBytes = new byte[]{0x55, 3, 0, 0, 0, 0};
                    }
                    if (SystemStaticValue.isB2BSVAKOMMode || SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                        B2BGifBean.sendB2BGifBean(false, sendBytes);
                    }
                    bleManager.addSendDataArrayList(sendBytes);
                    CustomV2Event event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Cancel, CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE);
                    EventBus.getDefault().post(event);
                }
                break;
        }
    }

    /**
     * Holds no data of its own: count, items and views all come from autoV2SettingBean's list on
     * each call, and the highlight follows the outer selectIndex.
     */
    private class CustomAutoGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return autoV2SettingBean.getAutoV2ModeBeans().size();
        }

        @Override
        public Object getItem(int position) {
            return autoV2SettingBean.getAutoV2ModeBeans().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CustomV2ItemGridBinding binding;
            // Recycled cells keep their binding in the view tag and arrive with the previous
            // item's state, which is why the selected flags are set in both the matching and
            // non-matching branches below.
            if (convertView == null) {
                binding = CustomV2ItemGridBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (CustomV2ItemGridBinding) convertView.getTag();
            }
            AutoV2ModeBean modeBean = autoV2SettingBean.getAutoV2ModeBeans().get(position);
            switch (modeBean.getModeType()) {
                case AUTO_V_2_MODE_NORMAL:
                    // The gunlock type uses taller normal cells: 110 dp is converted with the
                    // screen density, so density 2.75 gives (int) 302.5 = 302 px.
                    if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_GUNLOCK) {
                        ViewGroup.LayoutParams layoutParams = binding.modeBg.getLayoutParams();
                        layoutParams.height = (int) (110 * getResources().getDisplayMetrics().density);
                        binding.modeBg.setLayoutParams(layoutParams);
                    }
                    // Under these two app-mode flags, flap cells of the normal, cancel and
                    // strength kinds are all set to 100 dp high.
                    if ((SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) && autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_FLAP) {
                        ViewGroup.LayoutParams layoutParams = binding.modeBg.getLayoutParams();
                        layoutParams.height = (int) (100 * getResources().getDisplayMetrics().density);
                        binding.modeBg.setLayoutParams(layoutParams);
                    }
                    binding.modeTxt.setText(modeBean.getModeName());
                    binding.modeImg.setImageResource(modeBean.getModeSrc());
                    binding.settingImg.setVisibility(View.INVISIBLE);
                    // Under the outer flag without the nested one, the icon's selected state is
                    // inverted: the active cell has background and text selected but the icon
                    // unselected, and inactive cells the opposite. All other configurations select
                    // the three views together.
                    if (SystemStaticValue.isSvakomMode) {
                        if (SystemStaticValue.isB2BSVAKOMMode) {
                            if (position + 1 == selectIndex) {
                                binding.modeTxt.setSelected(true);
                                binding.modeImg.setSelected(true);
                                binding.modeBg.setSelected(true);
                            } else {
                                binding.modeTxt.setSelected(false);
                                binding.modeImg.setSelected(false);
                                binding.modeBg.setSelected(false);
                            }
                        } else {
                            if (position + 1 == selectIndex) {
                                binding.modeBg.setSelected(true);
                                binding.modeTxt.setSelected(true);
                                binding.modeImg.setSelected(false);
                            } else {
                                binding.modeBg.setSelected(false);
                                binding.modeTxt.setSelected(false);
                                binding.modeImg.setSelected(true);
                            }
                        }
                    } else {
                        if (position + 1 == selectIndex) {
                            binding.modeBg.setSelected(true);
                            binding.modeTxt.setSelected(true);
                            binding.modeImg.setSelected(true);
                        } else {
                            binding.modeBg.setSelected(false);
                            binding.modeTxt.setSelected(false);
                            binding.modeImg.setSelected(false);
                        }
                    }
                    break;
                case AUTO_V_2_MODE_CANCEL:
                    if ((SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) && autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_FLAP) {
                        ViewGroup.LayoutParams layoutParams = binding.modeBg.getLayoutParams();
                        layoutParams.height = (int) (100 * getResources().getDisplayMetrics().density);
                        binding.modeBg.setLayoutParams(layoutParams);
                    }
                    binding.modeTxt.setText(modeBean.getModeName());
                    binding.modeImg.setImageResource(modeBean.getModeSrc());
                    binding.settingImg.setVisibility(View.INVISIBLE);
                    break;
                case AUTO_V_2_MODE_SPACE:
                    // Spacer cells only hide their background; the click handler ignores them.
                    binding.modeBg.setVisibility(View.INVISIBLE);
                    break;
                case AUTO_V_2_MODE_STRONG_SETTING:
                    if ((SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) && autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_FLAP) {
                        ViewGroup.LayoutParams layoutParams = binding.modeBg.getLayoutParams();
                        layoutParams.height = (int) (100 * getResources().getDisplayMetrics().density);
                        binding.modeBg.setLayoutParams(layoutParams);
                    }
                    binding.modeTxt.setText(modeBean.getModeName());
                    binding.modeImg.setImageResource(modeBean.getModeSrc());
                    binding.settingImg.setVisibility(View.VISIBLE);
                    binding.settingImg.setImageResource(com.garnetec.base_library.R.drawable.grid_item_set_img);
                    // The settings icon follows the same inverted or uniform rule as the mode
                    // icon, keyed to position + 1 == selectIndex.
                    if (SystemStaticValue.isSvakomMode) {
                        if (position + 1 == selectIndex) {
                            binding.modeBg.setSelected(true);
                            binding.modeTxt.setSelected(true);
                            binding.modeImg.setSelected(false);
                            binding.settingImg.setSelected(false);
                        } else {
                            binding.modeBg.setSelected(false);
                            binding.modeTxt.setSelected(false);
                            binding.modeImg.setSelected(true);
                            binding.settingImg.setSelected(true);
                        }
                    } else {
                        if (position + 1 == selectIndex) {
                            binding.modeBg.setSelected(true);
                            binding.modeTxt.setSelected(true);
                            binding.modeImg.setSelected(true);
                            binding.settingImg.setSelected(true);
                        } else {
                            binding.modeBg.setSelected(false);
                            binding.modeTxt.setSelected(false);
                            binding.modeImg.setSelected(false);
                            binding.settingImg.setSelected(false);
                        }
                    }
                    break;
            }
            return convertView;
        }
    }

}
