/*
 * Shows a three-way light mode selector and a brightness seek bar, and keeps them in step with the
 * device in both directions. User actions queue a payload on bleManager and forward the same
 * payload through sendRemoteControlData, both inherited from BaseModeView. A user action here is a
 * mode tap or letting go of the seek bar. Incoming frames, from the EventBus or through
 * setRemoteData, select at most one mode button and set the brightness, and only the EventBus path
 * also shows the battery level. The current mode lives only in each button's selected state, with
 * no separate field.
 */
package com.garnetec.base_library.auto.modes.sa296a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseModeView;
import com.garnetec.base_library.databinding.AutoModeSa296aBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SA296AModeView extends BaseModeView {
    /**
     * Assigned once in the constructor; every handler below reads and writes selection and
     * progress through these views.
     */
    private final AutoModeSa296aBinding binding;
    public SA296AModeView(Context context) {
        super(context);
        // Inflated without a parent, so the root has to be attached explicitly with addView on the
        // next line.
        binding = AutoModeSa296aBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        // Only releasing the seek bar sends anything; progress changes while dragging are ignored,
        // so one drag gives one send.
        binding.brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The branch follows whichever mode button is selected right now; taps and
                // incoming frames keep at most one of them selected.
                if (binding.lightMode1.isSelected()) {
                    byte[] front_content = new byte[]{};
                    bleManager.addSendDataArrayList(front_content);
                    sendRemoteControlData(front_content);
                }else if (binding.lightMode2.isSelected()){
                    byte[] front_content = new byte[]{};
                    bleManager.addSendDataArrayList(front_content);
                    sendRemoteControlData(front_content);
                }else if (binding.lightMode3.isSelected()){
                    byte[] front_content = new byte[]{};
                    bleManager.addSendDataArrayList(front_content);
                    sendRemoteControlData(front_content);
                }else {
                    // No mode selected yet: fall back to mode 1
                    binding.lightMode1.setSelected(true);
                    binding.lightMode2.setSelected(false);
                    binding.lightMode3.setSelected(false);
                    byte[] front_content = new byte[]{};
                    bleManager.addSendDataArrayList(front_content);
                    sendRemoteControlData(front_content);
                }
            }
        });

        // At init a payload is queued only if the link is already up, and unlike user actions it
        // is not forwarded through sendRemoteControlData.
        if (bleManager.isBleConnected()) {
            byte[] front_content = new byte[]{};
            bleManager.addSendDataArrayList(front_content);
        }

        binding.lightMode1.setOnClickListener(clickListener);
        binding.lightMode2.setOnClickListener(clickListener);
        binding.lightMode3.setOnClickListener(clickListener);


    }

    /**
     * Each button toggles. Tapping the selected one clears it and leaves no mode selected, while
     * tapping another selects it and clears the other two. Either way a payload is queued and
     * forwarded remotely.
     */
    private final View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Matched against resource ids, so a view with any other id falls through and nothing
            // happens.
            int id = v.getId();
            if (id == R.id.light_mode_1) {
                if (binding.lightMode1.isSelected()) {
                    binding.lightMode1.setSelected(false);
                    byte[] front_content = new byte[]{};
                    bleManager.addSendDataArrayList(front_content);
                    sendRemoteControlData(front_content);
                } else {
                    binding.lightMode1.setSelected(true);
                    binding.lightMode2.setSelected(false);
                    binding.lightMode3.setSelected(false);
                    byte[] front_content = new byte[]{};
                    bleManager.addSendDataArrayList(front_content);
                    sendRemoteControlData(front_content);
                }
            } else if (id == R.id.light_mode_2) {
                if (binding.lightMode2.isSelected()) {
                    binding.lightMode2.setSelected(false);
                    byte[] front_content = new byte[]{};
                    bleManager.addSendDataArrayList(front_content);
                    sendRemoteControlData(front_content);
                } else {
                    binding.lightMode1.setSelected(false);
                    binding.lightMode2.setSelected(true);
                    binding.lightMode3.setSelected(false);
                    byte[] front_content = new byte[]{};
                    bleManager.addSendDataArrayList(front_content);
                    sendRemoteControlData(front_content);
                }
            } else if (id == R.id.light_mode_3) {
                if (binding.lightMode3.isSelected()) {
                    binding.lightMode3.setSelected(false);
                    byte[] front_content = new byte[]{};
                    bleManager.addSendDataArrayList(front_content);
                    sendRemoteControlData(front_content);
                } else {
                    binding.lightMode1.setSelected(false);
                    binding.lightMode2.setSelected(false);
                    binding.lightMode3.setSelected(true);
                    byte[] front_content = new byte[]{};
                    bleManager.addSendDataArrayList(front_content);
                    sendRemoteControlData(front_content);
                }
            }
        }
    };

    /**
     * Runs on the main thread because it touches views. Example: a frame with byte 4 = 2 and byte
     * 5 = 0xC8 selects mode 2 and sets progress to 200. Byte 4 = 0 clears all three and leaves the
     * brightness as it was. Any other byte 4 value changes no mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] data) {
        // Needs exactly six bytes, with byte 0 equal to 85 and byte 1 equal to 0x0e; any other
        // frame is ignored. The length test runs first, so the indexing below stays in range.
        if (data.length == 6 && (0xff & data[0]) == 85 && (0xff & data[1]) == 0x0e) {
            if (data[4] == 1) {
                binding.lightMode1.setSelected(true);
                binding.lightMode2.setSelected(false);
                binding.lightMode3.setSelected(false);
                // Masking with 0xff reads the byte as unsigned, so 128 to 255 become positive
                // progress instead of negative values.
                binding.brightnessSeek.setProgress(0xff & data[5]);
            }else if (data[4] == 2) {
                binding.lightMode1.setSelected(false);
                binding.lightMode2.setSelected(true);
                binding.lightMode3.setSelected(false);
                binding.brightnessSeek.setProgress(0xff & data[5]);
            }else if (data[4] == 3) {
                binding.lightMode1.setSelected(false);
                binding.lightMode2.setSelected(false);
                binding.lightMode3.setSelected(true);
                binding.brightnessSeek.setProgress(0xff & data[5]);
            }else if (data[4] == 0) {
                binding.lightMode1.setSelected(false);
                binding.lightMode2.setSelected(false);
                binding.lightMode3.setSelected(false);
            }
            // Byte 3 drives both the image level and the percentage text; a zero leaves both
            // battery views unchanged rather than hiding them.
            if (data[3] != 0) {
                binding.projectorBatteryImg.setVisibility(View.VISIBLE);
                binding.projectorBatteryImg.setImageLevel(0xff & data[3]);
                binding.projectorBatteryTxt.setVisibility(View.VISIBLE);
                binding.projectorBatteryTxt.setText((0xff & data[3]) + "%");
            }
        }
    }

    /**
     * Same mode and brightness update as the bus handler, but it accepts frames of six bytes or
     * more and never touches the battery views.
     */
    @Override
    public void setRemoteData(byte[] receiveByte) {
        // Guards the reads of indexes 4 and 5 below.
        if (receiveByte.length < 6) {
            return;
        }
        if ((0xff & receiveByte[0]) == 85 && (0xff & receiveByte[1]) == 0x0e) {
            if (receiveByte[4] == 1) {
                binding.lightMode1.setSelected(true);
                binding.lightMode2.setSelected(false);
                binding.lightMode3.setSelected(false);
                binding.brightnessSeek.setProgress(0xff & receiveByte[5]);
            }else if (receiveByte[4] == 2) {
                binding.lightMode1.setSelected(false);
                binding.lightMode2.setSelected(true);
                binding.lightMode3.setSelected(false);
                binding.brightnessSeek.setProgress(0xff & receiveByte[5]);
            }else if (receiveByte[4] == 3) {
                binding.lightMode1.setSelected(false);
                binding.lightMode2.setSelected(false);
                binding.lightMode3.setSelected(true);
                binding.brightnessSeek.setProgress(0xff & receiveByte[5]);
            }else if (receiveByte[4] == 0) {
                binding.lightMode1.setSelected(false);
                binding.lightMode2.setSelected(false);
                binding.lightMode3.setSelected(false);
            }
        }
    }


}
