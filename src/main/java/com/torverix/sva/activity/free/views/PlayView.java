/*
 * Turns vertical touch position into a level from 0 at the bottom to 1 at the top, feeds it to a
 * linked PlayLineView, and while a press is held sends it through BleManager at a fixed interval.
 * A runnable on the main looper starts when the view is attached and reposts itself every 120 ms,
 * or 200 ms in remote mode, where each payload also goes to the room through RemoteManager.
 * Touch-up, cancel and detach send stop data. Moves also keep a short trail of points that onDraw
 * renders as a tapering stroke, which shrinks away frame by frame after release.
 */
package com.torverix.sva.activity.free.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.tools.ByteToString;

import java.util.ArrayList;

public class PlayView extends View {

    /**
     * Only set in remote mode; remote sends check it for null.
     */
    private RemoteManager remoteManager;

    private int sendInterval = 120;
    private float height;
    private OnTouchChangeListener touchChangeListener;

    private BleManager bleManager;
    private Paint mPaint;

    public PlayView(Context context) {
        super(context);
        init();
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }


    private PlayLineView lineView;

    public void setLineView(PlayLineView lineView) {
        this.lineView = lineView;
    }

    private void init() {
        bleManager = BleManager.getInstance();
        if (BaseApplication.isRemoteMode) {
            remoteManager = RemoteManager.getInstance();
            // The mode flag is read once here, so the interval and remote manager are fixed for
            // the life of this view.
            sendInterval = 200;
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xFF9932CD);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Used as the divisor for the touch level; it is 0 until the first layout.
        height = h * 1f;
    }

    public void setTouchChangeListener(OnTouchChangeListener touchChangeListener) {
        this.touchChangeListener = touchChangeListener;
    }


    /**
     * 限制线条数目
     */
    private final static int POINT_LIMIT = 20;
    /**
     * 存储轨迹点坐标
     */
    private ArrayList<PointF> track = new ArrayList<>();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first pointer's Y is used, so extra fingers do not change the level.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new press drops any trail still fading from the last release; trail points
                // come only from MOVE events.
                track.clear();
                touchY = event.getY(0);

                if (touchChangeListener != null) {
                    touchChangeListener.starTouchChange();
                }
                if (lineView != null) {
                    lineView.setTouchPoint((height - touchY) / height);
                }

                // isIgnoreRemoteData is raised for the whole press in remote mode and lowered
                // again on release, cancel or detach.
                if (BaseApplication.isRemoteMode) {
                    BaseApplication.isIgnoreRemoteData = true;
                }
                isTouchUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                track.add(new PointF(event.getX(), event.getY()));
                // Removing after adding caps the trail at 19 points: the 20th add brings the size
                // to 20 and the oldest is dropped.
                if (track.size() >= POINT_LIMIT) {
                    track.remove(0);
                }
                touchY = event.getY(0);
                if (lineView != null) {
                    lineView.setTouchPoint((height - touchY) / height);
                }
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zeroing touchY stops the periodic sender, which only sends while touchY is above
                // 0.
                touchY = 0f;
                sendStopData();

                isTouchUp = true;
                if (lineView != null) {
                    lineView.setTouchPoint(0);
                }
                if (BaseApplication.isRemoteMode) {
                    BaseApplication.isIgnoreRemoteData = false;
                }

                break;
            default:
                break;

        }
        // Consuming every event, including DOWN, is what makes the view receive the following MOVE
        // and UP events.
        return true;
    }

    /**
     * 是否是触摸松开
     */
    private boolean isTouchUp = false;
    private float touchY = 0f;

    @Override
    protected void onDraw(Canvas canvas) {
        // Each segment is drawn as its own path so it can get its own width, alpha and cap.
        if (track.size() > 0) {
            Path path = new Path();
            float mX = track.get(0).x;
            float mY = track.get(0).y;
            for (int i = 0; i < track.size() - 1; i++) {

                // Starts at the previous midpoint and curves through point i to the midpoint with
                // point i + 1, so segments join smoothly.
                path.moveTo(mX, mY);

                float x = track.get(i).x;
                float y = track.get(i).y;

                mX = (x + track.get(i + 1).x) / 2;
                mY = (y + track.get(i + 1).y) / 2;

                path.quadTo(x, y, mX, mY);

                // Only the newest segment gets a round cap, giving the trail a rounded head.
                if (i == track.size() - 2) {
                    mPaint.setStrokeCap(Paint.Cap.ROUND);
                } else {
                    mPaint.setStrokeCap(Paint.Cap.BUTT);
                }

                mPaint.setStyle(Paint.Style.STROKE);

                if (track.size() > 0) {
                    // Integer arithmetic: with 19 points the width is 30 / 9 = 3 times (i + 1),
                    // from 3 to 54, and alpha is 255 / 19 = 13 times (i + 1), from 13 to 234, so
                    // older segments are thinner and fainter.
                    mPaint.setStrokeWidth(30 / (track.size() / 2) * (i + 1));
                    mPaint.setAlpha(255 / track.size() * (i + 1));
                }
                canvas.drawPath(path, mPaint);
                path.reset();
            }
            // After release each frame drops the oldest point and requests another frame, so the
            // trail empties in as many frames as it had points.
            if (isTouchUp) {
                track.remove(0);
                postInvalidate();
            }

        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the send loop for the whole attached life of the view; between presses it sends
        // nothing because touchY is then 0.
        if (runnable != null && handler != null) {
            handler.post(runnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the loop, sending stop data and lowering the remote flag here covers a press
        // that ends by detach rather than by UP or CANCEL.
        if (runnable != null && handler != null) {
            handler.removeCallbacks(runnable);
        }
        sendStopData();
        if (BaseApplication.isRemoteMode) {
            BaseApplication.isIgnoreRemoteData = false;
        }
    }

    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //按住时发送当前触摸位置对应的强度数据
            if ((touchY) > 0) {
                // A press at exactly y = 0 counts as no press; the byte array returned for the
                // level is converted with ByteToString.getRemoteStr for the room in remote mode.
                final byte[] bytes = bleManager.sendScaleData((height - touchY) / height);

                if (BaseApplication.isRemoteMode && remoteManager != null) {
                    remoteManager.sendDataToRoom(ByteToString.getRemoteStr(bytes), true);
                }
            }
            // Reposts regardless of touch state, so the loop runs until removed in
            // onDetachedFromWindow.
            handler.postDelayed(runnable, sendInterval);
        }
    };

    public void sendStopData() {
        // Called on release, cancel and detach; in remote mode a fixed stop string also goes to
        // the room.
        bleManager.sendStopScaleData();
        if (BaseApplication.isRemoteMode && remoteManager != null) {
            remoteManager.sendDataToRoom("85-4-3-0-0-0-170", true);
        }
    }

    /**
     * starTouchChange is called once at the start of each press, before the first level reaches
     * lineView.
     */
    public interface OnTouchChangeListener {
        //触摸的状态改变监听器
        void starTouchChange();
    }
}
