/*
 * Shows five electric-level buttons and a play button, keeps at most one level selected, and sends
 * the chosen level as a six-byte frame to bleManager's send queue and through
 * sendRemoteControlData. Taps go through clickListener into selectElectricIndex with sending on.
 * Frames received in setRemoteData go to the same method with sending off, so a remote change
 * updates the buttons without being echoed back. electricIndex remembers the last non-zero level,
 * which the play button reuses. Room permission events from the event bus enable or lock the
 * controls and show or hide an overlay.
 */
package com.garnetec.base_library.auto.modes.electric;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseModeView;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_library.databinding.AutoModeElectricBinding;
import com.garnetec.base_library.longdistance.event.LongDistanceEvent;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElectricModeView extends BaseModeView {
    private final AutoModeElectricBinding binding;
    /**
     * Last level chosen, 1 to 5, or 0 before any has been chosen; selecting index 0 (stop) leaves
     * it unchanged, so play can resume the same level.
     */
    private int electricIndex = 0;

    public ElectricModeView(Context context) {
        super(context);
        // The binding is inflated without a parent, so layout params are set by hand before the
        // root is added: full width, height wrapping its content.
        binding = AutoModeElectricBinding.inflate(LayoutInflater.from(context));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(lp);
        addView(binding.getRoot());
    }

    @Override
    public void setRemoteData(byte[] data) {
        // Only frames of at least six bytes whose first bytes are 0x55 and 0x06 are applied. Byte
        // 4 carries the level and is passed with sendData false, so the received state is shown
        // but not sent back out. A level outside 0 to 5 matches no case and changes nothing.
        if (data.length >= 6) {
            if ((data[0] & 0xFF) == 0x55 && data[1] == 0x06) {
                selectElectricIndex(data[0x04], false);
            }
        }
    }

    /**
     * Runs on the main thread because it touches views. On open permission the controls follow
     * isRoomController. On close permission a non-controller is locked and a controller who is
     * homeowner is unlocked; a controller who is not homeowner keeps the current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LongDistanceEventBean message) {
        if (message.getEvent() == LongDistanceEvent.LongDistance_Room_OpenPermission) {
            if (socketManager.isRoomController()) {
                binding.electric1.setEnabled(true);
                binding.electric2.setEnabled(true);
                binding.electric3.setEnabled(true);
                binding.electric4.setEnabled(true);
                binding.electric5.setEnabled(true);
                binding.electricPlayBtn.setEnabled(true);
                binding.overlayView.setVisibility(View.GONE);
            } else {
                binding.electric1.setEnabled(false);
                binding.electric2.setEnabled(false);
                binding.electric3.setEnabled(false);
                binding.electric4.setEnabled(false);
                binding.electric5.setEnabled(false);
                binding.electricPlayBtn.setEnabled(false);
                binding.overlayView.setVisibility(View.VISIBLE);
            }
        } else if (message.getEvent() == LongDistanceEvent.LongDistance_Room_ClosePermission) {
            if (!socketManager.isRoomController()) {
                binding.electric1.setEnabled(false);
                binding.electric2.setEnabled(false);
                binding.electric3.setEnabled(false);
                binding.electric4.setEnabled(false);
                binding.electric5.setEnabled(false);
                binding.electricPlayBtn.setEnabled(false);
                binding.overlayView.setVisibility(View.VISIBLE);
            } else if (socketManager.isHomeowner()) {
                binding.electric1.setEnabled(true);
                binding.electric2.setEnabled(true);
                binding.electric3.setEnabled(true);
                binding.electric4.setEnabled(true);
                binding.electric5.setEnabled(true);
                binding.electricPlayBtn.setEnabled(true);
                binding.overlayView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onInitViews() {
        // Every button shares clickListener, which tells them apart by view id.
        super.onInitViews();
        binding.electric1.setOnClickListener(clickListener);
        binding.electric2.setOnClickListener(clickListener);
        binding.electric3.setOnClickListener(clickListener);
        binding.electric4.setOnClickListener(clickListener);
        binding.electric5.setOnClickListener(clickListener);
        binding.electricPlayBtn.setOnClickListener(clickListener);
    }

    /**
     * Updates button selection and stores the level; when sendData is true it also queues the
     * frame on bleManager and forwards it to the remote side. The gif notice is sent either way.
     * For level 3 with sending on, the frame becomes 55 06 01 00 03 03: byte 2 is set to 1 and the
     * level is written to bytes 4 and 5.
     */
    private void selectElectricIndex(int index, boolean sendData) {
        // A new array is built on each call, so a frame handed to the queue is not rewritten by a
        // later call.
        byte[] data = {0x55, 0x06, 0x00, 0x00, 0x00, 0x00};
        switch (index) {
            // Level 0 clears every selection, including the play button, and sends the header
            // followed by zeros; electricIndex is kept.
            case 0:
                binding.electric1.setSelected(false);
                binding.electric2.setSelected(false);
                binding.electric3.setSelected(false);
                binding.electric4.setSelected(false);
                binding.electric5.setSelected(false);
                binding.electricPlayBtn.setSelected(false);
                if (sendData) {
                    byte[] mData = {0x55, 0x06, 0x00, 0x00, 0x00, 0x00};
                    bleManager.addSendDataArrayList(mData);
                    sendRemoteControlData(mData);
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                break;
            // Levels 1 to 5 each select only their own button plus the play button. The selected
            // play button marks output as running, and the click handler checks it.
            case 1:
                binding.electric1.setSelected(true);
                binding.electric2.setSelected(false);
                binding.electric3.setSelected(false);
                binding.electric4.setSelected(false);
                binding.electric5.setSelected(false);
                binding.electricPlayBtn.setSelected(true);
                electricIndex = 1;
                if (sendData) {
                    data[2] = (byte) 0x01;
                    data[4] = (byte) 0x01;
                    data[5] = (byte) 0x01;
                    bleManager.addSendDataArrayList(data);
                    sendRemoteControlData(data);
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                break;
            case 2:
                binding.electric1.setSelected(false);
                binding.electric2.setSelected(true);
                binding.electric3.setSelected(false);
                binding.electric4.setSelected(false);
                binding.electric5.setSelected(false);
                binding.electricPlayBtn.setSelected(true);
                electricIndex = 2;
                if (sendData) {
                    data[2] = (byte) 0x01;
                    data[4] = (byte) 0x02;
                    data[5] = (byte) 0x02;
                    bleManager.addSendDataArrayList(data);
                    sendRemoteControlData(data);
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                break;
            case 3:
                binding.electric1.setSelected(false);
                binding.electric2.setSelected(false);
                binding.electric3.setSelected(true);
                binding.electric4.setSelected(false);
                binding.electric5.setSelected(false);
                binding.electricPlayBtn.setSelected(true);
                electricIndex = 3;
                if (sendData) {
                    data[2] = (byte) 0x01;
                    data[4] = (byte) 0x03;
                    data[5] = (byte) 0x03;
                    bleManager.addSendDataArrayList(data);
                    sendRemoteControlData(data);
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                break;
            case 4:
                binding.electric1.setSelected(false);
                binding.electric2.setSelected(false);
                binding.electric3.setSelected(false);
                binding.electric4.setSelected(true);
                binding.electric5.setSelected(false);
                binding.electricPlayBtn.setSelected(true);
                electricIndex = 4;
                if (sendData) {
                    data[2] = (byte) 0x01;
                    data[4] = (byte) 0x04;
                    data[5] = (byte) 0x04;
                    bleManager.addSendDataArrayList(data);
                    sendRemoteControlData(data);
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                break;
            case 5:
                binding.electric1.setSelected(false);
                binding.electric2.setSelected(false);
                binding.electric3.setSelected(false);
                binding.electric4.setSelected(false);
                binding.electric5.setSelected(true);
                binding.electricPlayBtn.setSelected(true);
                electricIndex = 5;
                if (sendData) {
                    data[2] = (byte) 0x01;
                    data[4] = (byte) 0x05;
                    data[5] = (byte) 0x05;
                    bleManager.addSendDataArrayList(data);
                    sendRemoteControlData(data);
                }
                AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                break;
        }
    }

    /**
     * A tap on the level that is already running stops output; a tap on any other level switches
     * to it. Example: with electricIndex 2 and play selected, tapping electric_2 calls
     * selectElectricIndex(0, true), while tapping electric_4 calls it with 4.
     */
    private final OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.electric_1) {
                // The isSelected check means that after a stop, tapping the same level starts it
                // again instead of sending a second stop.
                if (electricIndex == 1&&binding.electricPlayBtn.isSelected()) {
                    selectElectricIndex(0, true);
                } else {
                    selectElectricIndex(1, true);
                }
            } else if (id == R.id.electric_2) {
                if (electricIndex == 2&&binding.electricPlayBtn.isSelected()) {
                    selectElectricIndex(0, true);
                } else {
                    selectElectricIndex(2, true);
                }
            } else if (id == R.id.electric_3) {
                if (electricIndex == 3&&binding.electricPlayBtn.isSelected()) {
                    selectElectricIndex(0, true);
                } else {
                    selectElectricIndex(3, true);
                }
            } else if (id == R.id.electric_4) {
                if (electricIndex == 4&&binding.electricPlayBtn.isSelected()) {
                    selectElectricIndex(0, true);
                } else {
                    selectElectricIndex(4, true);
                }
            } else if (id == R.id.electric_5) {
                if (electricIndex == 5&&binding.electricPlayBtn.isSelected()) {
                    selectElectricIndex(0, true);
                } else {
                    selectElectricIndex(5, true);
                }
            } else if (id == R.id.electric_play_btn) {
                // The play button flips its own state first, and the new state decides what
                // happens. If it is now on, electricIndex is resumed, using level 1 if none was
                // chosen yet. If it is now off, the stop frame is sent.
                binding.electricPlayBtn.setSelected(!binding.electricPlayBtn.isSelected());
                if (binding.electricPlayBtn.isSelected()) {
                    if (electricIndex == 0) {
                        electricIndex = 1;
                    }
                    selectElectricIndex(electricIndex, true);
                } else {
                    selectElectricIndex(0, true);
                }
            }
        }
    };

}
