/*
 * Centered guide popup that, when dismissed, writes touchIsFirst as false into the play_setting
 * preferences, so code reading that flag can tell the guide has been closed once.
 */
package com.garnetec.base_library.free.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_library.databinding.TouchDialogGuideBinding;

public class TouchGuideDialog extends CenterPopupView {
    public TouchGuideDialog(Context context) {
        super(context);
    }

    /**
     * Caps the width at 90% of the screen, for example 972 px on a screen 1080 px wide.
     */
    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getScreenWidth(getContext()) * .90f);
    }

    @Override
    protected void addInnerContent() {
        TouchDialogGuideBinding touchDialogGuideBinding = TouchDialogGuideBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) touchDialogGuideBinding.getRoot().getLayoutParams();
        // Inflating against the container gives the root FrameLayout params, and these are set to
        // center the content.
        params.gravity = Gravity.CENTER;
        centerPopupContainer.addView(touchDialogGuideBinding.getRoot(), params);
    }

    @Override
    protected void onDismiss() {
        // apply writes asynchronously and reports no failure; the flag is written before the popup
        // runs its own dismiss handling.
        getContext().getSharedPreferences("play_setting", Context.MODE_PRIVATE).edit().putBoolean("touchIsFirst", false).apply();
        super.onDismiss();
    }
}
