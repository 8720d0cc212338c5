/*
 * Popup shown for a newly created room: it displays the room's name and number, with the title and
 * OK text chosen by the room type. OK needs a live BLE connection; it then shows a loading hub,
 * opens the room's socket with true and closes. Cancel copies the room number to the clipboard,
 * confirms this with a toast and closes. The close button only dismisses.
 */
package com.torverix.remote_library.popup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.longdistance.bean.LongDistanceBean;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.torverix.remote_library.R;
import com.torverix.remote_library.databinding.DialogResultCreateRoomBinding;

public class DialogCreateResultLongDistance extends CenterPopupView {
    private DialogResultCreateRoomBinding binding;

    /**
     * Given in the constructor and read in onCreate; every button acts on this room.
     */
    private final LongDistanceBean longDistanceBean;

    public DialogCreateResultLongDistance(@NonNull Context context, LongDistanceBean longDistanceBean) {
        super(context);
        this.longDistanceBean = longDistanceBean;
    }

    @Override
    protected void addInnerContent() {
        // Inflated without attaching so the root gets FrameLayout params that can be cast and
        // centered before addView.
        binding = DialogResultCreateRoomBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), layoutParams);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.nameTxt.setText(longDistanceBean.getName());
        // The room number shown here is the same value the cancel button copies.
        binding.roomId.setText(longDistanceBean.getNumbering());

        // Type 1 gets the long_jrfj and long_erz texts; any other type gets long_jrq and long_drq.
        if (longDistanceBean.getType() == 1) {
            binding.okButton.setText(StringUtils.getString(R.string.long_jrfj));
            binding.titleTxt.setText(StringUtils.getString(R.string.long_erz));
        } else {
            binding.okButton.setText(StringUtils.getString(R.string.long_jrq));
            binding.titleTxt.setText(StringUtils.getString(R.string.long_drq));
        }

        binding.okButton.setOnClickListener(v -> {
            BleManager manager = BleManager.getInstance();
            // Without BLE only a toast is shown and the popup stays open.
            if (!manager.isBleConnected()) {
                Toast.makeText(getContext(), StringUtils.getString(com.garnetec.base_app_library.R.string.qxljwj), Toast.LENGTH_SHORT).show();
                return;
            }
            if (longDistanceBean.getType() == 1) {
                LoadingHubManager.ShowLoadingHub(getContext(), StringUtils.getString(com.torverix.remote_library.R.string.jrfjz));
            } else {
                LoadingHubManager.ShowLoadingHub(getContext(), StringUtils.getString(com.torverix.remote_library.R.string.jrqjz));
            }
            // Passes true, the same as a tap in the create list; the popup closes right after
            // starting the connection, so the loading hub outlives it.
            LongDistanceSocketManager.getInstance().openConnectSocket(longDistanceBean, true);
            dismiss();
        });

        binding.cancelButton.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // ClipData.newPlainText takes a label and text; only the room number is copied.
            ClipData clip = ClipData.newPlainText("Label", longDistanceBean.getNumbering());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), StringUtils.getString(com.garnetec.base_app_library.R.string.yfzdjqb), Toast.LENGTH_SHORT).show();
            // Closes after copying, so a user who chooses copy does not join from this popup.
            dismiss();
        });

        binding.closeBtn.setOnClickListener(v -> dismiss());
    }
}
