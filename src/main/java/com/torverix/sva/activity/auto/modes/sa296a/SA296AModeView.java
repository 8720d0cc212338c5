/*
 * Shows a three-way light-mode selector, a brightness slider and a battery readout for a
 * BLE-connected device. Each user action sends a command over BLE and, when
 * BaseApplication.isRemoteMode is set and remoteManager exists, sends the same bytes as a string
 * to the remote room. Incoming 6-byte status frames from the event bus or from the remote room
 * update the selection and the slider, and event-bus frames also update the battery. Every branch
 * sets all three selection states together, so at most one mode is selected at a time. A command
 * is sent on init when connected, and another on teardown.
 */
package com.torverix.sva.activity.auto.modes.sa296a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseModeView;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.databinding.ViewModeSa296aBinding;
import com.torverix.sva.tools.ByteToString;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SA296AModeView extends BaseModeView {
    /**
     * The binding is inflated in the constructor and its root becomes this view's only added
     * child, so every view lookup goes through it.
     */
    private final ViewModeSa296aBinding binding;

    public SA296AModeView(Context context) {
        super(context);
        // The layout is inflated without a parent, so layout params come from addView on the next
        // line.
        binding = ViewModeSa296aBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        // Only onStopTrackingTouch acts, so one command goes out per slider release rather than
        // one per drag step.
        binding.brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The command sent depends on which mode is currently selected, checked in order
                // 1, 2, 3.
                if (binding.lightMode1.isSelected()) {
                    byte[] data = {};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                } else if (binding.lightMode2.isSelected()) {
                    byte[] data = {};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                } else if (binding.lightMode3.isSelected()) {
                    byte[] data = {};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                } else {
                    // When no mode is selected, releasing the slider forces mode 1 on before
                    // sending, so afterwards exactly one mode is selected.
                    binding.lightMode1.setSelected(true);
                    binding.lightMode2.setSelected(false);
                    binding.lightMode3.setSelected(false);
                    byte[] data = {};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                }

            }
        });
        // The initial command is sent only while connected; otherwise nothing goes out until the
        // user acts or a frame arrives.
        if (bleManager.isBleConnected()) {
            byte[] state = {};
            bleManager.sendDataToBle(state);
        }
        binding.lightMode1.setOnClickListener(clickListener);
        binding.lightMode2.setOnClickListener(clickListener);
        binding.lightMode3.setOnClickListener(clickListener);
    }

    /**
     * One listener serves all three buttons. Tapping the selected mode deselects it and sends a
     * command, which leaves no mode selected. Tapping an unselected mode selects it, clears the
     * other two and sends that mode's command.
     */
    private final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.light_mode_1) {
                if (binding.lightMode1.isSelected()) {
                    binding.lightMode1.setSelected(false);
                    byte[] data = {};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                } else {
                    binding.lightMode1.setSelected(true);
                    binding.lightMode2.setSelected(false);
                    binding.lightMode3.setSelected(false);
                    byte[] data = {};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                }
            } else if (id == R.id.light_mode_2) {
                if (binding.lightMode2.isSelected()) {
                    binding.lightMode2.setSelected(false);
                    byte[] data = {};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                } else {
                    binding.lightMode1.setSelected(false);
                    binding.lightMode2.setSelected(true);
                    binding.lightMode3.setSelected(false);
                    byte[] data = {};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                }
            } else if (id == R.id.light_mode_3) {
                if (binding.lightMode3.isSelected()) {
                    binding.lightMode3.setSelected(false);
                    byte[] data = {};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                } else {
                    binding.lightMode1.setSelected(false);
                    binding.lightMode2.setSelected(false);
                    binding.lightMode3.setSelected(true);
                    byte[] data = {};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                }
            }
        }
    };

    /**
     * Receives every byte[] posted on the event bus and is delivered on the main thread, so views
     * are updated directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] data) {
        // Frames are used only when they are 6 bytes long with 0x55 then 0x0E; anything else is
        // ignored. Byte 4 is the mode (0–3), byte 5 the brightness and byte 3 the battery percent,
        // each read unsigned through & 0xFF. For example, {0x55,0x0E,x,80,2,-56} selects mode 2,
        // sets the slider to 200 and shows "80%".
        if (data.length == 6 && (data[0] & 0xFF) == 0x55 && (data[1] & 0xFF) == 0x0E) {
            if (data[4] == 1) {
                binding.lightMode1.setSelected(true);
                binding.lightMode2.setSelected(false);
                binding.lightMode3.setSelected(false);
                binding.brightnessSeek.setProgress(data[5] & 0xFF);
            } else if (data[4] == 2) {
                binding.lightMode1.setSelected(false);
                binding.lightMode2.setSelected(true);
                binding.lightMode3.setSelected(false);
                binding.brightnessSeek.setProgress(data[5] & 0xFF);
            } else if (data[4] == 3) {
                binding.lightMode1.setSelected(false);
                binding.lightMode2.setSelected(false);
                binding.lightMode3.setSelected(true);
                binding.brightnessSeek.setProgress(data[5] & 0xFF);
            } else if (data[4] == 0) {
                binding.lightMode1.setSelected(false);
                binding.lightMode2.setSelected(false);
                binding.lightMode3.setSelected(false);
            }
            // A battery byte of 0 leaves both battery views untouched. Otherwise they are made
            // visible, and the image level and text both take the unsigned percent.
            if (data[3] != 0) {
                binding.projectorBatteryImg.setVisibility(VISIBLE);
                binding.projectorBatteryImg.setImageLevel(data[3] & 0xFF);
                binding.projectorBatteryTxt.setVisibility(VISIBLE);
                binding.projectorBatteryTxt.setText((data[3] & 0xFF) + "%");
            }
        }
    }

    @Override
    public void setRemoteData(byte[] data) {
        if (data.length == 6 && (data[0] & 0xFF) == 0x55 && (data[1] & 0xFF) == 0x0E) {
            if (data[4] == 1) {
                binding.lightMode1.setSelected(true);
                binding.lightMode2.setSelected(false);
                binding.lightMode3.setSelected(false);
                binding.brightnessSeek.setProgress(data[5] & 0xFF);
            } else if (data[4] == 2) {
                binding.lightMode1.setSelected(false);
                binding.lightMode2.setSelected(true);
                binding.lightMode3.setSelected(false);
                binding.brightnessSeek.setProgress(data[5] & 0xFF);
            } else if (data[4] == 3) {
                binding.lightMode1.setSelected(false);
                binding.lightMode2.setSelected(false);
                binding.lightMode3.setSelected(true);
                binding.brightnessSeek.setProgress(data[5] & 0xFF);
            } else if (data[4] == 0) {
                binding.lightMode1.setSelected(false);
                binding.lightMode2.setSelected(false);
                binding.lightMode3.setSelected(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sent on teardown whether or not BLE is connected, unlike the connected-only command in
        // onInitViews.
        byte[] state = {};
        bleManager.sendDataToBle(state);
    }
}
