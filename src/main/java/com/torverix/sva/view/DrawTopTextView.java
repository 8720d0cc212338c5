/*
 * Draws a text view whose top compound drawable (or, failing that, its bottom one) and text form a
 * single block kept vertically centered inside a taller view. Before each draw it recomputes the
 * padding from the text size, the drawable height and the drawable padding, then shifts the canvas
 * before the normal text-view drawing runs.
 */
package com.torverix.sva.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * textView设置drawableTop时 设置textView的高度为match_parent（或明确高度） 只是绘制的部分在中间
 */
public class DrawTopTextView extends AppCompatTextView {

    public DrawTopTextView(Context context) {
        super(context);
    }

    public DrawTopTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawTopTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas = getTopCanvas(canvas);
        super.onDraw(canvas);
    }

    private Canvas getTopCanvas(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (null == drawables) {
            return canvas;
        }
        // Index 1 is the top compound drawable; index 3, the bottom one, is the fallback.
        Drawable topDrawable = drawables[1];
        topDrawable = topDrawable != null ? topDrawable : drawables[3];
        if (null == topDrawable) {
            return canvas;
        }
        float textSize = getPaint().getTextSize();
        int imageTop2TextButtomDistance = getCompoundDrawablePadding();
        float textTop2ImageButtomDistance = -2
                * getCompoundDrawablePadding();
        float imageHeight = topDrawable.getIntrinsicHeight();
        // Example: text size 40, image 60 and padding 10 give totalHeight 110; in a 300px view the
        // top padding becomes 190 and the canvas moves up 95, so the block starts at 95, centered
        // in 300.
        float totalHeight = textSize + imageHeight
                + imageTop2TextButtomDistance;

        int bottomPadding1 = (int) (getHeight() - totalHeight);


        setPadding(0, bottomPadding1, 0, (int) textTop2ImageButtomDistance);

        //translate canvas
        canvas.translate(0, (totalHeight - getHeight()) / 2.0f);
        return canvas;
    }
}
