/*
 * Shows a centered informational dialog whose content comes entirely from its layout. The only
 * behavior it adds is closing on the close button.
 */
package com.torverix.remote_library.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.torverix.remote_library.databinding.DialogLongDistanceTipsBinding;

/**
 * 异地控制 提示框
 */
public class DialogLongDistanceTips extends CenterPopupView {
    public DialogLongDistanceTips(Context context) {
        super(context);
    }

    private DialogLongDistanceTipsBinding binding;

    @Override
    protected void addInnerContent() {

        // Inflating against the container with attachToRoot false yields FrameLayout params, so
        // the cast works; the view is then added centered.
        binding = DialogLongDistanceTipsBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();

        params.gravity = Gravity.CENTER;

        centerPopupContainer.addView(binding.getRoot(), params);
    }

    @Override
    protected int getMaxWidth() {
        // Width cap of 90% of the screen, e.g. 1080 px gives 972 px.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding.closeBtn.setOnClickListener(v -> dismiss());

    }
}
