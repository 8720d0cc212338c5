/*
 * A blocking loading dialog controlled through two static methods. One static reference holds the
 * latest dialog so that the hide method can reach it. The user cannot cancel the dialog, so it
 * stays up until DismissLoadingView is called.
 */
package com.garnetec.base_library.login.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.garnetec.base_library.R;
import com.garnetec.base_library.databinding.LoginLoadingViewBinding;

public class LoginLoadingView extends Dialog {

    /**
     * Holds only the most recent dialog; Show replaces it and nothing clears it.
     */
    private static LoginLoadingView loadingView;


    public LoginLoadingView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginLoadingViewBinding binding = LoginLoadingViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 显示等待界面
     *
     * @param context 上下文
     */
    public static void ShowLoginLoadingView(Context context) {
        // Each call creates a new dialog and overwrites the field, so an earlier one still showing
        // is dismissed first.
        DismissLoadingView();
        // The look of the dialog comes from the login_loading_dialog theme passed here.
        loadingView = new LoginLoadingView(context, R.style.login_loading_dialog);
        loadingView.show();
    }

    /**
     * 隐藏等待界面
     */
    public static void DismissLoadingView() {
        // The isShowing check makes a call a no-op when nothing was shown or the dialog is already
        // closed.
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }
}
