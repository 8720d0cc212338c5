// Small replacement for the XPopup library, written for this project (only what the app calls).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * A popup placed next to the builder's atView (see BasePopupView.onLayout), its content on a
 * rounded bubble. No arrow and no shadow are drawn: those setters only keep the callers' calls.
 */
public class BubbleAttachPopupView extends BasePopupView {
    protected BubbleLayout bubbleContainer;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        bubbleContainer = new BubbleLayout(context);
        bubbleContainer.setBubbleColor(Color.WHITE);
        addView(bubbleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public void setBubbleBgColor(int color) {
        bubbleContainer.setBubbleColor(color);
    }

    public void setArrowWidth(int width) {
    }

    public void setArrowHeight(int height) {
    }

    public void setArrowRadius(int radius) {
    }

    public void setBubbleShadowSize(int size) {
    }

    public void setBubbleShadowColor(int color) {
    }

    public class BubbleLayout extends PopupFrame {
        public BubbleLayout(Context context) {
            super(context);
        }

        public void setBubbleColor(int color) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(color);
            bg.setCornerRadius(XPopupUtils.dp2px(getContext(), 6));
            setBackground(bg);
        }
    }
}
