/*
 * Shows a bubble popup for picking one of five strength levels and sends the chosen level as a
 * seven-byte frame. On creation it restores the saved level and a checkbox flag from
 * SharedPreferences, marks the matching button, and sends the saved level once before any listener
 * is attached. When a level button becomes checked, its listener re-marks the buttons and sends
 * the frame to the BLE send queue and, through sendRemoteControlData, to whichever remote channel
 * is active. It then posts a refresh event in custom mode and saves the level. The checkbox only
 * persists its own state.
 */
package com.garnetec.base_library.auto.modes.vp757a;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.custom.fragment.event.CustomV2Event;
import com.garnetec.base_library.databinding.AutoDialogVp757aStrongPickerBinding;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.base_library.remote.manager.RemoteManager;

import org.greenrobot.eventbus.EventBus;

public class VP757AStrongDialog extends BubbleAttachPopupView {
    private final BleManager bleManager = BleManager.getInstance();

    /**
     * Set by the caller; when true, every frame sent here is also posted on EventBus as a
     * Refresh_Mode / SUCK_MODE event carrying the same bytes.
     */
    private final boolean isCustomMode;

    private AutoDialogVp757aStrongPickerBinding binding;
    private SharedPreferences sp;

    public VP757AStrongDialog(Context context, boolean isCustomMode) {
        super(context);
        this.isCustomMode = isCustomMode;
    }

    @Override
    protected void addInnerContent() {
        // Inflated without attaching and then added to bubbleContainer by hand; onCreate
        // dereferences binding, so it relies on this having run.
        binding = AutoDialogVp757aStrongPickerBinding.inflate(LayoutInflater.from(getContext()), bubbleContainer, false);
        bubbleContainer.addView(binding.getRoot());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bubbleContainer.setBubbleColor(Color.WHITE);

        // Private preferences file holding two keys: isLongClickStrong for the checkbox and
        // Strong_Value for the level.
        sp = getContext().getSharedPreferences("strong_setting", Context.MODE_PRIVATE);
        if (sp.getBoolean("isLongClickStrong", false)) {
            binding.checkBox.setChecked(true);
        }

        // Defaults to level 1 when nothing is saved; a stored value outside 1 to 5 leaves every
        // button unchecked in checkStrongValue but is still sent in the frame.
        int strongValue = sp.getInt("Strong_Value", 1);

        // Runs before the listeners below are set, so restoring the buttons triggers no send and
        // no save.
        checkStrongValue(strongValue);

        // Index 5 carries the level and the other six bytes are the same for every level in this
        // class; the int is narrowed by the byte cast, e.g. 3 becomes 0x03.
        byte[] bytes = {(byte) 0x55, (byte) 0x08, 0, 0, 1, (byte) strongValue, 0};
        // The restored level is re-sent every time the popup opens, even when nothing was changed.
        bleManager.addSendDataArrayList(bytes);
        sendRemoteControlData(bytes);

        if (isCustomMode) {
            CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.SUCK_MODE, bytes);
            EventBus.getDefault().post(customV2Event);
        }

        // Only persists the flag; nothing else in this class reacts to it.
        binding.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            sp.edit().putBoolean("isLongClickStrong", b).apply();
        });

        // Acts only when b is true. The false callbacks that checkStrongValue causes by unchecking
        // the other buttons do nothing, so one selection sends exactly one frame. Order: re-mark
        // buttons, send over BLE and remote, post the event if in custom mode, then save.
        binding.low.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checkStrongValue(1);
                byte[] bytes1 = {(byte) 0x55, (byte) 0x08, 0, 0, 1, 1, 0};
                bleManager.addSendDataArrayList(bytes1);
                sendRemoteControlData(bytes1);
                if (isCustomMode) {
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.SUCK_MODE, bytes1);
                    EventBus.getDefault().post(customV2Event);
                }

                sp.edit().putInt("Strong_Value", 1).apply();
            }
        });

        // Same steps as low, for level 2.
        binding.medium.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checkStrongValue(2);
                byte[] bytes1 = {(byte) 0x55, (byte) 0x08, 0, 0, 1, 2, 0};
                bleManager.addSendDataArrayList(bytes1);
                sendRemoteControlData(bytes1);

                if (isCustomMode) {
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.SUCK_MODE, bytes1);
                    EventBus.getDefault().post(customV2Event);
                }
                sp.edit().putInt("Strong_Value", 2).apply();
            }
        });

        // Same steps as low, for level 3.
        binding.gao.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checkStrongValue(3);
                byte[] bytes1 = {(byte) 0x55, (byte) 0x08, 0, 0, 1, 3, 0};
                bleManager.addSendDataArrayList(bytes1);
                sendRemoteControlData(bytes1);
                if (isCustomMode) {
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.SUCK_MODE, bytes1);
                    EventBus.getDefault().post(customV2Event);
                }
                sp.edit().putInt("Strong_Value", 3).apply();
            }
        });

        // zhongDi is level 4, matching its case in checkStrongValue.
        binding.zhongDi.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checkStrongValue(4);
                byte[] bytes1 = {(byte) 0x55, (byte) 0x08, 0, 0, 1, 4, 0};
                bleManager.addSendDataArrayList(bytes1);
                sendRemoteControlData(bytes1);
                if (isCustomMode) {
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.SUCK_MODE, bytes1);
                    EventBus.getDefault().post(customV2Event);
                }
                sp.edit().putInt("Strong_Value", 4).apply();
            }
        });

        // zhongGao is level 5; note that it is paired with 5, and zhongDi with 4.
        binding.zhongGao.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checkStrongValue(5);
                byte[] bytes1 = {(byte) 0x55, (byte) 0x08, 0, 0, 1, 5, 0};
                bleManager.addSendDataArrayList(bytes1);
                sendRemoteControlData(bytes1);
                if (isCustomMode) {
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.SUCK_MODE, bytes1);
                    EventBus.getDefault().post(customV2Event);
                }
                sp.edit().putInt("Strong_Value", 5).apply();
            }
        });
    }

    /**
     * Checks the button for levels 1 to 5 and unchecks the other four; any other value unchecks
     * all five. Mapping: low 1, medium 2, gao 3, zhongDi 4, zhongGao 5.
     */
    private void checkStrongValue(int strongValue) {
        switch (strongValue) {
            case 1:
                binding.low.setChecked(true);
                binding.medium.setChecked(false);
                binding.gao.setChecked(false);
                binding.zhongGao.setChecked(false);
                binding.zhongDi.setChecked(false);
                break;
            case 2:
                binding.low.setChecked(false);
                binding.medium.setChecked(true);
                binding.gao.setChecked(false);
                binding.zhongGao.setChecked(false);
                binding.zhongDi.setChecked(false);
                break;
            case 3:
                binding.low.setChecked(false);
                binding.medium.setChecked(false);
                binding.gao.setChecked(true);
                binding.zhongGao.setChecked(false);
                binding.zhongDi.setChecked(false);
                break;
            case 4:
                binding.low.setChecked(false);
                binding.medium.setChecked(false);
                binding.gao.setChecked(false);
                binding.zhongGao.setChecked(false);
                binding.zhongDi.setChecked(true);
                break;
            case 5:
                binding.low.setChecked(false);
                binding.medium.setChecked(false);
                binding.gao.setChecked(false);
                binding.zhongGao.setChecked(true);
                binding.zhongDi.setChecked(false);
                break;
            default:
                binding.low.setChecked(false);
                binding.medium.setChecked(false);
                binding.gao.setChecked(false);
                binding.zhongGao.setChecked(false);
                binding.zhongDi.setChecked(false);
                break;
        }
    }

    /**
     * Sends a frame to the remote peer. isRemoteMode wins when both flags are set and sends the
     * ByteToString.getRemoteStr text with true as the second argument. isLoginRemoteMode sends the
     * raw bytes. With neither flag set, the frame goes only to the BLE queue the caller already
     * used.
     */
    public void sendRemoteControlData(byte[] bytes) {
        if (SystemStaticValue.isRemoteMode) {
            RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
        } else if (SystemStaticValue.isLoginRemoteMode) {
            LongDistanceSocketManager.getInstance().sendDataToRoom(bytes);
        }
    }
}
