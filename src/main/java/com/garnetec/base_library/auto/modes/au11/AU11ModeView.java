/*
 * Drives a mode screen with one seek bar and a play toggle. Releasing the bar or tapping play
 * queues bytes on the BLE send list, sends the same bytes to the remote side and fires a data-only
 * GIF event. Remote packets with command 0x07 update the toggle and the bar instead of sending
 * anything.
 */
package com.garnetec.base_library.auto.modes.au11;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import com.garnetec.base_library.auto.modes.base.BaseModeView;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_library.databinding.AutoModeAu11Binding;

@SuppressLint("ViewConstructor")
public class AU11ModeView extends BaseModeView {
    private final AutoModeAu11Binding binding;

    public AU11ModeView(Context context) {
        super(context);
        binding = AutoModeAu11Binding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        binding.paiSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
            }

            // Sending happens only when a drag ends, since onProgressChanged is empty, so one drag
            // yields one packet; releasing the bar also forces the play toggle on.
            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                binding.paiPlay.setSelected(true);
                byte[] sendByte = new byte[]{};
                bleManager.addSendDataArrayList(sendByte);
                sendRemoteControlData(sendByte);
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
            }
        });
        binding.paiPlay.setOnClickListener(v -> {
            // The toggle flips before the bytes are chosen, so isSelected already reads the new
            // state.
            binding.paiPlay.setSelected(!(binding.paiPlay.isSelected()));
            byte[] sendByte = binding.paiPlay.isSelected() ? new byte[]{} : new byte[]{};
            bleManager.addSendDataArrayList(sendByte);
            sendRemoteControlData(sendByte);
            AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
        });
    }

    @Override
    public void setRemoteData(final byte[] remoteData) {
        if (remoteData.length >= 6) {
            int head = remoteData[0] & 0xFF;
            if (head == 0x55) {
                int code = remoteData[1];
                if (code == 0x07) {
                    // A byte 4 of 0 means stopped and leaves the bar where it was; any other value
                    // becomes the bar position. Setting progress from code does not call
                    // onStopTrackingTouch, so the remote value is not sent back.
                    if (remoteData[4] == 0) {
                        binding.paiPlay.setSelected(false);
                    } else {
                        binding.paiPlay.setSelected(true);
                        binding.paiSeek.setProgress(remoteData[4]);
                    }
                }
            }
        }
    }
}
