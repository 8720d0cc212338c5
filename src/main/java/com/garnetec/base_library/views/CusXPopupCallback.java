/*
 * XPopup callback that restyles a popup once it is created. The title takes colorPrimary, and the
 * confirm and cancel buttons take the app's R.string.qr and R.string.qx texts. Every other
 * callback leaves the popup's default behaviour unchanged.
 */
package com.garnetec.base_library.views;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.garnetec.base_library.R;

/**
 * 自定义多主题
 */
public class CusXPopupCallback implements XPopupCallback {
    /**
     * Expects the popup layout to contain the tv_title, tv_confirm and tv_cancel ids from XPopup.
     * If any is missing, findViewById returns null and the call fails.
     */
    @Override
    public void onCreated(BasePopupView popupView) {
        ((TextView) popupView.findViewById(com.lxj.xpopup.R.id.tv_title)).setTextColor(ColorUtils.getColor(R.color.colorPrimary));
        ((TextView) popupView.findViewById(com.lxj.xpopup.R.id.tv_confirm)).setText(popupView.getContext().getString(com.garnetec.base_app_library.R.string.qr));
        ((TextView) popupView.findViewById(com.lxj.xpopup.R.id.tv_cancel)).setText(popupView.getContext().getString(com.garnetec.base_app_library.R.string.qx));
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

    /**
     * Returning false does not take over the back press, so the popup handles it in the usual way.
     */
    @Override
    public boolean onBackPressed(BasePopupView popupView) {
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

    @Override
    public void beforeDismiss(BasePopupView popupView) {

    }
}
