package com.garnetec.base_library.custom.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of the custom screens and the setting help list, under the name their layouts use; it
 * is the shared full-height list of base_app_library.
 */
public class ScrollListView extends com.garnetec.base_app_library.tools.view.ScrollListView {

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
