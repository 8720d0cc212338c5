/*
 * Shows a centred informational popup whose close and OK buttons both just dismiss it; its width
 * depends on a global mode flag.
 */
package com.garnetec.base_library.custom.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.databinding.CustomV2TipDialogBinding;

public class CustomV2TipDialog extends CenterPopupView {
    private CustomV2TipDialogBinding binding;

    public CustomV2TipDialog(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        binding = CustomV2TipDialogBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), layoutParams);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both buttons behave the same, and nothing is reported back to the caller.
        binding.closeBtn.setOnClickListener(view -> dismiss());
        binding.okButton.setOnClickListener(view -> dismiss());
    }

    @Override
    protected int getMaxWidth() {
        // With the SystemStaticValue flag set, the popup may use 96% of app width, otherwise 92%,
        // cast down to int: for a 1000-pixel app width that gives 960 or 920.
        return (int) (SystemStaticValue.isSvakomPlusMode_2_0 ? (XPopupUtils.getAppWidth(getContext()) * 0.96f) : XPopupUtils.getAppWidth(getContext()) * 0.92f);
    }
}
