/*
 * Shows a NotificationMsgPopup that slides in from the top and keeps it in a static field, so that
 * a later call can dismiss it.
 */
package com.garnetec.base_library.pop;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class PermissionHintPopup {
    private static BasePopupView basePopupView;

    public static void ShowPermissionHintPopup(AppCompatActivity activity, String titleStr, String content) {
        basePopupView = new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(new NotificationMsgPopup(activity, titleStr, content)).show();
    }

    /**
     * This acts only on the popup from the latest show call, and it clears the reference only when
     * that popup was still showing.
     */
    public static void DissmissPermissionHintPopup() {
        if (basePopupView != null && basePopupView.isShow()) {
            basePopupView.dismiss();
            basePopupView = null;
        }
    }
}
