/*
 * A centred popup telling the user that the Kegel session has finished, with a single button that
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
import com.garnetec.base_library.databinding.DialogKegelFinishBinding;

public class KegelFinishDialog extends CenterPopupView {

    private DialogKegelFinishBinding binding;

    public KegelFinishDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        // The layout is inflated against the container without attaching it, so the root gets
        // FrameLayout params from its layout file; those params are then centred and passed to
        // addView.
        binding = DialogKegelFinishBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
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
        // This button is the only control. Dismissing also destroys the popup, because the
        // activity builds it with isDestroyOnDismiss.
        binding.dialogOkBtn.setOnClickListener(v -> dismiss());
    }
}
