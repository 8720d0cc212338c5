/*
 * Shows a blocking loading spinner through XPopup and later closes it. Both show overloads and the
 * hide call share one static field. Each show first hides the current spinner, then builds a new
 * one.
 */
package com.garnetec.base_app_library.tools.pop;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Holds only the most recently shown loading popup; a second show call dismisses the first one.
 */
public class LoadingHubManager {
    private static BasePopupView loadView;

    public static void ShowLoadingHub(Context context) {
        HiddenLoadingHub();
        // Touching outside cannot close the spinner, so a later HiddenLoadingHub call removes it.
        // The view is destroyed on dismiss, so every show builds a new one.
        loadView = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .dismissOnTouchOutside(false)
                .asLoading()
                .show();
    }

    /**
     * Same as the overload above, but the spinner displays the given text.
     */
    public static void ShowLoadingHub(Context context, String info) {
        HiddenLoadingHub();
        loadView = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .dismissOnTouchOutside(false)
                .asLoading(info)
                .show();
    }

    /**
     * Does nothing when no spinner was shown or it is already gone. The field keeps pointing at
     * the dismissed view until the next show replaces it.
     */
    public static void HiddenLoadingHub() {
        if (null != loadView && loadView.isShow()) {
            loadView.dismiss();
        }
    }
}
