/*
 * Shows three contact entries and copies one of them on tap. Tapping an entry puts that entry's
 * displayed text on the system clipboard as plain text and shows an info tip made of a prefix
 * string, a colon and the same text. Each handler reads its text view at tap time, so it copies
 * the current text, not the text present when the screen opened.
 */
package com.garnetec.base_library.feedback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.databinding.ContactActivityUsBinding;

public class ContactUsActivity extends BaseBackActivity {

    private ContactActivityUsBinding binding;

    @Override
    public String getViewTitleStr() {
        return getString(R.string.lxwm);
    }

    @Override
    public View getBindRootView() {
        // onCreateView dereferences the binding assigned here, so this inflation has to happen
        // before that callback.
        binding = ContactActivityUsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.contactUs1.setOnClickListener(v -> {
            // The tip is built from the same string that is copied on the next lines, so the user
            // sees exactly what went to the clipboard.
            TipsHubManager.showTipsHub(this, TipHubMode.Hub_Info, getString(R.string.fzcg) + ":" + binding.contactTxt1.getText().toString());
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is only the clip's description. The pasted content is the text passed as the
            // second argument.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", binding.contactTxt1.getText().toString()));
        });

        binding.contactUs2.setOnClickListener(v -> {
            TipsHubManager.showTipsHub(this, TipHubMode.Hub_Info, getString(R.string.fzcg) + ":" + binding.contactTxt2.getText().toString());
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", binding.contactTxt2.getText().toString()));
        });

        binding.contactUs3.setOnClickListener(v -> {
            TipsHubManager.ShowTipsHub(this, TipHubMode.Hub_Info, getString(R.string.fzcg) + ":" + binding.contactTxt3.getText().toString());
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", binding.contactTxt3.getText().toString()));
        });
    }
}
