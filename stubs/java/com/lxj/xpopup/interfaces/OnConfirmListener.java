// Small replacement for the XPopup library, written for this project (only what the app calls).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
