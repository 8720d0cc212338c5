/*
 * Turns the vertical position of a finger on this view into a level and streams it to the BLE
 * manager on a timer, and draws a fading trail of recent touch points. `runnable` starts when the
 * view is attached and re-posts itself every `sendInterval` ms until it is detached. It sends only
 * while `touchY` is above 0. Touch down and move update `touchY`, notify the listener with 0–255
 * and pass the bottom-based fraction to `lineView`. Lifting the finger resets `touchY` to 0 and
 * schedules a stop command 120 ms later. In remote mode each returned byte array is also forwarded
 * to the room.
 */
package com.garnetec.base_library.free.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.remote.manager.RemoteManager;

import java.util.ArrayList;

public class PlayView extends View {

    // 轨迹的最大点
    private static final int POINT_LIMIT = 20;

    // 发送时间间隔
    private int sendInterval = 120;

    private BleManager bleManager;
    private RemoteManager remoteManager;

    private Paint mPaint;
    private float height;
    private PlayLineView lineView;

    /**
     * Raw points of the current gesture, oldest first; `onDraw` renders them as the trail.
     */
    private final ArrayList<PointF> track = new ArrayList<>();
    private OnTouchChangeListener touchChangeListener;
    /**
     * Set when the finger lifts; `onDraw` then drops one point per frame until the trail is gone.
     */
    private boolean isTouchUp = false;
    /**
     * Last accepted y inside the view; 0 means no touch, which pauses sending.
     */
    private float touchY = 0f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (touchY > 0) {
                // The fraction is measured from the bottom: with height 1000 and `touchY` 250,
                // (1000 - 250) / 1000 = 0.75 is sent.
                byte[] bytes = bleManager.sendScaleData((height - touchY) / height);
                // 如果是遥控操作
                if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
                }
            }
            // Re-posted every tick even with no touch, so the loop keeps running between gestures
            // until `onDetachedFromWindow` removes it.
            handler.postDelayed(this, sendInterval);
        }
    };

    private final Handler stopHandler = new Handler(Looper.getMainLooper());
    private final Runnable stopRunnable = this::sendStopData;

    public PlayView(Context context) {
        super(context);
        init();
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setLineView(PlayLineView lineView) {
        this.lineView = lineView;
    }

    private void init() {
        bleManager = BleManager.getInstance();
        if (SystemStaticValue.isRemoteMode) {
            remoteManager = RemoteManager.getInstance();
            sendInterval = 200;
        }
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        // 设置主题
        if (SystemStaticValue.isLiWuMaoMode) {
            mPaint.setColor(Color.parseColor("#9b3749"));
        } else if (SystemStaticValue.isBeYourLoverMode) {
            mPaint.setColor(Color.parseColor("#9C3749"));
        } else {
            mPaint.setColor(0xFF9932CD);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Denominator for every fraction; it stays 0 until the first size change.
        this.height = h * 1f;
    }

    public void setTouchChangeListener(OnTouchChangeListener listener) {
        this.touchChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts a fresh trail and discards any points still fading from the
                // last one.
                track.clear();
                touchY = event.getY(0);
                if (null != touchChangeListener) {
                    touchChangeListener.starTouchChange();
                }

                if (lineView != null) {
                    lineView.setTouchPoint((height - touchY) / height);
                }
                // 如果是遥控操作
                if (SystemStaticValue.isRemoteMode) {
                    // Stays true while the user touches in remote mode; up, cancel and detach
                    // reset it.
                    SystemStaticValue.isIgnoreRemoteData = true;
                }

                if (null != touchChangeListener) {
                    // Clamped to 0..1 before scaling: with height 800 and `touchY` 200 the value
                    // is 0.75, which gives progress 191.
                    float value = Math.max(0f, (height - touchY) / height);
                    value = Math.min(1f, value);
                    touchChangeListener.onProgressChange((int) (value * 255f));
                }
                isTouchUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY(0);
                float x = event.getX(0);
                // Points are added even outside the view, so the trail follows the finger while
                // `touchY` does not.
                track.add(new PointF(event.getX(), event.getY()));
                if (track.size() >= POINT_LIMIT) {
                    track.remove(0);
                }
                // Only positions strictly inside the view update `touchY` and `lineView`; outside
                // it, the last inside value keeps being sent.
                if (x > 0 && x < getWidth() && y > 0 && y < height) {
                    touchY = y;
                    if (lineView != null) {
                        lineView.setTouchPoint((height - y) / height);
                    }
                }
                if (null != touchChangeListener) {
                    float value = Math.max(0f, (height - touchY) / height);
                    value = Math.min(1f, value);
                    touchChangeListener.onProgressChange((int) (value * 255f));
                }
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zeroing `touchY` stops the periodic send at its next tick; the stop command
                // itself goes out 120 ms later through `stopHandler`.
                touchY = 0f;
                stopHandler.postDelayed(stopRunnable, 120);
                isTouchUp = true;
                if (lineView != null) {
                    lineView.setTouchPoint(0);
                }
                if (null != touchChangeListener) {
                    touchChangeListener.onProgressChange(0);
                }
                // 如果是遥控操作
                if (SystemStaticValue.isRemoteMode) {
                    SystemStaticValue.isIgnoreRemoteData = false;
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (track.isEmpty()) {
            return;
        }
        Path path = new Path();

        float firstX = track.get(0).x;
        float firstY = track.get(0).y;
        float preX = firstX;
        float preY = firstY;
        float currentX;
        float currentY;
        // Each segment is a quadratic curve from the previous midpoint through point i to the
        // midpoint of i and i+1, which smooths the line; a single point draws nothing.
        for (int i = 0; i < track.size() - 1; i++) {
            path.moveTo(preX, preY);
            currentX = track.get(i).x;
            currentY = track.get(i).y;
            preX = (currentX + track.get(i + 1).x) / 2;
            preY = (currentY + track.get(i + 1).y) / 2;
            path.quadTo(currentX, currentY, preX, preY);
            // Only the newest segment gets a round cap.
            if (i == track.size() - 2) {
                mPaint.setStrokeCap(Paint.Cap.ROUND);
            } else {
                mPaint.setStrokeCap(Paint.Cap.BUTT);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            // 设置paint的宽度和透明度
            if (!track.isEmpty()) {
                // Width and alpha grow toward the newest point: with 10 points, segment 0 is 6 px
                // wide at alpha 25 and segment 8 is 54 px at alpha 225. The alpha uses integer
                // division, 255 / 10 = 25.
                mPaint.setStrokeWidth(30f / (track.size() / 2f) * (i + 1));
                mPaint.setAlpha(255 / track.size() * (i + 1));
            }
            canvas.drawPath(path, mPaint);
            path.reset();
        }

        // Removing one point per frame shrinks the trail until `track` is empty and `onDraw`
        // returns early.
        if (isTouchUp) {
            track.remove(0);
            postInvalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (runnable != null && handler != null) {
            handler.post(runnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (runnable != null && handler != null) {
            handler.removeCallbacks(runnable);
        }
        // 如果是遥控操作
        if (SystemStaticValue.isRemoteMode) {
            SystemStaticValue.isIgnoreRemoteData = false;
        }
    }

    /**
     * Sends the BLE stop command; `stopRunnable` calls this after a lift.
     */
    public void sendStopData() {
        byte[] bytes = bleManager.sendStopScaleData();
        // 如果是遥控操作
        if (SystemStaticValue.isRemoteMode && remoteManager != null) {
            remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
        }
    }

    /**
     * `onProgressChange` receives 0–255, and 0 on lift; `starTouchChange` is called on touch down.
     */
    public interface OnTouchChangeListener {
        void onProgressChange(int progress);

        void starTouchChange();
    }
}
