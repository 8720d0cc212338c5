/*
 * A vertical LinearLayout base for automatic-mode panels that keeps per-category mode indexes
 * (vibration, suction, hot, light) and sends control data to whichever remote channel is active.
 * Panels placed in a shared parent are numbered by reassignOrderingModeIndexes, which reads each
 * child's AutoV2SettingBean, counts each category, and numbers only categories with more than one
 * panel: normal panels first, then sub-mode panels. A panel whose index changes gets its
 * CA755BAutoImageView descendants refreshed and then the refreshModeIndexDependentUI hook.
 * Attaching registers with EventBus, picks a remote manager from the SystemStaticValue flags and
 * runs onInitViews. Detaching unregisters, and RemoteData events in between are passed to
 * setRemoteData.
 */
package com.garnetec.base_library.auto.modes.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingType;
import com.garnetec.base_library.auto.v2.view.CA755BAutoImageView;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.base_library.remote.RemoteData;
import com.garnetec.base_library.remote.manager.RemoteManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseModeView extends LinearLayout {
    public BaseModeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BaseModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public BaseModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Taken from the singleton when the view is constructed and shared by every subclass for
     * sending device data.
     */
    public BleManager bleManager = BleManager.getInstance();

    /**
     * 是否为次主模式（编号排在普通模式之后）
     */
    private boolean isOrderingSubMode;

    /**
     * Numbering reads this flag only while reassignOrderingModeIndexes runs, so set it before
     * addToOrderingLayout; changing it later has no effect until the next reassign.
     */
    public void setOrderingSubMode(boolean orderingSubMode) {
        isOrderingSubMode = orderingSubMode;
    }

    public boolean isOrderingSubMode() {
        return isOrderingSubMode;
    }

    /**
     * The ordering pass never writes an index whose category has one panel or fewer, so such a
     * field keeps its earlier value, 0 by default.
     */
    public int hotModeIndex = 0;
    public int lightModeIndex = 0;
    public int vibrationModeIndex = 0;

    /**
     * These setters only store the value; the ordering pass triggers the UI refresh itself once it
     * has compared and changed an index.
     */
    public void setHotModeIndex(int index) {
        this.hotModeIndex = index;
    }

    public void setLightModeIndex(int index) {
        this.lightModeIndex = index;
    }

    public void setVibrationModeIndex(int index) {
        this.vibrationModeIndex = index;
    }

    /**
     * 吸力模式依序号（与震动模式同一套「模式1～N」逻辑）
     */
    public int suckModeIndex = 0;

    public void setSuckModeIndex(int index) {
        this.suckModeIndex = index;
    }

    /**
     * Refreshes any CA755BAutoImageView in this panel's subtree before the subclass hook, so the
     * hook sees refreshed images.
     */
    private void dispatchModeIndexRefresh() {
        refreshCA755BImageIfPresent(this);
        refreshModeIndexDependentUI();
    }

    /**
     * Depth-first walk; a matching view is refreshed and its own children are not searched, while
     * any other ViewGroup is searched child by child.
     */
    private static void refreshCA755BImageIfPresent(View v) {
        if (v instanceof CA755BAutoImageView) {
            ((CA755BAutoImageView) v).autoRefresh();
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                refreshCA755BImageIfPresent(vg.getChildAt(i));
            }
        }
    }

    /**
     * Empty by default; the ordering pass calls it only for panels whose index actually changed.
     */
    public void refreshModeIndexDependentUI() {
        // 子类在需要时重写，用于刷新依赖 hotModeIndex 等的文案（如冷热）
    }

    /**
     * 将子模块加入编排根布局，并自动调用 {@link #reassignOrderingModeIndexes(android.view.ViewGroup)} 重排序号。
     */
    public static void addToOrderingLayout(ViewGroup parent, BaseModeView child) {
        // A negative index selects the append branch of the overload below.
        addToOrderingLayout(parent, child, -1);
    }

    /**
     * 插入到指定下标（小于0时追加到末尾）后重排序号。
     */
    public static void addToOrderingLayout(ViewGroup parent, BaseModeView child, int index) {
        if (index < 0) {
            parent.addView(child);
        } else {
            parent.addView(child, index);
        }
        reassignOrderingModeIndexes(parent);
    }

    /**
     * 按当前布局顺序重排各模块序号（震动/吸力/冷热/灯光同一套规则）：
     * 1. 先统计每类总数，仅「总数大于1」的模式才分配序号。
     * 2. 先给普通模式编号，再给次主模式接着编号。
     */
    public static void reassignOrderingModeIndexes(ViewGroup parent) {
        // First pass: count the panels in each category so a lone panel in a category stays
        // unnumbered.
        int vibrationTotal = 0;
        int suckTotal = 0;
        int hotTotal = 0;
        int lightTotal = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!(child instanceof BaseModeView)) {
                continue;
            }
            BaseModeView modeView = (BaseModeView) child;
            AutoV2SettingBean bean = modeView.getAutoV2SettingBean();
            if (bean == null) {
                continue;
            }
            AutoV2SettingType type = bean.getModeType();
            // Single and double vibration count as one category; the hot and light checks are
            // separate, so one panel can count in up to three categories.
            if (type == AutoV2SettingType.AUTO_V_2_VIBRATE || type == AutoV2SettingType.AUTO_V_2_VIBRATE_DOUBLE) {
                vibrationTotal++;
            } else if (type == AutoV2SettingType.AUTO_V_2_SUCK) {
                suckTotal++;
            }
            if (bean.isShowHotMode()) {
                hotTotal++;
            }
            if (bean.isShowLightMode()) {
                lightTotal++;
            }
        }
        // Example: two vibration panels and one suction panel give vibrationTotal 2 and suckTotal
        // 1, so only vibration indexes are assigned.
        boolean useVibrateIndex = vibrationTotal > 1;
        boolean useSuckIndex = suckTotal > 1;
        boolean useHotIndex = hotTotal > 1;
        boolean useLightIndex = lightTotal > 1;
        // Nothing qualifies, so no index is touched and no refresh runs.
        if (!useVibrateIndex && !useSuckIndex && !useHotIndex && !useLightIndex) {
            return;
        }
        int vibrationIndex = 0;
        int suckIndex = 0;
        int hotIndex = 0;
        int lightIndex = 0;
        // 先普通模式，再次主模式，各自按当前顺序连续编号（震动/冷热/吸力共用同一套规则）
        for (int phase = 0; phase < 2; phase++) {
            boolean wantSubMode = phase == 1;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!(child instanceof BaseModeView)) {
                    continue;
                }
                BaseModeView modeView = (BaseModeView) child;
                if (modeView.isOrderingSubMode() != wantSubMode) {
                    continue;
                }
                AutoV2SettingBean bean = modeView.getAutoV2SettingBean();
                if (bean == null) {
                    continue;
                }
                // Collects changes across all categories so a panel is refreshed at most once per
                // pass.
                boolean changed = false;
                AutoV2SettingType type = bean.getModeType();
                if (useVibrateIndex && (type == AutoV2SettingType.AUTO_V_2_VIBRATE || type == AutoV2SettingType.AUTO_V_2_VIBRATE_DOUBLE)) {
                    vibrationIndex++;
                    // The counter advances even when the stored value already matches; only a real
                    // difference marks the panel as changed.
                    if (modeView.vibrationModeIndex != vibrationIndex) {
                        modeView.setVibrationModeIndex(vibrationIndex);
                        changed = true;
                    }
                }
                if (useSuckIndex && type == AutoV2SettingType.AUTO_V_2_SUCK) {
                    suckIndex++;
                    if (modeView.suckModeIndex != suckIndex) {
                        modeView.setSuckModeIndex(suckIndex);
                        changed = true;
                    }
                }
                if (useHotIndex && bean.isShowHotMode()) {
                    hotIndex++;
                    if (modeView.hotModeIndex != hotIndex) {
                        modeView.setHotModeIndex(hotIndex);
                        changed = true;
                    }
                }
                if (useLightIndex && bean.isShowLightMode()) {
                    lightIndex++;
                    if (modeView.lightModeIndex != lightIndex) {
                        modeView.setLightModeIndex(lightIndex);
                        changed = true;
                    }
                }
                if (changed) {
                    modeView.dispatchModeIndexRefresh();
                }
            }
        }
    }

    //房间内的远程控制管理
    public RemoteManager remoteManager;
    //登录上来的控制管理
    public LongDistanceSocketManager socketManager;

    /**
     * The isRegistered check prevents double registration when the view is attached more than
     * once; onInitViews runs on every attach, before the super call.
     */
    @Override
    protected void onAttachedToWindow() {
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Remote mode is checked first, so if both flags are set only remoteManager is assigned.
        if (SystemStaticValue.isRemoteMode) {
            remoteManager = RemoteManager.getInstance();
        } else if (SystemStaticValue.isLoginRemoteMode) {
            socketManager = LongDistanceSocketManager.getInstance();
        }
        onInitViews();
        super.onAttachedToWindow();
    }


    /**
     * The default null makes the ordering pass skip this panel in both counting and numbering.
     */
    public AutoV2SettingBean getAutoV2SettingBean() {
        return null;
    }

    public void onInitViews() {

    }

    // 发送给房间跟非房间的数据指令
    public void sendRemoteControlData(byte[] bytes) {
        // In room mode the bytes are converted with ByteToString.getRemoteStr and the method
        // returns; without a remoteManager it falls through to the login check, and with neither
        // flag set nothing is sent.
        if (SystemStaticValue.isRemoteMode) {
            if (remoteManager != null) {
                remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
                return;
            }
        }
        if (SystemStaticValue.isLoginRemoteMode) {
            if (socketManager != null) {
                socketManager.sendDataToRoom(bytes);
            }
        }
    }

    /**
     * Same routing as sendRemoteControlData, but the JSON string is passed on unchanged.
     */
    public void sendJsonDataToRoom(String eventJsonStr) {
        if (SystemStaticValue.isRemoteMode) {
            if (remoteManager != null) {
                remoteManager.sendJsonDataToRoom(eventJsonStr);
                return;
            }
        }
        if (SystemStaticValue.isLoginRemoteMode) {
            if (socketManager != null) {
                socketManager.sendJsonDataToRoom(eventJsonStr);
            }
        }
    }

    /**
     * Empty hook that receives the bytes of each RemoteData event while the view is attached.
     */
    public void setRemoteData(byte[] bytes) {

    }

    /**
     * Unregistering stops detached panels from still receiving RemoteData and other bus events.
     */
    @Override
    protected void onDetachedFromWindow() {

        //取消注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Runs on the main thread for every attached panel, because each one registers itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(RemoteData remoteData) {
        //监听远程控制的数据
        byte[] bytes = remoteData.getBytes();
        setRemoteData(bytes);
    }


}
