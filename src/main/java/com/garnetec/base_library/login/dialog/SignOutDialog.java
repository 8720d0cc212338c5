/*
 * A sign-out confirmation dialog that calls the caller's callback only when its checkbox is
 * ticked. If the box is unticked, OK shakes the checkbox row and the dialog stays open. Back and
 * outside touches are disabled, so only the two buttons close it.
 */
package com.garnetec.base_library.login.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.garnetec.base_library.databinding.LoginDialogSingnoutBinding;

public class SignOutDialog extends Dialog {

    private LoginDialogSingnoutBinding binding;

    /**
     * May be null, in which case OK only closes the dialog.
     */
    private final DialogOkBtnClickListener okBtnClickListener;

    public SignOutDialog(@NonNull Context context, DialogOkBtnClickListener buttonClickListener) {
        super(context);
        okBtnClickListener = buttonClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginDialogSingnoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.okButton.setOnClickListener(v -> {
            if (!binding.checkBox.isChecked()) {
                // Apply the shake animation to the checkBoxLayout.
                ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(binding.checkBoxLayout, "translationX", -15f, 15f);
                shakeAnimator.setDuration(100);
                // Each leg takes 100 ms and five repeats give six legs, so the shake lasts about
                // 600 ms while swinging between -15 and 15 px.
                shakeAnimator.setRepeatCount(5);
                shakeAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                shakeAnimator.start();
                return;
            }
            // The callback runs before dismiss, so the dialog is still showing while the callback
            // does its work.
            if (okBtnClickListener != null) {
                okBtnClickListener.onOkClick();
            }
            dismiss();
        });
    }

    public interface DialogOkBtnClickListener {
        void onOkClick();
    }

}
