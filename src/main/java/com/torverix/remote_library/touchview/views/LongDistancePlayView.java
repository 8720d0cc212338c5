/*
 * Turns a vertical finger drag into a value from 0 (bottom) to 1 (top), drawn as a bitmap ball
 * that follows the finger with a fading trail. onTouchEvent computes the value and reports it,
 * scaled to 0–255, to an optional OnTouchChangeListener. Through setTouchPoint it also writes the
 * value into the caches of a paired LongDistanceLineView. While the view is attached, a
 * main-thread runnable sends the value to the room through the socket manager every 200 ms
 * whenever it is above 0. Releasing below the bottom margin schedules one extra send 150 ms later.
 */
package com.torverix.remote_library.touchview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.torverix.remote_library.R;

import java.util.ArrayList;

public class LongDistancePlayView extends View {

    /**
     * Recent finger positions for the trail; cleared on each press, and trimmed from the front
     * while moving and after release.
     */
    private final ArrayList<PointF> track = new ArrayList<>();
    /**
     * After each add, the oldest point is dropped once the size reaches 20, so at most 19 points
     * remain.
     */
    private static final int POINT_LIMIT = 20;//画的线的长度
    /**
     * sendScanValue is the current 0–1 value read by both send runnables; pointImageX/Y is the
     * ball centre in pixels.
     */
    private float sendScanValue = 0, pointImageX = 0, pointImageY = 0;
    private Paint mPaint;
    /**
     * Ball radius, 30 dp converted to pixels in init. It is also the margin that keeps the ball
     * inside the view and that is excluded from the value range.
     */
    private int touchPointHeight = 30;
    private OnTouchChangeListener touchChangeListener;
    private Bitmap pointBitmap;
    private Paint imagePaint;
    /**
     * Set on release; makes onDraw shrink the trail by one point per frame until it is gone.
     */
    private boolean isTouchUp = false;
    private BleManager bleManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LongDistanceSocketManager socketManager;
    /**
     * Period in ms of the repeating send runnable.
     */
    private final static int sendInterval = 200;
    private LongDistanceLineView playLineView;

    public void setPlayLineView(LongDistanceLineView playLineView) {
        this.playLineView = playLineView;
    }

    public LongDistancePlayView(Context context) {
        super(context);
        init(context);
    }

    public LongDistancePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LongDistancePlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        touchPointHeight = (int) (touchPointHeight * dm.density);
        bleManager = BleManager.getInstance();
        socketManager = LongDistanceSocketManager.getInstance();
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);

        imagePaint.setDither(true);
        imagePaint.setFilterBitmap(true);
        imagePaint.setStyle(Paint.Style.FILL);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xff9932cd);

        Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.long_distance_point);
        // The bitmap is scaled to a square twice the radius wide, so drawing it at centre minus
        // radius centres it on the point.
        pointBitmap = Bitmap.createScaledBitmap(temp, touchPointHeight * 2, touchPointHeight * 2, true);
        temp.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Parks the ball at bottom centre, where the value is 0.
        pointImageX = w * 0.5f;
        pointImageY = h - touchPointHeight;
    }

    public void setSendScanValue(float sendScanValue) {
        this.sendScanValue = sendScanValue;
        // Setting 0 from outside also moves the ball back to its rest position and redraws; other
        // values leave the ball where it is.
        if (sendScanValue == 0) {
            pointImageX = getWidth() * 0.5f;
            pointImageY = getHeight() - touchPointHeight;
            postInvalidate();
        }
    }

    public float getSendScanValue() {
        return sendScanValue;
    }

    public void setTouchChangeListener(OnTouchChangeListener touchChangeListener) {
        this.touchChangeListener = touchChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first pointer (index 0) is read, and extra pointers going down or up are
        // ignored. Returning true keeps the gesture's following events coming to this view.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float finger_y = event.getY(0);
                float finger_x = event.getX(0);
                //防止小球位于画面之外
                if (finger_x < touchPointHeight) {
                    finger_x = touchPointHeight;
                } else if (finger_x > getWidth() - touchPointHeight) {
                    finger_x = getWidth() - touchPointHeight;
                }

                // Clamping y to [radius, height − radius] before the formula keeps the value
                // within 0–1.
                if (finger_y < touchPointHeight) {
                    finger_y = touchPointHeight;
                } else if (finger_y > getHeight() - touchPointHeight) {
                    finger_y = getHeight() - touchPointHeight;
                }

                this.pointImageX = finger_x;
                this.pointImageY = finger_y;

                // A new press starts a fresh trail.
                track.clear();
                // Example with height 600 px and radius 90 px: y = 90 → 1, y = 510 → 0, and y =
                // 300 → 1 − 210 / 420 = 0.5, reported as (int)127.5 = 127.
                sendScanValue = 1 - (finger_y - touchPointHeight) / (getHeight() - touchPointHeight * 2);
                if (touchChangeListener != null) {
                    // starTouchChange fires only here, before the first progress value of the
                    // gesture.
                    touchChangeListener.starTouchChange();
                    touchChangeListener.onTouchProgressChange((int) (sendScanValue * 255));
                }

                if (playLineView != null) setTouchPoint(sendScanValue);

                // Clears the release flag so onDraw stops trimming the trail.
                isTouchUp = false;
                postInvalidate();
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                float finger_y = event.getY(0);
                float finger_x = event.getX(0);
                //防止小球位于画面之外
                if (finger_x < touchPointHeight) {
                    finger_x = touchPointHeight;
                } else if (finger_x > getWidth() - touchPointHeight) {
                    finger_x = getWidth() - touchPointHeight;
                }


                // Outside the band the value is pinned to exactly 1 or 0, and 255 or 0 is
                // reported; inside the band it uses the same formula as on press.
                if (finger_y < touchPointHeight) {
                    finger_y = touchPointHeight;
                    sendScanValue = 1f;
                    if (touchChangeListener != null) touchChangeListener.onTouchProgressChange(255);
                } else if (finger_y > getHeight() - touchPointHeight) {
                    finger_y = getHeight() - touchPointHeight;
                    sendScanValue = 0f;
                    if (touchChangeListener != null) touchChangeListener.onTouchProgressChange(0);
                } else {
                    float tPro = finger_y - touchPointHeight;
                    sendScanValue = 1 - (tPro / (getHeight() - touchPointHeight * 2));
                    int i = (int) (sendScanValue * 255);
                    if (touchChangeListener != null) touchChangeListener.onTouchProgressChange(i);
                }

                this.pointImageX = finger_x;
                this.pointImageY = finger_y;

                // The trail grows only on moves; with POINT_LIMIT 20, adding the 20th point drops
                // the first.
                track.add(new PointF(finger_x, finger_y));
                if (track.size() >= POINT_LIMIT) {
                    track.remove(0);
                }

                if (playLineView != null) setTouchPoint(sendScanValue);

                postInvalidate();
            }
            break;
            // Cancel is handled exactly like a release.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                float finger_y = event.getY(0);
                float finger_x = event.getX(0);
                //防止小球位于画面之外
                if (finger_x < touchPointHeight) {
                    finger_x = touchPointHeight;
                } else if (finger_x > getWidth() - touchPointHeight) {
                    finger_x = getWidth() - touchPointHeight;
                }


                if (finger_y < touchPointHeight) {
                    finger_y = touchPointHeight;
                    sendScanValue = 1f;
                    if (touchChangeListener != null) touchChangeListener.onTouchProgressChange(255);
                } else if (finger_y > getHeight() - touchPointHeight) {
                    finger_y = getHeight() - touchPointHeight;
                    sendScanValue = 0f;
                    // Only a release below the bottom margin schedules delayedSendRunnable. It is
                    // the only path in this class that sends while the value is 0, because the
                    // repeating runnable skips 0.
                    delayedSendHandler.postDelayed(delayedSendRunnable, 150);
                    if (touchChangeListener != null) touchChangeListener.onTouchProgressChange(0);
                } else {
                    float tPro = finger_y - touchPointHeight;
                    sendScanValue = 1 - (tPro / (getHeight() - touchPointHeight * 2));
                    int i = (int) (sendScanValue * 255);
                    if (touchChangeListener != null) touchChangeListener.onTouchProgressChange(i);
                }

                this.pointImageX = finger_x;
                this.pointImageY = finger_y;

                // Set before invalidating, so this frame already starts shrinking the trail.
                isTouchUp = true;

                if (playLineView != null) setTouchPoint(sendScanValue);

                postInvalidate();
            }
            break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                break;
        }
        return true;
    }

    /**
     * The cache that receives the local value depends on role. Type 2 always writes hoseOwner.
     * Otherwise a homeowner writes guest and anyone else writes hoseOwner, and with follow-control
     * on in the follow state the other cache gets the same value too. Called only when
     * playLineView is set.
     */
    private void setTouchPoint(float value) {
        if (socketManager.getLongDistanceBean().getType() == 2) {
            playLineView.setCacheHoseOwnerPoint(value);
        } else {
            if (socketManager.isHomeowner()) {
                playLineView.setCacheGuestPoint(value);
                if (socketManager.getFollowStateBean().isFollowControl()) {
                    playLineView.setCacheHoseOwnerPoint(value);
                }
            } else {
                playLineView.setCacheHoseOwnerPoint(value);
                if (socketManager.getFollowStateBean().isFollowControl()) {
                    playLineView.setCacheGuestPoint(value);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each segment is a separate path from the previous midpoint through point i to the
        // midpoint of points i and i+1. This lets width and alpha grow along the trail, so older
        // segments are thinner and fainter.
        if (!track.isEmpty()) {
            Path path = new Path();
            float mid_x = track.get(0).x;
            float mid_y = track.get(0).y;
            for (int i = 0; i < track.size() - 1; i++) {
                path.moveTo(mid_x, mid_y);
                float to_x2 = track.get(i).x;
                float to_y2 = track.get(i).y;
                mid_x = (track.get(i + 1).x + to_x2) / 2;
                mid_y = (track.get(i + 1).y + to_y2) / 2;
                path.quadTo(to_x2, to_y2, mid_x, mid_y);

                // Only the newest segment (i = size − 2) gets a round cap; all earlier segments
                // use a butt cap.
                if (i == track.size() - 2) {
                    mPaint.setStrokeCap(Paint.Cap.ROUND);
                } else {
                    mPaint.setStrokeCap(Paint.Cap.BUTT);
                }
                mPaint.setStyle(Paint.Style.STROKE);
                if (!track.isEmpty()) {
                    // Example with 10 points: width = 30 / 5 · (i + 1), from 6 px to 54 px, and
                    // alpha = 25 (255 / 10 by integer division) · (i + 1), from 25 to 225. A
                    // single point draws no segment.
                    mPaint.setStrokeWidth(30 / (track.size() / 2f) * (i + 1));
                    mPaint.setAlpha((255 / track.size()) * (i + 1));
                }

                canvas.drawPath(path, mPaint);
                path.reset();
            }

            // After release, each frame removes the oldest point and requests another frame, so
            // the trail retracts until the list is empty and this block stops running.
            if (isTouchUp) {
                track.remove(0);
                postInvalidate();
            }
        }
        // Drawn last so the ball sits above the trail; the offset by the radius centres the bitmap
        // on the point.
        canvas.drawBitmap(pointBitmap, pointImageX - touchPointHeight, pointImageY - touchPointHeight, imagePaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the 200 ms send loop when attached; onDetachedFromWindow removes its pending
        // post.
        if (null != runnable && null != handler) {
            handler.post(runnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != runnable && null != handler) {
            //清除未执行的任务
            handler.removeCallbacks(runnable);
        }
    }

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Nothing is sent while the value is 0. For type 1 every tick sends, using
            // sendScaleData only when follow-control and the own accept-control are both on, and
            // getScaleData otherwise. For other types only the room controller sends, choosing by
            // accept-control alone. The byte array returned by BleManager is what goes to the
            // room.
            if (sendScanValue > 0) {
                byte[] sendData;
                if (socketManager.getLongDistanceBean().getType() == 1) {
                    if (socketManager.getFollowStateBean().isFollowControl()) {
                        if (socketManager.getMyselfStateBean().isAcceptControl()) {
                            sendData = bleManager.sendScaleData(sendScanValue);
                        } else {
                            sendData = bleManager.getScaleData(sendScanValue);
                        }
                    } else {
                        sendData = bleManager.getScaleData(sendScanValue);
                    }
                    socketManager.sendDataToRoom(sendData);
                } else {
                    if (socketManager.isRoomController()) {
                        if (socketManager.getMyselfStateBean().isAcceptControl()) {
                            sendData = bleManager.sendScaleData(sendScanValue);
                        } else {
                            sendData = bleManager.getScaleData(sendScanValue);
                        }
                        socketManager.sendDataToRoom(sendData);
                    }
                }
            }
            // Reschedules whether or not anything was sent, so the loop runs until detach.
            handler.postDelayed(runnable, sendInterval);
        }
    };

    /**
     * Separate handler on the main looper for the one-off send after a bottom release.
     */
    private final Handler delayedSendHandler = new Handler(Looper.getMainLooper());

    private final Runnable delayedSendRunnable = new Runnable() {
        @Override
        public void run() {
            // Sends once with whatever the value is when it runs, with no value or room-controller
            // check. Type 1 uses sendScaleData only with follow-control on; other types always use
            // sendScaleData.
            byte[] sendData;
            if (socketManager.getLongDistanceBean().getType() == 1) {
                if (socketManager.getFollowStateBean().isFollowControl()) {
                    sendData = bleManager.sendScaleData(sendScanValue);
                } else {
                    sendData = bleManager.getScaleData(sendScanValue);
                }
            } else {
                sendData = bleManager.sendScaleData(sendScanValue);
            }
            socketManager.sendDataToRoom(sendData);
        }
    };

    /**
     * Callbacks for the local drag; both are called on the UI thread from onTouchEvent.
     */
    public interface OnTouchChangeListener {
        /**
         * 当前的触碰位置
         *
         * @param processValue 0-255
         */
        void onTouchProgressChange(int processValue);

        /**
         * Called once per press, on ACTION_DOWN, before the first onTouchProgressChange.
         */
        void starTouchChange();
    }
}
