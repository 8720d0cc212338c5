/*
 * Shows a centered popup with a ready-made room string and two actions: close, or send the room id
 * to another app through a share chooser. The constructor only stores the two strings, and
 * addInnerContent inflates the layout into the popup container. onCreate then fills the label and
 * wires the buttons, so it relies on binding already being set. The label shows roomSharpStr,
 * while the share sends roomId.
 */
package com.garnetec.base_library.remote.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_library.databinding.RemoteDialogSharpBinding;

/**
 * Invite dialog shown after a room is created (and from the share button): it shows the room code
 * in groups ("123 456 789") and shares the plain code through the system share sheet.
 */
public class RemoteSharpDialog extends CenterPopupView {

    private final String roomSharpStr;
    private final String roomId;
    private RemoteDialogSharpBinding binding;

    public RemoteSharpDialog(Context context, String roomSharpStr, String roomId) {
        super(context);
        this.roomSharpStr = roomSharpStr;
        this.roomId = roomId;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 90% of the screen width; on a 1080 px screen that is (int) (1080 *
        // 0.9f) = 972 px.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void addInnerContent() {
        // Inflating against the container with attachToParent false builds layout params of the
        // container's type without adding the view, so gravity can be set before the single
        // addView below.
        binding = RemoteDialogSharpBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        LayoutParams params = (LayoutParams) binding.getRoot().getLayoutParams();
        params.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), params);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding.roomTxt.setText(roomSharpStr);

        //关闭
        binding.closeBtn.setOnClickListener(v -> dismiss());

        //分享房间号
        binding.shareButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, roomId);
            Intent chooser = Intent.createChooser(intent, null);
            // Without FLAG_ACTIVITY_NEW_TASK, startActivity fails when getContext() is not an
            // Activity context.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(chooser);
            // The dialog closes as soon as the chooser is launched, so it does not stay open
            // behind it.
            dismiss();
        });
    }
}
