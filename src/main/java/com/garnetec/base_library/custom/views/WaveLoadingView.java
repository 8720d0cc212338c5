/*
 * An animator started on attach sweeps shift from 0 to 1 every 1.5 s, and every step redraws the
 * view. Each frame clips to the circle and fills a back wave and a front wave, half a period
 * apart, up to the level set by progressValue. The border and the centred title are then drawn on
 * top. The setters only store a value and invalidate; all drawing happens in onDraw.
 */
package com.garnetec.base_library.custom.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round progress of the custom recording: a circle filled with moving water up to the progress
 * value (0 to 100), with a title in the centre.
 */
public class WaveLoadingView extends View {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The paths are reused across frames and reset before each use, so onDraw creates no new Path.
     */
    private final Path clipPath = new Path();
    private final Path wavePath = new Path();
    private ValueAnimator animator;
    private float shift;
    private int progressValue;
    private String centerTitle = "";

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int waveColor = Color.parseColor("#E94061");
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        borderPaint.setColor(waveColor);
        wavePaint.setColor(waveColor);
        // The back wave takes the wave colour with a leading alpha byte, so it shows through
        // behind the front wave.
        backWavePaint.setColor(Color.parseColor("#40E94061"));
        titlePaint.setColor(waveColor);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(int progressValue) {
        // Clamped to the range 0 to 100: 150 is stored as 100 and -5 as 0.
        this.progressValue = Math.max(0, Math.min(100, progressValue));
        invalidate();
    }

    public void setCenterTitle(String centerTitle) {
        // Null becomes empty, so drawText in onDraw never receives null.
        this.centerTitle = centerTitle == null ? "" : centerTitle;
        invalidate();
    }

    public void setCenterTitleColor(int color) {
        titlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on every attach and cancelled on detach, so a view that is
        // reattached animates again and none runs while detached.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            shift = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius leaves room for the border stroke. For example, a 200 px square at density 1
        // has a 2 px stroke, which gives a radius of 98.
        float radius = size / 2f - borderPaint.getStrokeWidth();
        // A view with no size yet, such as one before layout, draws nothing.
        if (radius <= 0) {
            return;
        }
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // The clip is saved and restored so only the waves are cut to the circle; the border and
        // title come after restore and are not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        // At progress 0 no water is drawn at all, not even a flat line.
        if (progressValue > 0) {
            // The water top is measured up from the bottom of the circle. With cy 100, radius 98
            // and progress 25, level = 198 - 49 = 149.
            float level = cy + radius - 2 * radius * progressValue / 100f;
            // the full circle shows no crest
            float amplitude = progressValue >= 100 ? 0 : radius * 0.08f;
            // The back wave is moved by half a period, so its crests sit under the front wave's
            // troughs.
            drawWave(canvas, cx - radius, 2 * radius, level, amplitude, shift + 0.5f, backWavePaint);
            drawWave(canvas, cx - radius, 2 * radius, level, amplitude, shift, wavePaint);
        }
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, borderPaint);
        titlePaint.setTextSize(radius * 0.4f);
        Paint.FontMetrics metrics = titlePaint.getFontMetrics();
        // The baseline is moved by half of ascent plus descent, where ascent is negative, so the
        // text is centred vertically on cy.
        canvas.drawText(centerTitle, cx, cy - (metrics.ascent + metrics.descent) / 2, titlePaint);
    }

    /**
     * One sine period across the width, moved right by shift (0 to 1) of a period.
     */
    private void drawWave(Canvas canvas, float left, float width, float level, float amplitude, float shift, Paint paint) {
        wavePath.reset();
        // The fill reaches down to the view's bottom edge, and the circle clip trims it.
        float bottom = getHeight();
        wavePath.moveTo(left, bottom);
        // Samples the wave every 4 px across the width.
        for (float x = 0; x <= width; x += 4) {
            double angle = 2 * Math.PI * (x / width - shift);
            wavePath.lineTo(left + x, level + amplitude * (float) Math.sin(angle));
        }
        // This extra point at x = width closes the gap left when the width is not a multiple of 4,
        // so the wave meets the right edge exactly.
        wavePath.lineTo(left + width, level + amplitude * (float) Math.sin(2 * Math.PI * (1 - shift)));
        wavePath.lineTo(left + width, bottom);
        wavePath.close();
        canvas.drawPath(wavePath, paint);
    }
}
