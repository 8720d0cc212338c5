/*
 * Plots two rolling value curves, one for hoseOwner and one for guest, with a value of 0 drawn at
 * the bottom and 1 at the top. Setters and a socket listener only overwrite two cached values. A
 * main-thread runnable, started on attach and removed on detach, samples those caches every 120 ms
 * into bounded lists and requests a redraw. onDraw then turns each list into a smoothed path
 * ending in a dot. When the session type is 2, the listener sets only the hoseOwner cache and only
 * the hoseOwner curve is drawn.
 */
package com.torverix.remote_library.touchview.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;

import java.util.ArrayList;

/**
 * 绘制房主，被房主的 值的曲线
 */
public class LongDistanceLineView extends View {

    /**
     * Maximum samples kept per curve. The sum 70 + 60 = 130 sets the horizontal step in
     * onSizeChanged, so each curve spans only part of the width, the hoseOwner one reaching
     * further right.
     */
    private static final int hoseOwnerPointCount = 70;
    private static final int guestPointCount = 60;
    /**
     * Inner margin on both axes, given in dp and scaled to pixels by the screen density in init.
     */
    private int padding = 10;
    private Paint hoseOwnerPaint, hoseOwnerCirclePaint;
    private Paint guestPaint, guestCirclePaint;
    /**
     * Horizontal distance between successive samples, and drawable height inside the padding, both
     * in pixels; both stay 0 until onSizeChanged runs.
     */
    private float itemWidth;
    private float viewHeight;
    /**
     * Radius of the dot at the head of each curve, scaled by density in init.
     */
    private float roundRadius = 5;
    private final ArrayList<Float> hoseOwnerPoints = new ArrayList<>();
    private final ArrayList<Float> guestPoints = new ArrayList<>();

    /**
     * Latest values waiting to be sampled. They persist between ticks, so with no new input a
     * curve keeps repeating its last value as a flat line.
     */
    private float cacheHoseOwnerPoint = 0f, cacheGuestPoint = 0f;
    private final LongDistanceSocketManager socketManager;
    /**
     * Switched to hoseOwner-only in init when the session type is 2; onDraw checks it to skip the
     * guest curve.
     */
    private LongDistanceLineMode longDistanceLineMode = LongDistanceLineMode.LongDistance_Line_All;

    private final Path hoseOwnerPath = new Path();
    private final Path guestPath = new Path();
    /**
     * Posts on the main looper, so sampling and invalidation run on the UI thread.
     */
    private final Handler drawHandler = new Handler(Looper.getMainLooper());
    private final Runnable drawRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick appends the cached value and drops the oldest once past the cap. The lists
            // therefore act as sliding windows that scroll one step every 120 ms, holding at most
            // 70 and 60 entries.
            hoseOwnerPoints.add(cacheHoseOwnerPoint);
            if (hoseOwnerPoints.size() > hoseOwnerPointCount)
                hoseOwnerPoints.remove(0);

            guestPoints.add(cacheGuestPoint);
            if (guestPoints.size() > guestPointCount)
                guestPoints.remove(0);


            postInvalidate();
            // Reschedules itself, so the loop keeps going until onDetachedFromWindow removes the
            // pending callback.
            drawHandler.postDelayed(drawRunnable, 120);
        }
    };

    public void setCacheHoseOwnerPoint(float cacheHoseOwnerPoint) {
        this.cacheHoseOwnerPoint = cacheHoseOwnerPoint;
    }

    public void setCacheGuestPoint(float cacheGuestPoint) {
        this.cacheGuestPoint = cacheGuestPoint;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (drawHandler != null && drawRunnable != null) {
            // Stops the sampling loop and clears the listener on the shared socket manager, so it
            // no longer writes into this view's caches.
            drawHandler.removeCallbacks(drawRunnable);
        }
        socketManager.setTouchValueChangeListener(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Seeds the hoseOwner list with ten zero samples so its curve can be drawn (it needs at
        // least two entries) before the first tick; the guest list gets no seed.
        for (int i = 0; i < 10; i++) {
            hoseOwnerPoints.add(0f);
        }
        drawHandler.post(drawRunnable);
        // Values from the socket manager are divided by 255, e.g. 255 → 1.0 (top) and 0 → 0.0
        // (bottom). For type 2 only the hoseOwner cache is set. Otherwise the local role picks the
        // cache, and when the own state has follow-control on, the same value is copied into the
        // other cache so both curves move together.
        socketManager.setTouchValueChangeListener((value) -> {
            if (socketManager.getLongDistanceBean().getType() == 2) {
                setCacheHoseOwnerPoint(value / 255f);
            } else {
                if (socketManager.isHomeowner()) {
                    setCacheHoseOwnerPoint(value / 255f);
                    if (socketManager.getMyselfStateBean().isFollowControl()) {
                        setCacheGuestPoint(value / 255f);
                    }
                } else {
                    setCacheGuestPoint(value / 255f);
                    if (socketManager.getMyselfStateBean().isFollowControl()) {
                        setCacheHoseOwnerPoint(value / 255f);
                    }
                }
            }

        });

    }

    /**
     * Copies the hoseOwner cache into the guest cache when this device is the homeowner, and the
     * guest cache into the hoseOwner cache otherwise; the two curves meet from the next tick on.
     */
    public void setSheFollowState() {
        if (socketManager.isHomeowner()) {//房主
            cacheGuestPoint = cacheHoseOwnerPoint;
        } else {
            cacheHoseOwnerPoint = cacheGuestPoint;
        }
    }

    /**
     * Reverse of setSheFollowState: a homeowner copies the guest value into its hoseOwner cache,
     * and anyone else copies hoseOwner into guest.
     */
    public void setFollowState() {
        if (socketManager.isHomeowner()) {//房主
            cacheHoseOwnerPoint = cacheGuestPoint;
        } else {
            cacheGuestPoint = cacheHoseOwnerPoint;
        }
    }

    public LongDistanceLineView(Context context) {
        super(context);
        // The singleton must be assigned before init, which reads its session type.
        socketManager = LongDistanceSocketManager.getInstance();
        init(context);
    }

    public LongDistanceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        socketManager = LongDistanceSocketManager.getInstance();
        init(context);
    }

    public LongDistanceLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        socketManager = LongDistanceSocketManager.getInstance();
        init(context);
    }

    private void init(Context context) {
        // The mode is fixed at construction; a later type change on the socket manager does not
        // reach onDraw.
        if (socketManager.getLongDistanceBean().getType() == 2) {
            longDistanceLineMode = LongDistanceLineMode.LongDistance_Line_HouseOwner;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        hoseOwnerPaint = new Paint();
        hoseOwnerPaint.setAntiAlias(true);
        hoseOwnerPaint.setColor(Color.parseColor("#ba0809"));
        // Line width of 3 dp converted to pixels, with round caps at the path ends.
        hoseOwnerPaint.setStrokeWidth(3 * dm.density);
        hoseOwnerPaint.setStrokeCap(Paint.Cap.ROUND);
        hoseOwnerPaint.setStyle(Paint.Style.STROKE);

        hoseOwnerCirclePaint = new Paint();
        hoseOwnerCirclePaint.setColor(Color.parseColor("#ba0809"));
        hoseOwnerCirclePaint.setAntiAlias(true);
        hoseOwnerCirclePaint.setStyle(Paint.Style.FILL);

        guestPaint = new Paint();
        guestPaint.setAntiAlias(true);
        guestPaint.setColor(Color.parseColor("#7a28a4"));
        guestPaint.setStrokeWidth(3 * dm.density);
        guestPaint.setStrokeCap(Paint.Cap.ROUND);
        guestPaint.setStyle(Paint.Style.STROKE);

        guestCirclePaint = new Paint();
        guestCirclePaint.setColor(Color.parseColor("#7a28a4"));
        guestCirclePaint.setAntiAlias(true);
        guestCirclePaint.setStyle(Paint.Style.FILL);

        // Converts the dp margin to pixels once; init runs once per instance, so the value is not
        // scaled twice.
        padding = (int) (padding * dm.density);
        roundRadius *= dm.density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w = 1300 px, h = 400 px, padding 30 px (density 3) gives itemWidth = 1240 / 130
        // ≈ 9.54 px and viewHeight = 340 px.
        itemWidth = (w - padding * 2) / ((hoseOwnerPointCount + guestPointCount) * 1f);
        viewHeight = (h - padding * 2) * 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        hoseOwnerPath.reset();
        guestPath.reset();
        // Needs two samples because the first segment uses points 0 and 1. A value v maps to y =
        // padding + viewHeight·(1 − v); with the numbers above, v = 0.5 gives y = 200.
        if (hoseOwnerPoints.size() > 1) {

            hoseOwnerPath.moveTo(padding, padding + viewHeight - hoseOwnerPoints.get(0) * viewHeight);

            float midPointX = padding + itemWidth * 0.5f;
            float midPointY = padding + viewHeight - (hoseOwnerPoints.get(0) * viewHeight + hoseOwnerPoints.get(1) * viewHeight) * 0.5f;
            hoseOwnerPath.lineTo(midPointX, midPointY);

            // Each sample i is the control point of a quadratic curve ending at the midpoint
            // between samples i and i+1, which smooths the polyline. The last sample only feeds
            // the final midpoint.
            for (int i = 1; i < hoseOwnerPoints.size() - 1; i++) {
                float point_x = padding + i * itemWidth;
                float point_y = padding + viewHeight - hoseOwnerPoints.get(i) * viewHeight;

                midPointX = point_x + itemWidth * 0.5f;
                midPointY = padding + viewHeight - (hoseOwnerPoints.get(i) * viewHeight + hoseOwnerPoints.get(i + 1) * viewHeight) * 0.5f;
                hoseOwnerPath.quadTo(point_x, point_y, midPointX, midPointY);
            }
            // The dot marks the final midpoint, the newest end of the curve. With exactly two
            // samples the loop is skipped and the dot sits at the midpoint of samples 0 and 1.
            canvas.drawCircle(midPointX, midPointY, roundRadius, hoseOwnerCirclePaint);
        }
        canvas.drawPath(hoseOwnerPath, hoseOwnerPaint);

        // The guest curve uses the same construction and is skipped entirely in hoseOwner-only
        // mode.
        if (longDistanceLineMode == LongDistanceLineMode.LongDistance_Line_All) {
            if (guestPoints.size() > 1) {
                guestPath.moveTo(padding, padding + viewHeight - guestPoints.get(0) * viewHeight);

                float midPointX = padding + itemWidth * 0.5f;
                float midPointY = padding + viewHeight - (guestPoints.get(0) * viewHeight + guestPoints.get(1) * viewHeight) * 0.5f;
                guestPath.lineTo(midPointX, midPointY);


                for (int i = 1; i < guestPoints.size() - 1; i++) {
                    float point_x = padding + i * itemWidth;
                    float point_y = padding + viewHeight - guestPoints.get(i) * viewHeight;

                    midPointX = point_x + itemWidth * 0.5f;
                    midPointY = padding + viewHeight - (guestPoints.get(i) * viewHeight + guestPoints.get(i + 1) * viewHeight) * 0.5f;
                    guestPath.quadTo(point_x, point_y, midPointX, midPointY);
                }
                canvas.drawCircle(midPointX, midPointY, roundRadius, guestCirclePaint);
            }
            canvas.drawPath(guestPath, guestPaint);
        }

    }
}
