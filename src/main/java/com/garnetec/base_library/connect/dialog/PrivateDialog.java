/*
 * Centred popup that loads the privacy page into a WebView and offers two ways out. Agreeing saves
 * a flag and closes the popup; refusing tears down the Bluetooth manager and ends the process. The
 * content is inflated in addInnerContent, before onCreate wires the buttons, so the binding is
 * already set there.
 */
package com.garnetec.base_library.connect.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.webkit.WebViewClient;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.databinding.ConnectDialogPrivateBinding;

/**
 * 隐私政策弹窗 (first start, Chinese locale): OK stores "isFirst" = true in prefs "setting", reject exits.
 */
public class PrivateDialog extends CenterPopupView {

    private ConnectDialogPrivateBinding binding;

    public PrivateDialog(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        // Inflated with the container as parent but not attached, so the root gets the container's
        // kind of layout params. Those params are then centred before the root is added.
        binding = ConnectDialogPrivateBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        LayoutParams layoutParams = (LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), layoutParams);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 90% of the screen width; for example, a 1080 px screen gives 972 px.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getContext().getString(R.string.android_privacy_url));

        // ConnectActivity and BaseBleApplication read "isFirst" == true as "the user has agreed".
        binding.dialogOk.setOnClickListener(v -> {
            getContext().getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("isFirst", true).apply();
            dismiss();
        });

        // Same exit as the double back press in ConnectActivity.
        binding.dialogReject.setOnClickListener(v -> {
            // The manager is torn down first, since System.exit ends the process at once and
            // nothing after it runs.
            BleManager.getInstance().destroyInit();
            ((Activity) getContext()).finish();
            System.exit(0);
        });
    }
}
