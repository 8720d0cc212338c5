/*
 * Centered tip popup with a single OK button that dismisses it. Its layout is inflated into the
 * popup container, centered, and capped at 90% of the screen width.
 */
package com.garnetec.base_library.connect.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_library.databinding.ConnectDialogLocationTipsBinding;

public class LocationDialog extends CenterPopupView {


    private ConnectDialogLocationTipsBinding binding;

    public LocationDialog(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        // Inflating without attaching still gives root LayoutParams of the container's type, which
        // the cast on the next line relies on.
        binding = ConnectDialogLocationTipsBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        LayoutParams layoutParams = (LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), layoutParams);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.okButton.setOnClickListener(v -> dismiss());
    }
}
