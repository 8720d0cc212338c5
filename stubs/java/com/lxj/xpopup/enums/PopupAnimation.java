// Small replacement for the XPopup library, written for this project (only what the app calls).
package com.lxj.xpopup.enums;

/** Kept for the builder's signature; no animation is played. */
public enum PopupAnimation {
    TranslateFromTop
}
