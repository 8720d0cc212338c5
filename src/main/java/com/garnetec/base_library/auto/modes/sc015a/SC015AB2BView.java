/*
 * Same selector as its parent, with only the title hidden. The parent constructor has already
 * inflated the layout and set titleTxt, which is why hiding it here after super works.
 */
package com.garnetec.base_library.auto.modes.sc015a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * B2B form of the two-motor selector. It is placed into the B2B page's own "b2b_double_click"
 * container, which carries the heading, so the title is hidden here.
 */
public class SC015AB2BView extends SC015AView {

    public SC015AB2BView(Context context) {
        this(context, null);
    }

    public SC015AB2BView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleTxt.setVisibility(View.GONE);
    }
}
