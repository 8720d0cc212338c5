// Small replacement for the XPopup library, written for this project (only what the app calls).
package com.lxj.xpopup.enums;

/** Where an attached popup goes relative to its anchor view. */
public enum PopupPosition {
    Top
}
