/*
 * Shows and hides a modal loading indicator through XPopup, with an optional title. The current
 * indicator is held in a static field that all three methods share. Each show call first hides the
 * current indicator, and touches outside do not close it, so it stays until HiddenLoadingHub is
 * called.
 */
package com.garnetec.base_library.views;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class LoadingHubManager {

    /**
     * Only the latest loading view is tracked; a second show call dismisses the first one.
     */
    private static BasePopupView loadView;

    public static void ShowLoadingHub(Context context) {
        HiddenLoadingHub();
        loadView = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asLoading()
                .show();
    }

    public static void ShowLoadingHub(Context context, String title) {
        HiddenLoadingHub();
        loadView = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asLoading(title)
                .show();
    }

    public static void HiddenLoadingHub() {
        // The isShow check makes a hide call do nothing when no indicator is on screen.
        if (loadView != null && loadView.isShow()) {
            loadView.dismiss();
        }
    }

}
