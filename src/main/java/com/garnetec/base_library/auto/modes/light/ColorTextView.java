/*
 * Draws the percentage as bold, centred text whose horizontal position moves across the padded
 * width in proportion to progress, so it tracks a 0–100 slider.
 */
package com.garnetec.base_library.auto.modes.light;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garnetec.base_library.R;

/**
 * 颜色灯光调节时，显示亮度百分比
 */
public class ColorTextView extends View {

    /**
     * Expected to be 0–100. It starts at 60, and values outside that range place the text beyond
     * the padding.
     */
    private int progress;

    private Paint paint;


    public ColorTextView(Context context) {
        super(context);
        progress = 60;
        initView(context);
    }

    public ColorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progress = 60;
        initView(context);
    }

    public ColorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progress = 60;
        initView(context);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate also allows callers that are not on the UI thread.
        postInvalidate();
    }


    private void initView(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        paint.setTypeface(bold);
        paint.setTextSize(context.getResources().getDimension(R.dimen.sp_16));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, width 500, padding 20 on each side and progress 60 give x = 20 + 0.6 × 460
        // = 296.
        float x = getPaddingStart() + (progress / 100f) * (getWidth() - getPaddingStart() - getPaddingEnd());
        // This y is the text baseline, so the glyphs sit just above the vertical middle.
        float y = getHeight() / 2f;

        canvas.drawText(progress + "%", x, y, paint);

    }
}
