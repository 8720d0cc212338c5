/*
 * Shows a centred confirmation popup for deleting one CustomV2MyCreateBean. The bean and listener
 * are fixed at construction. addInnerContent inflates the layout into the popup container, and
 * onCreate then wires the buttons, relying on binding already being set. Confirming hands the
 * stored bean to the listener and closes the popup; cancelling only closes it.
 */
package com.garnetec.base_library.custom.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_library.custom.bean.CustomV2MyCreateBean;
import com.garnetec.base_library.databinding.CustomV2DeleteDialogBinding;

public class CustomV2DeleteDialog extends CenterPopupView {
    public interface OnDeleteClickListener {
        void onDelete(CustomV2MyCreateBean createBean);
    }

    private final OnDeleteClickListener onDeleteClickListener;
    private final CustomV2MyCreateBean createBean;


    private CustomV2DeleteDialogBinding binding;

    public CustomV2DeleteDialog(Context context, CustomV2MyCreateBean createBean, OnDeleteClickListener onDeleteClickListener) {
        super(context);
        this.createBean = createBean;
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    protected void addInnerContent() {
        binding = CustomV2DeleteDialogBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        // Passing centerPopupContainer as the parent during inflation gives the root layout params
        // from that container; the cast assumes they are FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), layoutParams);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.okButton.setOnClickListener(v -> {
            // A null listener is allowed; confirming then just dismisses.
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onDelete(createBean);
            }
            dismiss();
        });
        binding.cancelButton.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getMaxWidth() {
        // Caps the width at 90% of screen width, truncated: a 1080-pixel screen gives 972.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }
}
