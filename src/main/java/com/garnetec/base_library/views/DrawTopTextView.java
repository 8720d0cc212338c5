/*
 * Draws a TextView whose top (or else bottom) compound drawable and its text are packed together
 * and centred vertically as one block. Before each draw it resets the padding and shifts the
 * canvas, using the drawable's intrinsic height, the compound padding and the text size.
 */
package com.garnetec.base_library.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

//自定义文本TextView，实现了让drawableTop 靠近text的部分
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
        // The canvas is translated before super draws, so the shift moves both the drawable and
        // the text.
        getTopCanvas(canvas);
        super.onDraw(canvas);
    }

    //重新恢复画布 和 获取顶部Drawable的高度
    private void getTopCanvas(Canvas mCanvas) {
        Drawable[] drawables = this.getCompoundDrawables();
        // Index 1 is the top compound drawable and 3 the bottom; with neither set, the text is
        // drawn where TextView puts it.
        Drawable mDrawableTop = drawables[1];
        if (null == mDrawableTop)
            mDrawableTop = drawables[3];
        if (null == mDrawableTop)
            return;
        //获取文字的高度
        TextPaint textPaint = this.getPaint();
        float textHeight = textPaint.getTextSize();
        //Drawable高度
        int drawableHeight = mDrawableTop.getIntrinsicHeight();
        //Drawable与文字的间距
        int drawablePadding = 0;
        drawablePadding = this.getCompoundDrawablePadding();
        float bodyHeight = textHeight + drawableHeight + drawablePadding;

        // Text size stands in for the text height. Example: a height of 200, text size 40,
        // drawable 100 and padding 10 give a body of 150. The top padding of 50 pushes the block
        // to the bottom, and the translate of -25 moves it up to span 25 to 175, centred.
        this.setPadding(0, (int) (this.getHeight() - bodyHeight), 0, -2 * drawablePadding);

        mCanvas.translate(0, (bodyHeight - this.getHeight()) / 2);
    }
}
