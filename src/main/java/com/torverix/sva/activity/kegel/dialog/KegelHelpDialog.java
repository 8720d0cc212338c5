/*
 * Shows kegel help in a dialog with a WebView that loads a fixed web page, plus a close button
 * that dismisses the dialog.
 */
package com.torverix.sva.activity.kegel.dialog;

import android.content.Context;
import android.view.View;

import com.torverix.sva.activity.base.BaseDialog;
import com.torverix.sva.databinding.DialogKegelHelpBinding;

public class KegelHelpDialog extends BaseDialog {
    private DialogKegelHelpBinding binding;

    public KegelHelpDialog(Context context) {
        super(context);
    }

    @Override
    public View getBindRootView() {
        binding= DialogKegelHelpBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView() {
        // The base setup runs before the page load and the button wiring.
        super.onCreateView();
        // The page is loaded over the network each time the dialog is created, so it needs a
        // connection to show anything.
        binding.webView.loadUrl("http://www.kegel-help.example/html/app/kegel/kegel_help_zh.html");
        binding.kegelCloseBtn.setOnClickListener(view -> dismiss());
    }
}
