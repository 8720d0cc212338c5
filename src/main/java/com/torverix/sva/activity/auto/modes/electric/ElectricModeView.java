/*
 * Shows five electric mode buttons and a play button, and tracks one active index. Taps go through
 * a single click listener into selectElectricIndex. That method updates the selected state of all
 * six buttons and, when asked, sends the command over BLE, mirrors it to the remote room in remote
 * mode, and triggers the data-only GIF. Remote frames take the same path with sending turned off,
 * so they only redraw the buttons. onInitViews must run for taps to work, and onDestroyView sends
 * one more BLE frame.
 */
package com.torverix.sva.activity.auto.modes.electric;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseModeView;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.databinding.ViewModeElectricBinding;
import com.torverix.sva.tools.ByteToString;

public class ElectricModeView extends BaseModeView {

    private final ViewModeElectricBinding binding;
    /**
     * Last mode chosen (1 to 5), or 0 if none was ever chosen; case 0 leaves it unchanged, so
     * stopping keeps the last mode for the play button to resume.
     */
    private int electricIndex = 0;

    public ElectricModeView(Context context) {
        super(context);
        // The binding is inflated without a parent, so layout params are set by hand before adding
        // the root: -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        binding = ViewModeElectricBinding.inflate(LayoutInflater.from(context));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        binding.getRoot().setLayoutParams(layoutParams);
        addView(binding.getRoot());
    }

    @Override
    public void setRemoteData(byte[] data) {
        // Only 6-byte frames whose first byte, read unsigned through the mask, is 0x55 and whose
        // second byte is 0x06 are handled; all others are ignored.
        if (data.length == 6) {
            if ((data[0] & 0xff) == 0x55 && data[1] == 0x06) {
                // Byte 4 is a signed byte, and values outside 0 to 5 match no switch case, so such
                // a frame changes nothing; passing false keeps the frame from being sent back out.
                int index = data[4];
                selectElectricIndex(index, false);
            }
        }
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        binding.electric1.setOnClickListener(clickListener);
        binding.electric2.setOnClickListener(clickListener);
        binding.electric3.setOnClickListener(clickListener);
        binding.electric4.setOnClickListener(clickListener);
        binding.electric5.setOnClickListener(clickListener);
        binding.electricPlayBtn.setOnClickListener(clickListener);
    }

    /**
     * A mode button starts its mode, unless that mode is already current and the play button is
     * on; then it stops everything through index 0. For example, with electricIndex 2 and play on,
     * tapping electric_2 calls selectElectricIndex(0), while tapping electric_4 switches to 4.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.electric_1) {
                if (electricIndex == 1 && binding.electricPlayBtn.isSelected()) {
                    selectElectricIndex(0, true);
                } else {
                    selectElectricIndex(1, true);
                }
            } else if (id == R.id.electric_2) {
                if (electricIndex == 2 && binding.electricPlayBtn.isSelected()) {
                    selectElectricIndex(0, true);
                } else {
                    selectElectricIndex(2, true);
                }
            } else if (id == R.id.electric_3) {
                if (electricIndex == 3 && binding.electricPlayBtn.isSelected()) {
                    selectElectricIndex(0, true);
                } else {
                    selectElectricIndex(3, true);
                }
            } else if (id == R.id.electric_4) {
                if (electricIndex == 4 && binding.electricPlayBtn.isSelected()) {
                    selectElectricIndex(0, true);
                } else {
                    selectElectricIndex(4, true);
                }
            } else if (id == R.id.electric_5) {
                if (electricIndex == 5 && binding.electricPlayBtn.isSelected()) {
                    selectElectricIndex(0, true);
                } else {
                    selectElectricIndex(5, true);
                }
            } else if (id == R.id.electric_play_btn) {
                // The play button flips its own state first. Turning it on resumes electricIndex,
                // falling back to 1 if no mode was ever chosen; turning it off stops through index
                // 0. After mode 3 and a stop, play resumes 3.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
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

    /**
     * Each case selects exactly one mode button (none for 0) and sets the play button to match,
     * and records the index for 1 to 5. Only when isSendCommand is true does it send over BLE,
     * then to the remote room, then fire the GIF; any other index does nothing.
     */
    private void selectElectricIndex(int index, boolean isSendCommand) {
        switch (index) {
            case 0:
                binding.electric1.setSelected(false);
                binding.electric2.setSelected(false);
                binding.electric3.setSelected(false);
                binding.electric4.setSelected(false);
                binding.electric5.setSelected(false);
                binding.electricPlayBtn.setSelected(false);
                if (isSendCommand) {
                    byte[] sendByte = {};
                    bleManager.sendDataToBle(sendByte);
                    // The remote copy goes out only in remote mode and only when a remote manager
                    // exists, so the method still works when that manager is null.
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                    }
                    ShowGifBean.sendOnlyDataGif();
                }
                break;
            case 1:
                binding.electric1.setSelected(true);
                binding.electric2.setSelected(false);
                binding.electric3.setSelected(false);
                binding.electric4.setSelected(false);
                binding.electric5.setSelected(false);
                binding.electricPlayBtn.setSelected(true);
                electricIndex = 1;
                if (isSendCommand) {
                    byte[] sendByte = {};
                    bleManager.sendDataToBle(sendByte);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                    }
                    ShowGifBean.sendOnlyDataGif();
                }
                break;
            case 2:
                binding.electric1.setSelected(false);
                binding.electric2.setSelected(true);
                binding.electric3.setSelected(false);
                binding.electric4.setSelected(false);
                binding.electric5.setSelected(false);
                binding.electricPlayBtn.setSelected(true);
                electricIndex = 2;
                if (isSendCommand) {
                    byte[] sendByte = {};
                    bleManager.sendDataToBle(sendByte);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                    }
                    ShowGifBean.sendOnlyDataGif();
                }
                break;
            case 3:
                binding.electric1.setSelected(false);
                binding.electric2.setSelected(false);
                binding.electric3.setSelected(true);
                binding.electric4.setSelected(false);
                binding.electric5.setSelected(false);
                binding.electricPlayBtn.setSelected(true);
                electricIndex = 3;
                if (isSendCommand) {
                    byte[] sendByte = {};
                    bleManager.sendDataToBle(sendByte);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                    }
                    ShowGifBean.sendOnlyDataGif();
                }
                break;
            case 4:
                binding.electric1.setSelected(false);
                binding.electric2.setSelected(false);
                binding.electric3.setSelected(false);
                binding.electric4.setSelected(true);
                binding.electric5.setSelected(false);
                binding.electricPlayBtn.setSelected(true);
                electricIndex = 4;
                if (isSendCommand) {
                    byte[] sendByte = {};
                    bleManager.sendDataToBle(sendByte);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                    }
                    ShowGifBean.sendOnlyDataGif();
                }
                break;
            case 5:
                binding.electric1.setSelected(false);
                binding.electric2.setSelected(false);
                binding.electric3.setSelected(false);
                binding.electric4.setSelected(false);
                binding.electric5.setSelected(true);
                binding.electricPlayBtn.setSelected(true);
                electricIndex = 5;
                if (isSendCommand) {
                    byte[] sendByte = {};
                    bleManager.sendDataToBle(sendByte);
                    if (BaseApplication.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(sendByte), true);
                    }
                    ShowGifBean.sendOnlyDataGif();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Parent teardown runs first, then one more frame goes straight to BLE, not to the remote
        // room.
        super.onDestroyView();

        bleManager.sendDataToBle(new byte[]{});
    }
}
