// Small replacement for the XPopup library, written for this project (only what the app calls).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options an XPopup.Builder collects for one popup. */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isTouchThrough = false;
    public View atView;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
}
