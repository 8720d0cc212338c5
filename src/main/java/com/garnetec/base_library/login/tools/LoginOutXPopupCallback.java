/*
 * An XPopup callback that recolors the confirm and cancel texts as soon as a popup is created.
 * Every other hook does nothing.
 */
package com.garnetec.base_library.login.tools;

import android.graphics.Color;
import android.widget.TextView;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class LoginOutXPopupCallback implements XPopupCallback {
    @Override
    public void onCreated(BasePopupView popupView) {
        // Both ids come from XPopup's own R. If the popup layout lacks either one, findViewById
        // returns null and the following call throws.
        TextView confirmView = popupView.findViewById(R.id.tv_confirm);
        confirmView.setTextColor(Color.parseColor("#E94061"));
        TextView cancelView = popupView.findViewById(R.id.tv_cancel);
        cancelView.setTextColor(Color.parseColor("#2b9eff"));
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
        // Returning false does not consume the back press, so the popup handles it as it normally
        // would.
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
