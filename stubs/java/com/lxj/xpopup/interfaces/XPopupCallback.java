// Small replacement for the XPopup library, written for this project (only what the app calls).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Popup life-cycle hooks. onCreated runs once, after the popup built its views; beforeShow and
 * onShow on every show; beforeDismiss and onDismiss on every dismiss. onBackPressed returning true
 * means the callback handled the back press. onKeyBoardStateChanged and onDrag are never called
 * (no keyboard tracking, no drag).
 */
public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    boolean onBackPressed(BasePopupView popupView);

    void onKeyBoardStateChanged(BasePopupView popupView, int height);

    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    void onClickOutside(BasePopupView popupView);
}
