/*
 * A non-cancellable dialog that edits one field, showing a title, the current content and a hint.
 * When isNumber is set it works in age mode: digits only, at most two characters, and valid only
 * at exactly two. Otherwise it works in address mode, which accepts 2 to 20 trimmed characters. OK
 * reads the validity computed by LoginEditView; invalid input turns the field red and shakes it,
 * and valid input is passed to the optional listener before the dialog closes.
 */
package com.garnetec.base_library.login.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.garnetec.base_library.R;
import com.garnetec.base_library.databinding.LoginDialogUserInfoBinding;
import com.garnetec.base_library.login.views.EditTypeEnum;

import java.util.Objects;

public class UserInfoDialog extends Dialog {

    private final String titleStr;

    private final String hintStr;

    private final String contentStr;

    private final boolean isNumber;

    /**
     * Optional, and must be set before OK is pressed. If it is null, OK only closes the dialog.
     */
    private OnOkButtonClickListener okButtonClickListener;

    public UserInfoDialog(@NonNull Context context, String titleStr, String hintStr, String contentStr, boolean isNumber) {
        super(context);
        this.titleStr = titleStr;
        this.hintStr = hintStr;
        this.contentStr = contentStr;
        this.isNumber = isNumber;
    }

    public void setOkButtonClickListener(OnOkButtonClickListener okButtonClickListener) {
        this.okButtonClickListener = okButtonClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginDialogUserInfoBinding binding = LoginDialogUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The transparent window and decor let the layout's own background shape show, and the
        // area behind the dialog is dimmed by half.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // On a screen 1080 px wide, for example, the dialog is 864 px wide.
        layoutParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        getWindow().setAttributes(layoutParams);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.titleTxt.setText(this.titleStr);
        binding.contentTxt.setText(this.contentStr);
        binding.editView.setHint(this.hintStr);
        if (isNumber) {
            binding.editView.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Together with the age rule that the length be exactly 2, only two-digit entries
            // pass. For example, 25 and 05 pass, while 5 fails.
            InputFilter[] inputFilters = new InputFilter[]{new  InputFilter.LengthFilter(2)};
            binding.editView.setFilters(inputFilters);
            // A null listener still registers the text watcher, so isOK updates as the user types.
            // This overload does no first check, so isOK stays false until text changes.
            binding.editView.setEditType(EditTypeEnum.EditTypeAge, null);
        } else {
            binding.editView.setEditType(EditTypeEnum.EditTypeAddress, null);
        }

        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.okButton.setOnClickListener(v -> {
            if (!binding.editView.isOK()) {
                // The field is set red here as well, because the edit view only updates its
                // background when its text changes; an untouched field would otherwise show no
                // error.
                binding.editView.setBackgroundResource(R.drawable.diagnosis_edit_bg_red);
                // Apply the shake animation to the editView.
                ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(binding.editView, "translationX", -15f, 15f);
                shakeAnimator.setDuration(100);
                shakeAnimator.setRepeatCount(5);
                shakeAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                shakeAnimator.start();
                return;
            }
            if (okButtonClickListener != null) {
                // The raw text is passed on untrimmed, even though validation used the trimmed
                // text.
                okButtonClickListener.onOkClick(Objects.requireNonNull(binding.editView.getText()).toString());
            }
            dismiss();
        });
    }

    public interface OnOkButtonClickListener {
        void onOkClick(String content);
    }

}
