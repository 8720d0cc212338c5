/*
 * GridView whose measured height grows to fit all of its rows instead of scrolling inside itself,
 * so it can sit in an outer scrolling layout; an empty grid measures to no height.
 */
package com.torverix.sva.activity.auto.modes.views;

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
        // 重点，这样GridView会根据它里面的内容多少进行伸缩。所以里面没有内容也就是隐藏掉了。
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
