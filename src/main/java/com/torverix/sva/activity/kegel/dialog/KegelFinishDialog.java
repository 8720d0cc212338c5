/*
 * Shows the dialog at the end of a kegel run, whose OK button just dismisses it. The binding is
 * inflated in getBindRootView and then used in onCreateView.
 */
package com.torverix.sva.activity.kegel.dialog;

import android.content.Context;
import android.view.View;

import com.torverix.sva.activity.base.BaseDialog;
import com.torverix.sva.databinding.DialogKegelFinishBinding;

public class KegelFinishDialog extends BaseDialog {
    private DialogKegelFinishBinding binding;
    public KegelFinishDialog(Context context) {
        super(context);
    }

    @Override
    public View getBindRootView() {
        // onCreateView reads binding, so this inflation must come first.
        binding=DialogKegelFinishBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView() {
        binding.dialogOkBtn.setOnClickListener(view -> dismiss());
    }
}
