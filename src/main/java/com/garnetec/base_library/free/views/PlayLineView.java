/*
 * Draws a live scrolling line of touch levels. setTouchPoint stores the latest level between 0 and
 * 1 and starts sampling if it is not already running. drawRunnable then runs on the main-thread
 * handler every playSeed ms: it appends the clamped level to pointFS and asks for a redraw. onDraw
 * builds a smoothed path through the latest 80 samples, and getViewBitmap paints that same path
 * into a bitmap. Sampling stops via setPlayLineView(false), resetDataAndStop, or detaching from
 * the window.
 */
package com.garnetec.base_library.free.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.garnetec.base_app_library.SystemStaticValue;

import java.util.ArrayList;
import java.util.List;

public class PlayLineView extends View {
    /**
     * The drawable width is split into this many steps, and only the latest 80 samples are drawn.
     */
    private final static int pointCount = 80;  // 显示点的个数
    private Paint mPaint;
    private Paint dotPaint;
    private final ArrayList<Float> pointFS = new ArrayList<>();
    private final Path path = new Path();
    private float viewHeight;
    private float itemWidth;
    private boolean isPlayLineView;
    /**
     * This default of 120 ms is replaced by 17 ms in the two modes checked in init.
     */
    private int playSeed = 120; // 刷新间隔(ms)
    private final Handler drawHandler = new Handler(Looper.getMainLooper());
    private final Runnable drawRunnable = new Runnable() {
        @Override
        public void run() {
            // Out-of-range levels are clamped before storing: 1.3 becomes 1.0 and -0.2 becomes
            // 0.0.
            if (scaleY < 0.0f) {
                scaleY = 0.0f;
            } else if (scaleY > 1.0f) {
                scaleY = 1.0f;
            }
            // The current level is appended on every tick even when no new touch arrived, so
            // holding still draws a flat line.
            pointFS.add(scaleY);
            postInvalidate();

            // The runnable reschedules itself, so the loop keeps running until removeCallbacks is
            // called.
            drawHandler.postDelayed(drawRunnable, playSeed);
        }
    };
    private float scaleY;
    private OnPlayLineViewStateChangeListener stateChangeListener;

    public PlayLineView(Context context) {
        super(context);
        init();
    }

    public PlayLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean isPlayLineView() {
        return isPlayLineView;
    }

    public void setStateChangeListener(OnPlayLineViewStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    public void setPlayLineView(boolean playLineView) {
        isPlayLineView = playLineView;
        if (stateChangeListener != null) {
            stateChangeListener.onIsPlayLineViewChange(playLineView);
        }
        if (isPlayLineView) {
            // Removing pending callbacks before posting ensures that calling this twice while
            // playing still leaves only one sampling loop.
            drawHandler.removeCallbacks(drawRunnable);
            drawHandler.post(drawRunnable);
        } else {
            drawHandler.removeCallbacks(drawRunnable);
        }
    }

    /**
     * Clears the samples but leaves the loop running, so new points keep being added from the
     * current level.
     */
    public void resetData() {
        pointFS.clear();
        postInvalidate();
    }

    public void resetDataAndStop() {
        drawHandler.removeCallbacks(drawRunnable);
        pointFS.clear();
        postInvalidate();
    }

    public interface OnPlayLineViewStateChangeListener {
        void onIsPlayLineViewChange(boolean isPlayLineView);
    }

    /**
     * Bitmap is the full view size, so the whole path drawn from x = 30 at itemWidth steps is kept.
     * Calling this before a first draw yields an empty image.
     */
    public Bitmap getViewBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        if (SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
            paint.setColor(Color.parseColor("#9b3749"));
        } else {
            paint.setColor(Color.parseColor("#9932CD"));
        }
        paint.setStrokeWidth(5);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE); // 这个必须写
        canvas.drawPath(path, paint);

        canvas.setBitmap(null);
        return bitmap;
    }

    private void init() {
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);


        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        if (SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
            playSeed = 17;
            if (SystemStaticValue.isLiWuMaoMode) {
                mPaint.setColor(Color.WHITE);
                dotPaint.setColor(Color.WHITE);
            } else {
                mPaint.setColor(Color.parseColor("#9b3749"));
                dotPaint.setColor(Color.parseColor("#9b3749"));
            }
        } else {
            mPaint.setColor(Color.parseColor("#9932CD"));
            dotPaint.setColor(Color.parseColor("#9932CD"));
        }

        mPaint.setStrokeWidth(8);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE); // 这个必须写
    }

    /**
     * Returns the live list, not a copy, so it keeps growing while sampling runs.
     */
    public ArrayList<Float> getPointFS() {
        return pointFS;
    }

    /**
     * 设置当前用户按压位置
     *
     * @param scaleY 取值 0.0f ~ 1.0f
     */
    public void setTouchPoint(float scaleY) {
        // The first touch starts the loop. post only queues the runnable, so when this is called
        // on the main thread, the first tick already reads the scaleY set just below.
        if (!isPlayLineView) {
            setPlayLineView(true);
        }
        this.scaleY = scaleY;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 30 px margin is kept on each side. For example, w = 860 gives (860 - 60) / 80 = 10 px
        // per step, and h = 460 gives a plot height of 400.
        itemWidth = (w - 60) / (pointCount * 1.0f);
        viewHeight = (h - 60) * 1.0f;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = pointFS.size(); // 实际存储点的个数
        path.reset();
        // A curve needs at least two samples; with zero or one, the path stays empty and nothing
        // visible is drawn.
        if (size > 1) {
            List<Float> subList = pointFS;
            if (size > pointCount) { // 如果超出了范围
                // subList is a view of the tail: with 100 samples it covers indices 20 to 99.
                subList = pointFS.subList(size - pointCount, size); // 只取最新的pointCount个点
            }
            // A level maps to y = viewHeight + 30 - level * viewHeight, so 1.0 sits at the top
            // margin. With viewHeight 400, a level of 0.25 gives 330.
            path.moveTo(30, viewHeight + 30 - (subList.get(0) * viewHeight));
            float endY = 0, endX = 0;
            endX = 30 + itemWidth * 0.5f;
            endY = viewHeight + 30 - ((subList.get(0) * viewHeight + subList.get(1) * viewHeight) * 0.5f);
            path.lineTo(endX, endY);
            int i = 1;
            while (i < subList.size() - 1) {
                // Each quadratic uses sample i as its control point and ends at the midpoint
                // between samples i and i + 1, so the curve runs smoothly through the midpoints.
                // With 80 samples it ends at x = 30 + 78.5 * itemWidth.
                float x1 = 30 + i * itemWidth, y1 = viewHeight + 30 - subList.get(i) * viewHeight, x2 = 30 + (i * itemWidth + itemWidth * 0.5f), y2 = viewHeight + 30 - (subList.get(i) * viewHeight + subList.get(i + 1) * viewHeight) * 0.5f;
                path.quadTo(x1, y1, x2, y2);
                endX = x2;
                endY = y2;
                i++;
            }
            if (SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
                // In these modes a dot marks the newest point, at the end of the curve.
                canvas.drawCircle(endX, endY, 15, dotPaint);
            }
        }
        canvas.drawPath(path, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the loop here prevents the handler from posting redraws to a view that is no
        // longer attached.
        drawHandler.removeCallbacks(drawRunnable);
    }
}
