/*
 * Shows a short tip dialog with a text and an icon chosen by TipHubMode, and closes it by itself
 * 1.5 seconds after it appears. ShowTipsHub is the entry point. It skips activities that are
 * destroyed or finishing, dismisses the previous tip held in a static field, and then builds and
 * shows a new one. The new dialog's onCreate fills the layout.
 */
package com.garnetec.base_library.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.garnetec.base_library.R;
import com.garnetec.base_library.databinding.ViewDialogTipsBinding;

public class TipsHubManager extends Dialog {

    private static TipsHubManager dialog;
    private final TipHubMode hubMode;
    private final String content;

    public TipsHubManager(@NonNull Context context, int themeResId, TipHubMode mode, String content) {
        super(context, themeResId);
        hubMode = mode;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDialogTipsBinding binding = ViewDialogTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (hubMode == TipHubMode.Hub_Failure)
            binding.tipImg.setImageResource(R.drawable.tips_dialog_failed);
        else if (hubMode == TipHubMode.Hub_Info)
            binding.tipImg.setImageResource(R.drawable.tips_dialog_info);
        else if (hubMode == TipHubMode.Hub_Success)
            binding.tipImg.setImageResource(R.drawable.tips_dialog_succes);
        binding.tipTxt.setText(content);
        // Back presses and outside touches cannot close the dialog, so the timed dismiss is the
        // usual way it ends.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The 1500 ms delay starts when the dialog is shown, not when it is built.
        setOnShowListener(di -> new Handler(Looper.getMainLooper()).postDelayed(di::dismiss, 1500));
    }

    public static Dialog ShowTipsHub(Context ctx, TipHubMode mode, String content) {
        if (ctx instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) ctx;
            // Returning null tells callers that no dialog was shown; a Context of any other type
            // skips these checks.
            if (activity.isDestroyed()) return null;
            if (activity.isFinishing()) return null;
        }
        DismissTipsHub();
        dialog = new TipsHubManager(ctx, R.style.loading_tip_dialog, mode, content);
        dialog.show();
        return dialog;
    }

    public static void DismissTipsHub() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
