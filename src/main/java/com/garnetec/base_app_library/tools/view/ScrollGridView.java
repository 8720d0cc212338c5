/*
 * A GridView that measures itself tall enough to show all its items instead of scrolling.
 * onMeasure replaces the height spec and passes the parent's width spec through unchanged.
 */
package com.garnetec.base_app_library.tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollGridView extends GridView {
    public ScrollGridView(Context context) {
        super(context);
    }

    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 不限制高度，展开全部条目，便于嵌套在滚动容器中
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 (1073741823)
        // is the largest size it can hold. AT_MOST lets the grid take its full content height up
        // to that size.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
