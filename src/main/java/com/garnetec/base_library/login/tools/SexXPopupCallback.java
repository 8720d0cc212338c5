/*
 * An XPopup callback that replaces the cancel button's text with an app string once the popup is
 * created, leaving every other hook empty.
 */
package com.garnetec.base_library.login.tools;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.garnetec.base_app_library.R;

public class SexXPopupCallback implements XPopupCallback {
    @Override
    public void onCreated(BasePopupView popupView) {
        // The id is fully qualified because the imported R belongs to the app library, which
        // supplies the string but not this view id.
        TextView cancelView = popupView.findViewById(com.lxj.xpopup.R.id.tv_cancel);
        cancelView.setText(StringUtils.getString(R.string.qx));
    }

    @Override
    public void beforeShow(BasePopupView popupView) {

    }

    @Override
    public void onShow(BasePopupView popupView) {

    }

    @Override
    public void onDismiss(BasePopupView popupView) {

    }

    @Override
    public void beforeDismiss(BasePopupView popupView) {

    }

    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        // Returning false leaves the back press to the popup's default handling.
        return false;
    }

    @Override
    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

    }

    @Override
    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

    }

    @Override
    public void onClickOutside(BasePopupView popupView) {

    }
}
