/*
 * Records a touch level between 0 and 1 every 120 ms on the main thread while draw mode is on, and
 * draws the latest 80 samples as a smoothed curve running left to right. Another view feeds it
 * through setTouchPoint, whose first call turns draw mode on and starts the sampling runnable,
 * while setPlayLineView(false) or detaching stops it. onSizeChanged derives the column width and
 * drawable height that onDraw uses to place each sample, and getViewBitmap re-renders the path
 * from the last onDraw into a bitmap.
 */
package com.torverix.sva.activity.free.views;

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

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 功能描述：  ---显示震动波动View
 */
public class PlayLineView extends View {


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

    //是否处于绘制模式
    private boolean isPlayLineView;

    public void setStateChangeListener(OnPlayLineViewStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    //状态改变监听器
    private OnPlayLineViewStateChangeListener stateChangeListener;

    //设置View是否处于绘制模式
    public void setPlayLineView(boolean playLineView) {
        isPlayLineView = playLineView;
        // The listener is notified on every call, even when the value does not change.
        if (stateChangeListener != null) {
            stateChangeListener.onIsPlayLineViewChange(isPlayLineView);
        }
        if (isPlayLineView) {
            if (drawHandler != null && drawRunnable != null) {
                // Removing before posting keeps a single sampling chain; repeated true calls would
                // otherwise start parallel chains and add samples faster than every 120 ms.
                drawHandler.removeCallbacks(drawRunnable);
                drawHandler.post(drawRunnable);
            }
        } else {
            if (drawHandler != null && drawRunnable != null) {
                drawHandler.removeCallbacks(drawRunnable);
            }
        }
    }

    //重置数据
    public void resetData() {
        // Samples are cleared but draw mode is left as is, so a running sampling chain keeps
        // adding points; postInvalidate lets this be called off the main thread.
        pointFS.clear();
        postInvalidate();
    }

    //返回绘制路径的bitmap
    public Bitmap getViewBitmap() {
        // The bitmap matches the full view size so the whole path is kept.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the path kept from the last onDraw, so the bitmap shows the curve as last
        // displayed; createBitmap needs a laid-out view with nonzero width and height.
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#9932CD"));
            paint.setStrokeWidth(5);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            // Detaches the bitmap from the temporary canvas before it is returned.
            canvas.setBitmap(null);
        }

        return bitmap;
    }


    //需要的点数
    private static final int pointCount = 80;
    private Paint mPaint;

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#9932CD"));
        mPaint.setStrokeWidth(5);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
    }


    //存放点的集合
    private final ArrayList<Float> pointFS = new ArrayList<>();

    /**
     * Returns the live sample list rather than a copy, so changes made by callers show up on the
     * next draw.
     */
    public ArrayList<Float> getPointFS() {
        return pointFS;
    }

    //绘制的path
    private final Path path = new Path();
    //当前触摸点的比例(0~1)
    private float scaleY;

    //触摸点
    public void setTouchPoint(float scaleY) {
        // Only the first call while idle starts sampling; later calls just update the level that
        // the runnable picks up on its next tick.
        if (!isPlayLineView) {
            setPlayLineView(true);
        }
        this.scaleY = scaleY;
    }


    private Handler drawHandler = new Handler(Looper.getMainLooper());
    private Runnable drawRunnable = new Runnable() {
        @Override
        public void run() {
            // Clamping happens when sampled, not in setTouchPoint; for example 1.3 is recorded as
            // 1 and -0.2 as 0.
            if (PlayLineView.this.scaleY < 0) {
                PlayLineView.this.scaleY = 0;
            } else if (PlayLineView.this.scaleY > 1) {
                PlayLineView.this.scaleY = 1;
            }

            pointFS.add(PlayLineView.this.scaleY);

            postInvalidate();
            // Reschedules itself, forming the 120 ms chain that setPlayLineView and
            // onDetachedFromWindow cancel.
            drawHandler.postDelayed(drawRunnable, 120);

        }
    };

    //每个子项的宽度
    private float itemWidth;
    //高度
    private float viewHeight;
    private float hPadding = 30;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Splits the width inside 30 px side padding into 80 columns; for example w = 860 gives
        // (860 - 60) / 80 = 10 px per sample, and a sample of 1 maps to y = 30 while 0 maps to y =
        // h - 30.
        itemWidth = (w - 2 * hPadding) / pointCount;
        viewHeight = (h - 2 * hPadding) * 1f;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int size = pointFS.size();
        path.reset();
        // Fewer than two samples leave the path empty, so nothing is drawn.
        if (size > 1) {
            final List<Float> drawPointFs;
            if (size > pointCount) {
                // subList is a view of the last 80 samples, so older samples stay in the list but
                // no longer appear.
                drawPointFs = pointFS.subList(size - pointCount, size);
            } else {
                drawPointFs = pointFS;
            }
            // With samples 0, 0.5, 1, viewHeight 100 and itemWidth 10 this gives moveTo(30, 130),
            // lineTo(35, 105) at the first midpoint, then quadTo with control (40, 80) ending at
            // (45, 55); the curve ends at the midpoint of the last two samples, not on the last
            // one.
            path.moveTo(hPadding, viewHeight + hPadding - drawPointFs.get(0) * viewHeight);
            float tmpX = hPadding + itemWidth * 0.5f;
            float tmpY = viewHeight + hPadding - (drawPointFs.get(0) * viewHeight + drawPointFs.get(1) * viewHeight) * 0.5f;
            path.lineTo(tmpX, tmpY);

            // Each segment uses sample i as control point and the midpoint to sample i + 1 as end
            // point, which joins segments without corners.
            for (int i = 1; i < drawPointFs.size() - 1; ++i) {
                final float x = i * itemWidth + hPadding;
                final float y = viewHeight + hPadding - drawPointFs.get(i) * viewHeight;
                final float tx = x + itemWidth * 0.5f;
                final float ty = viewHeight + hPadding - (drawPointFs.get(i) * viewHeight + drawPointFs.get(i + 1) * viewHeight) * 0.5f;
                path.quadTo(x, y, tx, ty);
            }
        }

        canvas.drawPath(path, mPaint);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the sampling chain so the main-looper handler no longer reposts it or keeps the
        // view referenced after detach; draw mode itself stays set.
        if (drawHandler != null && drawRunnable != null)
            drawHandler.removeCallbacks(drawRunnable);
    }

    public interface OnPlayLineViewStateChangeListener {
        //绘制状态改变
        void onIsPlayLineViewChange(boolean isPlayLineView);
    }
}
