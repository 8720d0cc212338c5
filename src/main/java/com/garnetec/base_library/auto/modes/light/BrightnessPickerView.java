/*
 * Draws a draggable dot on a circle and maps its angle to an integer brightness from 0 to 10, with
 * 0 at the top and values rising clockwise in 36° steps. Touch handling turns each touch point
 * into an angle, updates brightness and the dot position (touchX/touchY), and reports to the
 * WheelBrightnessChangerListener on press and release. On release the dot also snaps to its step
 * with a short animation. setBrightness moves the dot from code without notifying the listener.
 * Geometry comes from onSizeChanged, and the view is measured square, so centerX serves as both
 * center coordinates.
 */
package com.garnetec.base_library.auto.modes.light;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.garnetec.base_library.R;

// 滚轮

public class BrightnessPickerView extends View {
    /**
     * Kept between events: each move or release is compared against it, so the value changes only
     * by adjacent steps.
     */
    private int brightness; // 亮度 从顶部顺时针递增
    private Paint imagePaint;

    private float colorWheelRadius; //色盘半径
    private float centerX; //色盘中心x y值
    private Bitmap pointBitmap; //指示点位图
    /**
     * Starts in dp and is converted to pixels once in initView; the dot bitmap is sized to twice
     * this value.
     */
    private int dotPointRadius = 20;//dp
    private float touchX; //触摸横坐标
    private float touchY; //触摸纵坐标
    /**
     * Last accepted angle in the top-zero frame; it decides which wrap guard applies to the next
     * event.
     */
    private float startDegree;
    private ValueAnimator valueAnimator;
    private static final long ANIMATION_DURATION = 200; // 动画持续时间

    public BrightnessPickerView(Context context) {
        super(context);
        initView();
    }

    public BrightnessPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BrightnessPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // dp转px
        dotPointRadius = (int) (dotPointRadius * getContext().getResources().getDisplayMetrics().density);

        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setDither(true);
        imagePaint.setFilterBitmap(true);
        imagePaint.setStyle(Paint.Style.FILL);
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
        // Turns the value into a screen angle: brightness/10 of a full turn, minus 90 so that 0
        // sits at the top. E.g. 5 gives 180 − 90 = 90°, where cos is 0 and sin is 1, so the dot
        // sits at the bottom. centerX is used for y as well because the view is square.
        touchX = centerX + (float) Math.cos(Math.toRadians(((float) brightness / 10) * 360 - 90)) * colorWheelRadius;
        touchY = centerX + (float) Math.sin(Math.toRadians(((float) brightness / 10) * 360 - 90)) * colorWheelRadius;
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = (float) w / 2;
        // The radius is 0.865 of half the width, e.g. 432.5 px on a 1000 px view.
        colorWheelRadius = (float) w * 0.865f * 0.5f;
        touchX = centerX;
        // Until a touch or setBrightness arrives, the dot rests at the top, the position for 0.
        touchY = centerX - colorWheelRadius;

        //指示点位图, 按半径缩放
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.color_point);
        // Decoded on each size change and scaled to the dot's diameter; the decoded source is then
        // recycled.
        pointBitmap = Bitmap.createScaledBitmap(mBitmap, dotPointRadius * 2, dotPointRadius * 2, true);
        mBitmap.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //计算宽高的最小值决定控件的最终宽高
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the smaller of the offered sizes so the view is square; onSizeChanged and the
        // touch math rely on this.
        int diameter = Math.min(width, height);
        setMeasuredDimension(diameter, diameter);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float deltaX = event.getX() - centerX;
        float deltaY = event.getY() - centerX;
        // atan2 returns −180..180 measured from the right with y growing downward, i.e. clockwise
        // on screen; adding 360 and taking the remainder maps this to 0..360.
        float degrees = (float) (Math.toDegrees(Math.atan2(deltaY, deltaX)) + 360) % 360;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mWheelBrightnessChangerListener.onStartChange();
        }
        //从360度开始,  分 10 个刻度, 每个刻度 36 度.
        //亮度值从顶部顺时针开始
        if (event.getAction() == MotionEvent.ACTION_DOWN) { //初始点击手指值
            startDegree = degrees;

            // Adding 90 moves zero to the top. A touch straight up gives atan2 −90 → 270 → 360 %
            // 360 = 0, brightness 0; a touch straight right gives 0 → 90 → (int) 2.5 = 2.
            startDegree = (startDegree + 90) % 360;
            brightness = (int) (startDegree / 360 * 10);

            // The dot is placed on the ring at the touch angle rather than under the finger, so it
            // stays on the circle wherever the press lands.
            touchX = centerX + (float) Math.cos(Math.toRadians(degrees)) * colorWheelRadius;
            touchY = centerX + (float) Math.sin(Math.toRadians(degrees)) * colorWheelRadius;
            postInvalidate();

            // A press reports the truncated value at once.
            mWheelBrightnessChangerListener.onWheelBrightnessChange(brightness);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) { //滑动时
            float currentDegree = (degrees + 90) % 360; //偏移90度, 使顶部为0度
            int currentBrightness = (int) (currentDegree / 360 * 10);

            //只允许相邻刻度变化, 差值不大于1
            if (currentDegree > startDegree) {
                if (currentDegree <= 359.9f && (currentBrightness == brightness || Math.abs(currentBrightness - brightness) == 1)) {
                    startDegree = currentDegree;
                    brightness = currentBrightness;

                    touchX = centerX + (float) Math.cos(Math.toRadians(degrees)) * colorWheelRadius;
                    touchY = centerX + (float) Math.sin(Math.toRadians(degrees)) * colorWheelRadius;
                    postInvalidate();

                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        mWheelBrightnessChangerListener.onWheelBrightnessChange(brightness);
                    }
                }
            } else { //差值不大于1
                if (currentDegree >= 0.1f && (currentBrightness == brightness || Math.abs(currentBrightness - brightness) == 1)) {
                    startDegree = currentDegree;
                    brightness = currentBrightness;

                    touchX = centerX + (float) Math.cos(Math.toRadians(degrees)) * colorWheelRadius;
                    touchY = centerX + (float) Math.sin(Math.toRadians(degrees)) * colorWheelRadius;
                    postInvalidate();

                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        mWheelBrightnessChangerListener.onWheelBrightnessChange(brightness);
                    }
                }
            }
        } else { //松开
            float currentDegree = (degrees + 90) % 360; //偏移90度, 使顶部为0度
            // Release rounds instead of truncating, so a finger at 90° (2.5 steps) settles on 3,
            // and one at 350° (9.72) settles on 10.
            int currentBrightness = Math.round(currentDegree / 360 * 10);

            //只允许相邻刻度变化, 差值不大于1
            if (currentDegree > startDegree) {
                if (currentDegree <= 359.9f && (currentBrightness == brightness || Math.abs(currentBrightness - brightness) == 1)) {
                    brightness = currentBrightness;

                    // Converts the step back to the screen frame: 3 gives 108 − 90 = 18°, and 10
                    // gives 360 % 360 − 90 = −90, which is wrapped to 270, the top.
                    float target = (brightness * 36) % 360 - 90; //目标角度 = 刻度 * 36 对360取模, 再减去90度偏移
                    // Animates from the raw finger angle to the target; both angles are in the
                    // atan2 frame, so the dot moves directly between them.
                    animateToTarget(degrees, target < 0 ? target + 360 : target);

                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        mWheelBrightnessChangerListener.onWheelBrightnessChange(brightness);
                    }
                }
            } else { //差值不大于1
                if (currentDegree >= 0.1f && (currentBrightness == brightness || Math.abs(currentBrightness - brightness) == 1)) {
                    brightness = currentBrightness;

                    float target = (brightness * 36) % 360 - 90; //目标角度 = 刻度 * 36 对360取模, 再减去90度偏移
                    animateToTarget(degrees, target < 0 ? target + 360 : target);

                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        mWheelBrightnessChangerListener.onWheelBrightnessChange(brightness);
                    }
                }
            }
        }

        // Consumes every event, so the view keeps receiving the move and release events that
        // follow a press.
        return true;
    }

    private void animateToTarget(float currentValue, float targetValue) {
        // Cancels a running snap so two animators do not both write touchX/touchY.
        if (valueAnimator != null && valueAnimator.isRunning()) valueAnimator.cancel();
        valueAnimator = ValueAnimator.ofFloat(currentValue, targetValue);
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            // Each frame recomputes the dot position from the interpolated angle, slowing down
            // over the 200 ms duration.
            touchX = centerX + (float) Math.cos(Math.toRadians(animatedValue)) * colorWheelRadius;
            touchY = centerX + (float) Math.sin(Math.toRadians(animatedValue)) * colorWheelRadius;
            postInvalidate();
        });
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bitmap is offset by its radius so that it is centered on touchX/touchY.
        super.onDraw(canvas);

        //绘制点bitmap
        canvas.drawBitmap(pointBitmap, touchX - dotPointRadius, touchY - dotPointRadius, imagePaint);
    }

    /**
     * Called without a null check on press and release, so it must be set before touches arrive.
     */
    private WheelBrightnessChangerListener mWheelBrightnessChangerListener;

    public void setOnWheelBrightnessChangerListener(WheelBrightnessChangerListener listener) {
        this.mWheelBrightnessChangerListener = listener;
    }

    public interface WheelBrightnessChangerListener {
        void onStartChange();

        void onWheelBrightnessChange(int brightness);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Decodes again only when an earlier detach recycled the bitmap, so the view can be
        // attached again and still draw.
        if (pointBitmap != null && pointBitmap.isRecycled()) {
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.color_point);
            pointBitmap = Bitmap.createScaledBitmap(mBitmap, dotPointRadius * 2, dotPointRadius * 2, true);
            mBitmap.recycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Frees the dot bitmap when the view leaves the window; onAttachedToWindow rebuilds it.
        if (pointBitmap != null) pointBitmap.recycle();
    }
}
