/*
 * A bubble popup that lets the user choose a low, medium or high strength for the current auto
 * mode, and choose whether a long-click strength option is enabled. On creation it restores the
 * saved level and checkbox state from the "strong_setting" preferences, and only then attaches
 * listeners. Each radio change builds a seven-byte packet, queues it on the shared BleManager,
 * mirrors it to the active remote channel, posts a refresh event in custom mode and saves the new
 * level. The level is kept in preferences, so the last pick is preselected the next time the
 * dialog opens.
 */
package com.garnetec.base_library.auto.modes.tx640a;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingType;
import com.garnetec.base_library.custom.fragment.event.CustomV2Event;
import com.garnetec.base_library.databinding.AutoDialogTx640aStrongPickerBinding;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.base_library.remote.manager.RemoteManager;

import org.greenrobot.eventbus.EventBus;

public class TX640AStrongDialog extends BubbleAttachPopupView {
    /**
     * Assigned in onCreate and used by both listeners, so it is null until onCreate has run.
     */
    private SharedPreferences sp;
    private final BleManager bleManager = BleManager.getInstance();

    private AutoDialogTx640aStrongPickerBinding binding;
    /**
     * When true, every level change also posts a CustomV2Event that carries the bytes just sent.
     */
    private final boolean isCustomMode;
    /**
     * Its mode type picks the second byte of every packet and gates the S106C stretch case. It is
     * dereferenced in onCreate, so it must not be null.
     */
    private final AutoV2SettingBean autoV2SettingBean;

    public TX640AStrongDialog(@NonNull Context context, boolean isCustomMode, AutoV2SettingBean autoV2SettingBean) {
        super(context);
        this.isCustomMode = isCustomMode;
        this.autoV2SettingBean = autoV2SettingBean;
    }

    @Override
    protected void addInnerContent() {
        // The container is passed only for layout parameters. With attachToRoot false, the view is
        // added explicitly on the next line.
        binding = AutoDialogTx640aStrongPickerBinding.inflate(LayoutInflater.from(getContext()), bubbleContainer, false);
        bubbleContainer.addView(binding.getRoot());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bubbleContainer.setBubbleColor(Color.WHITE);
        // Every instance shares this file, so "isLongClickStrong" and "Strong_Value" carry over
        // between dialogs.
        sp = getContext().getSharedPreferences("strong_setting", Context.MODE_PRIVATE);
        boolean isLongClickStrong = sp.getBoolean("isLongClickStrong", false);
        // The checkbox is restored before its listener is attached below, so restoring it does not
        // write the preference back.
        if (isLongClickStrong) {
            binding.checkBox.setChecked(true);
        }
        // The default of 1 selects low when no level has been saved yet.
        int value = sp.getInt("Strong_Value", 1);
        // For a connected S106C device in stretch mode, under either of these two modes, the low
        // button is hidden and the default becomes 2, so a first opening preselects medium. A
        // level already saved is still read unchanged.
        if ((SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode)) {
            // Connection is checked first, so the short-circuit reads currConnectBean only while
            // connected.
            if (bleManager.isBleConnected() && bleManager.currConnectBean.getBeYourLoverProductType() == BeYourLoverProductType.S106C) {
                if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_STRETCH) {
                    binding.low.setVisibility(View.GONE);
                    value = sp.getInt("Strong_Value", 2);
                }
            }
        }

        // Only 1, 2 or 3 select a button; any other saved value leaves the group unchecked. The
        // check happens before the group listener is set, so restoring the level sends no packet.
        if (value == 1) {
            binding.strongRadioGroup.check(R.id.low);
        } else if (value == 2) {
            binding.strongRadioGroup.check(R.id.medium);
        } else if (value == 3) {
            binding.strongRadioGroup.check(R.id.gao);
        }
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            sp.edit().putBoolean("isLongClickStrong", isChecked).apply();
        });
        // Each branch builds its packet the same way. The second byte comes from the mode type: 9
        // for suck, 8 for stretch, 7 for flap and 3 for any other mode. The sixth byte is the
        // level (3 high, 2 medium, 1 low), the same number saved as Strong_Value. For example,
        // picking medium in flap mode sends {85, 7, 0, 0, 1, 2, 0} and stores 2.
        binding.strongRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.gao) {//强
                byte[] bytes;
                if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_SUCK) {
                    bytes = new byte[]{85, 9, 0, 0, 1, 3, 0};
                } else if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_STRETCH) {
                    bytes = new byte[]{85, 8, 0, 0, 1, 3, 0};
                } else if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_FLAP) {
                    bytes = new byte[]{85, 7, 0, 0, 1, 3, 0};
                } else {
                    bytes = new byte[]{85, 3, 0, 0, 1, 3, 0};
                }
                // The packet is queued for BLE first, then the same array is passed to the remote
                // channel.
                bleManager.addSendDataArrayList(bytes);
                sendRemoteControlData(bytes);
                // The refresh event always carries SUCK_MODE together with the packet bytes,
                // whatever the mode type.
                if (isCustomMode) {
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.SUCK_MODE, bytes);
                    EventBus.getDefault().post(customV2Event);
                }
                // apply() writes asynchronously, after the packet has already been queued and
                // mirrored.
                sp.edit().putInt("Strong_Value", 3).apply();
            } else if (checkedId == R.id.medium) {//中
                byte[] bytes;
                if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_SUCK) {
                    bytes = new byte[]{85, 9, 0, 0, 1, 2, 0};
                } else if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_STRETCH) {
                    bytes = new byte[]{85, 8, 0, 0, 1, 2, 0};
                } else if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_FLAP) {
                    bytes = new byte[]{85, 7, 0, 0, 1, 2, 0};
                } else {
                    bytes = new byte[]{85, 3, 0, 0, 1, 2, 0};
                }
                bleManager.addSendDataArrayList(bytes);
                sendRemoteControlData(bytes);
                if (isCustomMode) {
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.SUCK_MODE, bytes);
                    EventBus.getDefault().post(customV2Event);
                }
                sp.edit().putInt("Strong_Value", 2).apply();
            } else if (checkedId == R.id.low) {//弱
                byte[] bytes;
                if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_SUCK) {
                    bytes = new byte[]{85, 9, 0, 0, 1, 1, 0};
                } else if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_STRETCH) {
                    bytes = new byte[]{85, 8, 0, 0, 1, 1, 0};
                } else if (autoV2SettingBean.getModeType() == AutoV2SettingType.AUTO_V_2_FLAP) {
                    bytes = new byte[]{85, 7, 0, 0, 1, 1, 0};
                } else {
                    bytes = new byte[]{85, 3, 0, 0, 1, 1, 0};
                }
                bleManager.addSendDataArrayList(bytes);
                sendRemoteControlData(bytes);
                if (isCustomMode) {
                    CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_Mode, CustomV2Event.CustomV2ModeEvent.SUCK_MODE, bytes);
                    EventBus.getDefault().post(customV2Event);
                }
                sp.edit().putInt("Strong_Value", 1).apply();
            }
        });
    }

    /**
     * In remote mode the bytes are turned into a string by ByteToString.getRemoteStr and sent to
     * the room with flag true. Otherwise, in login remote mode, the raw bytes go to the
     * long-distance socket. With neither flag set nothing is sent, and remote mode wins if both
     * are set.
     */
    public void sendRemoteControlData(byte[] sendData) {
        if (SystemStaticValue.isRemoteMode) {
            RemoteManager.getInstance().sendDataToRoom(ByteToString.getRemoteStr(sendData), true);
        } else {
            if (SystemStaticValue.isLoginRemoteMode) {
                LongDistanceSocketManager.getInstance().sendDataToRoom(sendData);
            }
        }
    }
}
