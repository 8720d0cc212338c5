/*
 * One animator drives a shared phase from 0 to 1 every 900 ms, and on each frame onDraw turns that
 * phase into three bar heights. startAnimation and stopAnimation switch it on and off. Detaching
 * from the window also stops it, so a recycled row never keeps animating.
 */
package com.garnetec.base_library.custom.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * "Now playing" mark of a saved custom entry: three bars that rise and fall while the entry plays.
 */
public class PlayStateView extends View {
    private static final int BAR_COUNT = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Cycle position from 0 to 1; stopAnimation sets it to 0, which gives the still bar heights.
     */
    private float phase;

    public PlayStateView(Context context) {
        this(context, null);
    }

    public PlayStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#E94061"));
    }

    /**
     * Starts the bars; calling it again while they run changes nothing (the list rebinds often).
     */
    public void startAnimation() {
        // Skipping an animator that is already running keeps the phase from jumping back to 0 on
        // each rebind.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // Nulled so that the next startAnimation builds a fresh animator.
            animator = null;
        }
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Three bars with two gaps of bar width make five equal slots; for example, 50 px of
        // content width gives 10 px bars.
        float barWidth = width / (BAR_COUNT * 2 - 1);
        float bottom = getPaddingTop() + height;
        for (int i = 0; i < BAR_COUNT; i++) {
            // each bar runs the same cycle, shifted by a third
            double angle = 2 * Math.PI * (phase + (float) i / BAR_COUNT);
            // Heights run from 30% to 100% of the content height: a sine of -1 gives 0.3 and a
            // sine of 1 gives 1.0. At phase 0 the three bars stand at about 0.65, 0.95 and 0.35.
            float level = 0.3f + 0.7f * (float) (0.5 + 0.5 * Math.sin(angle));
            // Bars sit in slots 0, 2 and 4, so each left edge lies two bar widths past the one
            // before.
            float left = getPaddingLeft() + i * barWidth * 2;
            canvas.drawRect(left, bottom - height * level, left + barWidth, bottom, paint);
        }
    }
}
