/*
 * Presents a sound panel with a play toggle, five sound buttons and a strength seek bar, and turns
 * taps and drags into five-byte commands. Each command is queued on bleManager and the same array
 * is also passed to sendRemoteControlData. The field soundIndex holds the last sound chosen, from
 * 1 to 5. It is kept when sound is turned off, so pressing play again resumes that sound.
 * selectSoundIndex is the one place that updates button selection and sends. Remote frames go
 * through setRemoteData with isSend false, so the panel follows the device without echoing a
 * command back. Listeners are attached in onInitViews, not in the constructor.
 */
package com.garnetec.base_library.auto.modes.s70b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseModeView;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_library.databinding.AutoModeS70bBinding;

public class S70BModeView extends BaseModeView {

    private final AutoModeS70bBinding binding;
    /**
     * Starts at 0 and afterwards only ever takes values 1 to 5; turning sound off does not reset
     * it, so it still names the last sound used.
     */
    private int soundIndex;
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.sound_play) {
                // The play button flips its own selected state first, and the branch below reads
                // the new state. Either path then calls selectSoundIndex, which sets play's
                // selection again to match.
                binding.soundPlay.setSelected(!binding.soundPlay.isSelected());
                if (binding.soundPlay.isSelected()) {
                    // soundIndex is 0 only until some sound has been chosen, so the first press of
                    // play starts sound 1.
                    if (soundIndex == 0) {
                        soundIndex = 1;
                    }
                    selectSoundIndex(soundIndex, true);
                } else {
                    selectSoundIndex(0, true);
                }
            } else if (id == R.id.sound_1) {
                // Tapping the sound that is already playing turns sound off. Both checks are
                // needed because soundIndex survives an off command: after turning off, soundIndex
                // is still 1 but sound1 is not selected, so a tap starts sound 1 again instead of
                // sending off twice.
                if (soundIndex == 1 && binding.sound1.isSelected()) {
                    selectSoundIndex(0, true);
                } else {
                    selectSoundIndex(1, true);
                }
            } else if (id == R.id.sound_2) {
                // Buttons 2 to 5 follow the same toggle rule as button 1 with their own index.
                if (soundIndex == 2 && binding.sound2.isSelected()) {
                    selectSoundIndex(0, true);
                } else {
                    selectSoundIndex(2, true);
                }
            } else if (id == R.id.sound_3) {
                if (soundIndex == 3 && binding.sound3.isSelected()) {
                    selectSoundIndex(0, true);
                } else {
                    selectSoundIndex(3, true);
                }
            } else if (id == R.id.sound_4) {
                if (soundIndex == 4 && binding.sound4.isSelected()) {
                    selectSoundIndex(0, true);
                } else {
                    selectSoundIndex(4, true);
                }
            } else if (id == R.id.sound_5) {
                if (soundIndex == 5 && binding.sound5.isSelected()) {
                    selectSoundIndex(0, true);
                } else {
                    selectSoundIndex(5, true);
                }
            }
        }
    };

    public S70BModeView(Context context) {
        super(context);
        // No parent is given to inflate, so the root's XML layout params are not applied. That is
        // why full-width, wrap-height params are set by hand before the view is added.
        binding = AutoModeS70bBinding.inflate(LayoutInflater.from(getContext()));
        LinearLayout.LayoutParams bigParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(bigParams);
        addView(binding.getRoot());
    }

    @Override
    public void onInitViews() {
        // The base setup runs before this view's listeners are attached.
        super.onInitViews();
        binding.soundSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Sending only when the drag ends gives one command per gesture instead of one per
            // progress step. When play is not selected, moving the bar sends nothing; the new
            // progress is simply read the next time a sound is picked.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (binding.soundPlay.isSelected()) {
                    // The command holds the current sound and the bar's progress as the last two
                    // bytes. For example, sound 2 at progress 60 sends 0x12, 0x5F, 0x02, 2, 60.
                    byte[] changeModeSendData = new byte[]{(byte) 0x12, (byte) 0x5F, (byte) 0x02, (byte) soundIndex, (byte) binding.soundSeek.getProgress()};
                    bleManager.addSendDataArrayList(changeModeSendData);
                    sendRemoteControlData(changeModeSendData);
                    // The gif view is told about the change with GIF_MODE_ONLY_DATA, the same
                    // signal used by every branch of selectSoundIndex.
                    AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                }
            }
        });
        binding.soundPlay.setOnClickListener(clickListener);
        binding.sound1.setOnClickListener(clickListener);
        binding.sound2.setOnClickListener(clickListener);
        binding.sound3.setOnClickListener(clickListener);
        binding.sound4.setOnClickListener(clickListener);
        binding.sound5.setOnClickListener(clickListener);
    }

    @Override
    public void setRemoteData(byte[] data) {
        /*
         * | protocolID | motorID | motorData | soundIndex | soundStrength |
         * data[0]     data[1]    data[2]     data[3]       data[4]
         *
         * protocolID = 0x12
         *
         * motorID    = 0x5F
         *
         * soundIndex = 0 -> sound off
         */
        if (data.length == 0x05 && (data[0] & 0xFF) == 0x12 && (data[1] & 0xFF) == 0x5F) {
            // Both values are read as signed bytes. An index outside 0 to 5 matches no case in
            // selectSoundIndex and changes no buttons, but because it is nonzero the progress
            // below is still applied.
            int sound_id = data[3];
            int sound_strength_percentage = data[4];
            selectSoundIndex(sound_id, false);
            // An off frame leaves the bar where it was, so the last strength is kept for the next
            // sound.
            if (sound_id != 0) {
                binding.soundSeek.setProgress(sound_strength_percentage, true);
            }
        }
    }

    /**
     * Cases 1 to 5 each select exactly one sound button, store the index and mark play as
     * selected. With isSend true they send that index together with the current bar progress. Case
     * 0 clears all six buttons and sends a zero index and zero strength, but leaves soundIndex
     * alone. The gif notification goes out whether or not anything is sent. Any other index does
     * nothing.
     */
    private void selectSoundIndex(int selectIndex, boolean isSend) {
        switch (selectIndex) {
            case 0:
                binding.sound1.setSelected(false);
                binding.sound2.setSelected(false);
                binding.sound3.setSelected(false);
                binding.sound4.setSelected(false);
                binding.sound5.setSelected(false);
                binding.soundPlay.setSelected(false);
                if (isSend) {
                    byte[] changeModeSendData = new byte[]{(byte) 0x12, (byte) 0x5F, (byte) 0x02, (byte) 0, (byte) 0};
                    bleManager.addSendDataArrayList(changeModeSendData);
                    sendRemoteControlData(changeModeSendData);
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                break;
            case 1:
                binding.sound1.setSelected(true);
                binding.sound2.setSelected(false);
                binding.sound3.setSelected(false);
                binding.sound4.setSelected(false);
                binding.sound5.setSelected(false);
                // soundIndex must be set before the array is built, because the array reads it.
                soundIndex = 1;
                binding.soundPlay.setSelected(true);
                if (isSend) {
                    byte[] changeModeSendData = new byte[]{(byte) 0x12, (byte) 0x5F, (byte) 0x02, (byte) soundIndex, (byte) binding.soundSeek.getProgress()};
                    bleManager.addSendDataArrayList(changeModeSendData);
                    sendRemoteControlData(changeModeSendData);
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                break;
            case 2:
                binding.sound1.setSelected(false);
                binding.sound2.setSelected(true);
                binding.sound3.setSelected(false);
                binding.sound4.setSelected(false);
                binding.sound5.setSelected(false);
                soundIndex = 2;
                binding.soundPlay.setSelected(true);
                if (isSend) {
                    byte[] changeModeSendData = new byte[]{(byte) 0x12, (byte) 0x5F, (byte) 0x02, (byte) soundIndex, (byte) binding.soundSeek.getProgress()};
                    bleManager.addSendDataArrayList(changeModeSendData);
                    sendRemoteControlData(changeModeSendData);
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                break;
            case 3:
                binding.sound1.setSelected(false);
                binding.sound2.setSelected(false);
                binding.sound3.setSelected(true);
                binding.sound4.setSelected(false);
                binding.sound5.setSelected(false);
                soundIndex = 3;
                binding.soundPlay.setSelected(true);
                if (isSend) {
                    byte[] changeModeSendData = new byte[]{(byte) 0x12, (byte) 0x5F, (byte) 0x02, (byte) soundIndex, (byte) binding.soundSeek.getProgress()};
                    bleManager.addSendDataArrayList(changeModeSendData);
                    sendRemoteControlData(changeModeSendData);
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                break;
            case 4:
                binding.sound1.setSelected(false);
                binding.sound2.setSelected(false);
                binding.sound3.setSelected(false);
                binding.sound4.setSelected(true);
                binding.sound5.setSelected(false);
                soundIndex = 4;
                binding.soundPlay.setSelected(true);
                if (isSend) {
                    byte[] changeModeSendData = new byte[]{(byte) 0x12, (byte) 0x5F, (byte) 0x02, (byte) soundIndex, (byte) binding.soundSeek.getProgress()};
                    bleManager.addSendDataArrayList(changeModeSendData);
                    sendRemoteControlData(changeModeSendData);
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                break;
            case 5:
                binding.sound1.setSelected(false);
                binding.sound2.setSelected(false);
                binding.sound3.setSelected(false);
                binding.sound4.setSelected(false);
                binding.sound5.setSelected(true);
                soundIndex = 5;
                binding.soundPlay.setSelected(true);
                if (isSend) {
                    byte[] changeModeSendData = new byte[]{(byte) 0x12, (byte) 0x5F, (byte) 0x02, (byte) soundIndex, (byte) binding.soundSeek.getProgress()};
                    bleManager.addSendDataArrayList(changeModeSendData);
                    sendRemoteControlData(changeModeSendData);
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                break;
            default:
                break;
        }
    }

}
