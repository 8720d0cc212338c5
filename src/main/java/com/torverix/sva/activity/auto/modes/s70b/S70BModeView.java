/*
 * Sound panel with five sound buttons, a play toggle and a level seek bar, inflated from
 * ViewModeS70bBinding and added as this view's child. Every button goes through one click listener
 * into selectSoundIndex, the only place that changes the button selection and the remembered
 * soundIndex. When send is true it writes the frame 0x12, 0x5f, 0x02, sound, level to BLE, mirrors
 * it to the remote room in remote mode and posts the data-only animation; index 0 clears every
 * button and writes an empty array instead. Releasing the seek bar while playing resends the
 * current sound with the new level, and remote frames replay through selectSoundIndex without
 * sending.
 */
package com.torverix.sva.activity.auto.modes.s70b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseModeView;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.databinding.ViewModeS70bBinding;
import com.torverix.sva.tools.ByteToString;

public class S70BModeView extends BaseModeView {
    /**
     * Shared by the play toggle and the five sound buttons. Tapping the sound that is already
     * playing stops playback with index 0, and tapping any other sound switches to it. The
     * listener reads binding only when clicked, so it can be created before the constructor
     * assigns binding.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.sound_play) {
                // The toggle is flipped first and its new state picks the branch: when on, it
                // resumes the remembered soundIndex; when off, it stops with index 0.
                binding.soundPlay.setSelected(!binding.soundPlay.isSelected());
                if (binding.soundPlay.isSelected()) {
                    // soundIndex is still 0 only if no sound has been chosen yet, because stopping
                    // never clears it. In that case play starts sound 1.
                    if (soundIndex == 0) {
                        soundIndex = 1;
                    }
                    selectSoundIndex(soundIndex, true);
                } else {
                    selectSoundIndex(0, true);
                }
            } else if (id == R.id.sound_1) {
                // Both checks are needed because soundIndex keeps its value after a stop. For
                // example, after playing sound 1 and then stopping, soundIndex is 1 but sound1 is
                // no longer selected, so a tap restarts sound 1 instead of sending another stop.
                if (soundIndex == 1 && binding.sound1.isSelected()) {
                    selectSoundIndex(0, true);
                } else {
                    selectSoundIndex(1, true);
                }
            } else if (id == R.id.sound_2) {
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
    private final ViewModeS70bBinding binding;

    public S70BModeView(Context context) {
        super(context);
        binding = ViewModeS70bBinding.inflate(LayoutInflater.from(context));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(params);
        addView(binding.getRoot());
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        binding.soundSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Only releasing the thumb sends, so one drag produces one frame rather than one per
            // progress step. Nothing is sent while stopped; the level is picked up by the next
            // selectSoundIndex call.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (binding.soundPlay.isSelected()) {
                    // Example: with sound 3 playing and the bar released at 40, the frame is
                    // {0x12, 0x5f, 0x02, 3, 40}. The byte cast keeps only the low eight bits of
                    // the progress.
                    byte[] data = {0x12, 0x5f, 0x02, (byte) soundIndex, (byte) binding.soundSeek.getProgress()};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                    ShowGifBean.sendOnlyDataGif();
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

    /**
     * On leaving the panel an empty array is written to BLE; it is not mirrored to the remote
     * room.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bleManager.sendDataToBle(new byte[]{});
    }

    /**
     * Accepts only 5-byte frames headed 0x12, 0x5f, the same shape selectSoundIndex sends. Byte 3
     * picks the sound and byte 4 the level. send is false, so applying a remote command does not
     * write it back to BLE or the room.
     */
    @Override
    public void setRemoteData(byte[] data) {
        if (data.length == 5) {
            if ((data[0] & 0xff) == 0x12) {
                if ((data[1] & 0xff) == 0x5f) {
                    selectSoundIndex(data[3], false);
                    // For a stop frame the level byte is ignored and the seek bar keeps its value.
                    // setProgress with animate set to true is the two-argument form added in API
                    // level 24.
                    if (data[3] != 0) {
                        binding.soundSeek.setProgress(data[4], true);
                    }
                }
            }
        }
    }

    /**
     * Last chosen sound, 1 to 5, or 0 before any choice. Stopping leaves it unchanged so the play
     * toggle can resume it.
     */
    private int soundIndex;

    /**
     * Values other than 0 to 5 match no case and leave everything unchanged. The parameter shadows
     * the field, so each case writes this.soundIndex explicitly.
     */
    private void selectSoundIndex(int soundIndex, boolean send) {
        switch (soundIndex) {
            // Clears all six selections but keeps this.soundIndex. The payload sent here is an
            // empty array, not a five-byte frame.
            case 0: {
                binding.sound1.setSelected(false);
                binding.sound2.setSelected(false);
                binding.sound3.setSelected(false);
                binding.sound4.setSelected(false);
                binding.sound5.setSelected(false);
                binding.soundPlay.setSelected(false);
                if (send) {
                    byte[] data = {};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                    ShowGifBean.sendOnlyDataGif();
                }
                break;
            }
            // Cases 1 to 5 differ only in which button is marked and which index is stored. Each
            // selects that one button, sets this.soundIndex, turns play on and, if send is true,
            // writes the frame with the seek bar's current level.
            case 1: {
                binding.sound1.setSelected(true);
                binding.sound2.setSelected(false);
                binding.sound3.setSelected(false);
                binding.sound4.setSelected(false);
                binding.sound5.setSelected(false);
                this.soundIndex = 1;
                binding.soundPlay.setSelected(true);
                if (send) {
                    // The field is set before the frame is built, so the frame carries the new
                    // sound; for example, sound 1 at level 70 gives {0x12, 0x5f, 0x02, 1, 70}.
                    byte[] data = {0x12, 0x5f, 0x02, (byte) this.soundIndex, (byte) binding.soundSeek.getProgress()};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                    ShowGifBean.sendOnlyDataGif();
                }
                break;
            }
            case 2: {
                binding.sound1.setSelected(false);
                binding.sound2.setSelected(true);
                binding.sound3.setSelected(false);
                binding.sound4.setSelected(false);
                binding.sound5.setSelected(false);
                this.soundIndex = 2;
                binding.soundPlay.setSelected(true);
                if (send) {
                    byte[] data = {0x12, 0x5f, 0x02, (byte) this.soundIndex, (byte) binding.soundSeek.getProgress()};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                    ShowGifBean.sendOnlyDataGif();
                }
                break;
            }
            case 3: {
                binding.sound1.setSelected(false);
                binding.sound2.setSelected(false);
                binding.sound3.setSelected(true);
                binding.sound4.setSelected(false);
                binding.sound5.setSelected(false);
                this.soundIndex = 3;
                binding.soundPlay.setSelected(true);
                if (send) {
                    byte[] data = {0x12, 0x5f, 0x02, (byte) this.soundIndex, (byte) binding.soundSeek.getProgress()};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                    ShowGifBean.sendOnlyDataGif();
                }
                break;
            }
            case 4: {
                binding.sound1.setSelected(false);
                binding.sound2.setSelected(false);
                binding.sound3.setSelected(false);
                binding.sound4.setSelected(true);
                binding.sound5.setSelected(false);
                this.soundIndex = 4;
                binding.soundPlay.setSelected(true);
                if (send) {
                    byte[] data = {0x12, 0x5f, 0x02, (byte) this.soundIndex, (byte) binding.soundSeek.getProgress()};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                    ShowGifBean.sendOnlyDataGif();
                }
                break;
            }
            case 5: {
                binding.sound1.setSelected(false);
                binding.sound2.setSelected(false);
                binding.sound3.setSelected(false);
                binding.sound4.setSelected(false);
                binding.sound5.setSelected(true);
                this.soundIndex = 5;
                binding.soundPlay.setSelected(true);
                if (send) {
                    byte[] data = {0x12, 0x5f, 0x02, (byte) this.soundIndex, (byte) binding.soundSeek.getProgress()};
                    bleManager.sendDataToBle(data);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                    }
                    ShowGifBean.sendOnlyDataGif();
                }
                break;
            }
        }
    }
}
