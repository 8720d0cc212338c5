/*
 * Three-column vibration grid filled from ModeBean.getS70BModeBeans, where index 0 is stopped and
 * 1 up to the list size picks a mode. selectModeIndex updates the play button and adapter
 * highlight; when send is true it writes {0x12, 0x6f, 0x02, mode, level} to BLE and mirrors it to
 * the remote room. Seek bar changes resend the frame while playing. Remote five-byte frames with
 * the same header are replayed without sending.
 */
package com.torverix.sva.activity.auto.modes.s70b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseGridModeView;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.auto.modes.bean.ShowGifBean;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.tools.ByteToString;

import java.util.ArrayList;

public class S70BVibrateView extends BaseGridModeView {
    public S70BVibrateView(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getS70BModeBeans(getContext());
    }

    /**
     * Reads the seek bar's current progress rather than the parameter, and sends nothing while
     * stopped. Example: mode 2 at level 50 sends {0x12, 0x6f, 0x02, 2, 50}.
     */
    @Override
    public void onSeekBarValueChange(int progress) {
        if (binding.playBtn.isSelected()) {
            byte[] data = {0x12, 0x6f, 0x02, (byte) selectIndex, (byte) binding.seekBar.getProgress()};
            bleManager.sendDataToBle(data);
            if (BaseApplication.isRemoteMode && remoteManager != null) {
                remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
            }
            ShowGifBean.sendOnlyDataGif();
        }
    }

    @Override
    public void setRemoteData(byte[] data) {
        if (data.length == 5) {
            if ((data[0] & 0xff) == 0x12) {
                if ((data[1] & 0xff) == 0x6f) {
                    selectModeIndex(data[3], false);
                    // A stop frame leaves the seek bar where it is.
                    if (data[3] != 0) {
                        binding.seekBar.setProgress(data[4], true);
                    }
                }
            }
        }
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.ssms);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The empty BLE write is posted to the main looper and runs about 120 ms after
        // super.onDestroyView returns, using this view's bleManager.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            bleManager.sendDataToBle(new byte[]{});
        }, 120);
    }

    @Override
    public void selectModeIndex(int selectIndex, boolean send) {
        this.selectIndex = selectIndex;
        if (selectIndex == 0) {
            binding.playBtn.setSelected(false);
            // Passing -1 rather than 0 leaves no cell highlighted while stopped.
            adapter.notifyDataSetChanged(-1);
            if (send) {
                byte[] data = {};
                bleManager.sendDataToBle(data);
                if (BaseApplication.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                }
            }
            ShowGifBean.sendHiddenVibrateGif(send);
        } else {
            binding.playBtn.setSelected(true);
            adapter.notifyDataSetChanged(selectIndex);
            if (send) {
                byte[] data = {0x12, 0x6f, 0x02, (byte) selectIndex, (byte) binding.seekBar.getProgress()};
                bleManager.sendDataToBle(data);
                if (BaseApplication.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(data), true);
                }
            }
            // Both bounds are checked, so an index from a remote frame outside 1 to the list size
            // skips the animation instead of reading outside modeBeans.
            if (selectIndex > 0 && selectIndex <= modeBeans.size()) {
                ShowGifBean.sendVibrateGif(modeBeans.get(selectIndex - 1).getGifImg(), send);
            }
        }
    }

    @Override
    public int getGridNumColumns() {
        return 3;
    }
}
