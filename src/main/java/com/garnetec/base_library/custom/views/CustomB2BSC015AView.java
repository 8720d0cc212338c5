/*
 * Reuses the custom selector unchanged except for the title. titleTxt is hidden after super
 * returns, because the inherited constructor has already inflated the custom layout and set the
 * field.
 */
package com.garnetec.base_library.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * B2B form of the custom page's two-motor selector; it goes into the page's "b2b_double_click"
 * container, which carries the heading, so the title is hidden here.
 */
public class CustomB2BSC015AView extends CustomSC015AView {

    public CustomB2BSC015AView(Context context) {
        this(context, null);
    }

    public CustomB2BSC015AView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleTxt.setVisibility(View.GONE);
    }
}
