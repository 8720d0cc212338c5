/*
 * Shows a NotificationMsgPopup banner with the given title and text, and lets any later caller
 * close it through one static field.
 */
package com.garnetec.base_app_library.tools.pop;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class PermissionHintPopup {
    private static BasePopupView basePopupView;

    public static void ShowPermissionHintPopup(AppCompatActivity mActivity, String titleStr, String connectStr) {
        // The banner drops in from the top. A second show does not close an earlier banner; it
        // only overwrites the field, so a dismiss call then reaches the newest one.
        basePopupView = new XPopup
                .Builder(mActivity)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .hasNavigationBar(false)
                .asCustom(new NotificationMsgPopup(mActivity, titleStr, connectStr))
                .show();
    }

    public static void DismissPermissionHintPopup() {
        if (null != basePopupView && basePopupView.isShow()) {
            basePopupView.dismiss();
            // The field is cleared only after a real dismiss, so calling this when nothing is
            // showing leaves it as it is.
            basePopupView = null;
        }
    }
}
