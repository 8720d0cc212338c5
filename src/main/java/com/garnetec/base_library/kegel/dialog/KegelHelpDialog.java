/*
 * A centred popup that shows Kegel help as a web page inside a WebView, with a close button that
 * dismisses it.
 */
package com.garnetec.base_library.kegel.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_library.databinding.DialogKegelHelpBinding;

public class KegelHelpDialog extends CenterPopupView {

    private DialogKegelHelpBinding binding;

    public KegelHelpDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        // The layout is inflated against the container without attaching it, so the root gets
        // FrameLayout params from its layout file; those params are then centred and passed to
        // addView.
        binding = DialogKegelHelpBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), layoutParams);
    }

    @Override
    protected int getMaxWidth() {
        int screenWidth = XPopupUtils.getScreenWidth(getContext());
        // Limits the width to 90% of the screen width; on a 1080px-wide screen the limit is 972px.
        return (int) (screenWidth * 0.9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The help content comes from a fixed remote address rather than from app resources, and
        // it is loaded each time the popup is created.
        binding.webView.loadUrl("http://www.vendor.example/html/app/kegel/kegel_help_zh.html");
        binding.kegelCloseBtn.setOnClickListener(v -> dismiss());
    }
}
