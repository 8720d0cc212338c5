/*
 * A ListView that is measured with a near-unbounded height, so it reports the full height of its
 * rows instead of scrolling on its own.
 */
package com.torverix.sva.activity.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollListView extends ListView {
    public ScrollListView(Context context) {
        super(context);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The size is shifted right by two because a MeasureSpec keeps its mode in the top two bits,
     * so the size must fit in the lower 30.
     */
    @Override

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest height so every item is laid out, e.g. inside a ScrollView
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
