/*
 * Hue-only colour wheel that draws a marker bitmap on the wheel's rim and reports touches through
 * WheelColorChangerListener. The current colour is kept both as color and as colorHSV. A touch
 * sets the hue from its angle around the centre with full saturation and value, setColor derives
 * the HSV from an ARGB int, and setColorBrightness replaces only the value component. Geometry
 * comes from onSizeChanged, and onMeasure keeps the view square, so centerX also serves as the
 * vertical centre. The marker bitmap is built on each size change, recycled on detach and rebuilt
 * on reattach.
 */
package com.garnetec.base_library.auto.modes.light;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.garnetec.base_library.R;

public class ColorPickerView extends View {

    private WheelColorChangerListener mWheelColorChangerListener;

    private int color = 0XFFFF0000;

    /**
     * In dp until initView multiplies it into pixels.
     */
    private int dotPointRadius = 20;

    /**
     * Hue in degrees 0–360, then saturation and value in 0–1.
     */
    private final float[] colorHSV = new float[]{0f, 1f, 1f};

    private float colorWheelRadius;

    private Bitmap pointBitmap;

    /**
     * Pixel centre of the marker, always on the rim at the current hue.
     */
    private float touchX;
    private float touchY;

    private float centerX;

    private Paint imagePaint;


    public ColorPickerView(Context context) {
        super(context);
        initView();
    }

    public ColorPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ColorPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Expects 0–1. No redraw is needed because the marker position depends only on hue.
     */
    public void setColorBrightness(float brightness) {
        colorHSV[2] = brightness;
        color = Color.HSVToColor(colorHSV);
    }

    public int getColor() {
        return color;
    }

    private void initView() {

        // For example, at density 3 the 20 dp radius becomes 60 px, giving a 120 × 120 marker.
        dotPointRadius = (int) (dotPointRadius * getContext().getResources().getDisplayMetrics().density);

        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setDither(true);
        imagePaint.setFilterBitmap(true);
        imagePaint.setStyle(Paint.Style.FILL);

        color = 0XFFFF0000;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = 0.5f * w;

        // The radius is 43% of the width, e.g. width 1000 gives centre 500 and radius 430.
        colorWheelRadius = w * 0.86f * 0.5f;

        // The marker sits at the current hue on the wheel's edge.
        touchX = centerX + (float) Math.cos(Math.toRadians(colorHSV[0])) * colorWheelRadius;
        touchY = h * 0.5f + (float) Math.sin(Math.toRadians(colorHSV[0])) * colorWheelRadius;

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.color_point);
        pointBitmap = Bitmap.createScaledBitmap(bitmap, dotPointRadius * 2, dotPointRadius * 2, true);
        bitmap.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the smaller side, so a 900 × 1200 spec measures as 900 × 900.
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);
    }

    public void setColor(int color) {
        this.color = color;
        // Overwrites hue, saturation and value, so a later setColorBrightness keeps this colour's
        // hue and saturation.
        Color.colorToHSV(this.color, colorHSV);
        touchX = centerX
                + (float) Math.cos(
                Math.toRadians(colorHSV[0]))
                * colorWheelRadius;
        touchY = centerX
                + (float) Math.sin(
                Math.toRadians(colorHSV[0]))
                * colorWheelRadius;
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A listener must be set before the first touch, since every event calls it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mWheelColorChangerListener.onStartChange();
        }

        // atan2 returns −180 to 180 degrees, and adding 360 and taking the remainder maps it to
        // 0–360. A touch straight above the centre gives −90, which becomes 270. A touch directly
        // to the right gives hue 0, which is red.
        float angle = (float) (Math.toDegrees(
                Math.atan2(
                        event.getY() - centerX,
                        event.getX() - centerX)) + 360.0) % 360f;

        touchX = centerX
                + (float) Math.cos(
                Math.toRadians(angle))
                * colorWheelRadius;
        touchY = centerX
                + (float) Math.sin(
                Math.toRadians(angle))
                * colorWheelRadius;
        colorHSV[0] = angle;
        // Any touch resets saturation and value to full, discarding a brightness set earlier
        // through setColorBrightness.
        colorHSV[1] = 1f;
        colorHSV[2] = 1f;

        color = Color.HSVToColor(colorHSV);

        // On release, onStopChange is called before onWheelColorChange, so the final colour is
        // reported to both.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mWheelColorChangerListener.onStopChange(color);
        }

        mWheelColorChangerListener.onWheelColorChange(color);

        postInvalidate();

        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Offsets by the radius so the bitmap is centred on the touch point.
        canvas.drawBitmap(
                pointBitmap, touchX - dotPointRadius,
                touchY - dotPointRadius,
                imagePaint);
    }

    public void setOnWheelColorChangerListener(WheelColorChangerListener listener) {
        mWheelColorChangerListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a bitmap recycled by an earlier detach is rebuilt. A null one is left to
        // onSizeChanged.
        if (pointBitmap != null && pointBitmap.isRecycled()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.color_point);
            pointBitmap = Bitmap.createScaledBitmap(bitmap, dotPointRadius * 2, dotPointRadius * 2, true);
            bitmap.recycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the scaled marker; onDraw must not run after this until onAttachedToWindow or
        // onSizeChanged makes a new one.
        if (pointBitmap != null) {
            pointBitmap.recycle();
        }

    }

    public interface WheelColorChangerListener {
        void onWheelColorChange(int color);

        void onStartChange();

        void onStopChange(int color);
    }

}
