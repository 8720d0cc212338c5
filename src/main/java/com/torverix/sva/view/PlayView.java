/*
 * A transparent SurfaceView that draws a fading finger trail and turns the finger's vertical
 * position into BLE commands. Touch events on the UI thread fill a shared point list, which a
 * DrawThread loop redraws on the surface as tapered, smoothed curves. A handler runnable sends
 * touch data every 120 ms while a finger is down, and lifting the finger or detaching the view
 * sends one final command. The track list is the shared state, guarded by synchronizing on it.
 */
package com.torverix.sva.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.torverix.sva.activity.connect.ble.BleManager;

import java.util.ArrayList;

public class PlayView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Caps the live trail length and sets the base stroke width.
     */
    private final static int POINT_LIMIT = 20;
    private DrawPath drawPath1 = new DrawPath();
    private SurfaceHolder mHolder;
    private Paint mPaint;
    private DrawThread mDrawThread;

    /**
     * Finger Y in view pixels; 0 means no finger and pauses sending.
     */
    private float touchY = 0;
    /**
     * Surface height from surfaceChanged, passed to getTouchData along with touchY.
     */
    private float height;

    private Handler handler = new Handler();
    private BleManager bleManager;


    /**
     * A self-reposting loop that starts on attach and stops on detach or exit. Each tick sends
     * only while touchY > 0, so a touch at exactly y=0 is not sent.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (touchY > 0) {
                byte[] sendData = BleManager.getInstance().getBleData().getTouchData(touchY, height);
                BleManager.getInstance().sendDataToBle(sendData);
            }

            handler.postDelayed(runnable, 120L);
        }
    };

    public PlayView(Context context) {
        super(context);
        init();
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        bleManager = BleManager.getInstance();
        // Drawing on top with a translucent format lets each cleared frame show the content
        // beneath.
        this.setZOrderOnTop(true);
        mHolder = getHolder();
        mHolder.setFormat(PixelFormat.TRANSLUCENT);
        mHolder.addCallback(this);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xff9932cd);
        mPaint.setMaskFilter(new BlurMaskFilter(5f, BlurMaskFilter.Blur.NORMAL));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new loop is created for each surface; surfaceDestroyed stops it.
        mDrawThread = new DrawThread();
        new Thread(mDrawThread).start();//DrawThread实现了Runnable
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.height = height * 1.0f;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        //  退出绘制循环
        mDrawThread.stop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                synchronized (drawPath1.track) {
                    // pointerId 0 marks a finger as down, which selects the live-trail branch in
                    // drawBlade.
                    drawPath1.pointerId = 0;
                    drawPath1.track.clear();
                }
                touchY = event.getY(0);
                break;
            case MotionEvent.ACTION_MOVE:
                synchronized (drawPath1.track) {
                    drawPath1.track.add(new PointF(event.getX(), event.getY()));
                }
                touchY = event.getY(0);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // pointerId -1 selects the fade-out branch, which drops the oldest point every
                // frame.
                drawPath1.pointerId = -1;
                break;
            case MotionEvent.ACTION_UP:
                drawPath1.pointerId = -1;
                // Zeroing touchY stops the periodic sends. Manufacturer 38 then gets a touch
                // packet at position 0 and any other manufacturer gets a stop packet. Nothing is
                // sent without product data.
                touchY = 0.0f;

                byte[] sendData = null;

                if (null != bleManager.currProductBean) {
                    if (bleManager.currProductBean.manufacturer == 38) {
                        sendData = bleManager.getBleData().getTouchData(0.0f, height);
                    } else {
                        sendData = bleManager.getBleData().getStopData();
                    }
                    bleManager.sendDataToBle(sendData);
                }

                break;
        }

        return true;
    }

    /**
     * Runs on the draw thread; lockCanvas can return null when no surface is ready, and that frame
     * is skipped.
     */
    protected void myDraw(Canvas canvas) {

        if (null == canvas) {
            return;
        }

        //擦除上一帧的结果
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        //绘制图形
        drawBlade(canvas);
    }

    /**
     * 按手指是否抬起,对轨迹点分别处理
     */
    private void drawBlade(Canvas canvas) {
        if (drawPath1.pointerId != -1)//pointerId是手指的分组索引,手指抬起就是-1
        {
            //手指还停在屏幕上
            synchronized (drawPath1.track) {
                if (drawPath1.track.size() > 1) {
                    Path path = new Path();
                    float startX = 0, startY = 0, endX, endY;
                    if (drawPath1.track.size() > 0) {
                        startX = drawPath1.track.get(0).x;
                        startY = drawPath1.track.get(0).y;
                    }
                    // Each segment is a quadratic curve whose control point is a track point,
                    // running from the previous midpoint to the midpoint with the next point. For
                    // (0,0),(10,0),(20,10), this gives (0,0)→(5,0) and then (5,0)→(15,5) with
                    // control point (10,0).
                    for (int k = 0; k < drawPath1.track.size() - 1; k++) {
                        float cX = drawPath1.track.get(k).x;
                        float cY = drawPath1.track.get(k).y;
                        endX = (drawPath1.track.get(k + 1).x + cX) / 2;
                        endY = (drawPath1.track.get(k + 1).y + cY) / 2;
                        path.moveTo(startX, startY);
                        path.quadTo(cX, cY, endX, endY);//结束时，结束的parm,成为了开始的parm

                        //画之前,判断是不是最后一个path,是的话用圆形笔帽
                        if (k == (drawPath1.track.size() - 2))//是最后
                        {
                            mPaint.setStrokeCap(Paint.Cap.ROUND);
                        } else {
                            mPaint.setStrokeCap(Paint.Cap.BUTT);
                        }
                        mPaint.setStyle(Paint.Style.STROKE);

                        if (drawPath1.track.size() > 0) {
                            // Width and alpha grow toward the newest point, so the trail tapers at
                            // its tail. With integer division, 20 points give width 2(k+1) from 2
                            // to 38 and alpha 12(k+1) from 12 to 228; 3 points give widths 20 and
                            // 40.
                            mPaint.setStrokeWidth((POINT_LIMIT / (drawPath1.track.size() / 2)) * (k + 1));
                            mPaint.setAlpha((255 / drawPath1.track.size()) * (k + 1));
                        }

                        canvas.drawPath(path, mPaint);
                        startX = endX;
                        startY = endY;
                        path.reset();
                    }
                    // Removing one old point per frame once the limit is reached keeps the live
                    // trail near 20 points while new points arrive.
                    if (drawPath1.track.size() >= POINT_LIMIT) {
                        drawPath1.track.remove(0);
                    }
                } else if (drawPath1.track.size() == 1) {
                    //画原点
                    mPaint.setStyle(Paint.Style.FILL);

                    // A lone point is drawn as a filled dot of radius 10.
                    canvas.drawCircle(drawPath1.track.get(0).x, drawPath1.track.get(0).y, 10.0f, mPaint);

                }
            }
        } else//手指抬起后,轨迹线要连续消失
        {
            if (drawPath1.track.size() > 1) {
                synchronized (drawPath1.track) {
                    Path path = new Path();
                    float startX = 0, startY = 0, endX, endY;
                    if (drawPath1.track.size() > 0) {
                        startX = drawPath1.track.get(0).x;
                        startY = drawPath1.track.get(0).y;
                    }
                    for (int k = 0; k < drawPath1.track.size() - 1; k++) {
                        float cX = drawPath1.track.get(k).x;
                        float cY = drawPath1.track.get(k).y;
                        endX = (drawPath1.track.get(k + 1).x + cX) / 2;
                        endY = (drawPath1.track.get(k + 1).y + cY) / 2;
                        path.moveTo(startX, startY);
                        path.quadTo(cX, cY, endX, endY);//结束时，结束的parm,成为了开始的parm

                        //画之前,判断是不是最后一个path,是的话用圆形笔帽
                        if (k == (drawPath1.track.size() - 2))//是最后
                        {
                            mPaint.setStrokeCap(Paint.Cap.ROUND);
                        } else {
                            mPaint.setStrokeCap(Paint.Cap.BUTT);
                        }
                        mPaint.setStyle(Paint.Style.STROKE);

                        if (drawPath1.track.size() > 0) {
                            mPaint.setStrokeWidth((POINT_LIMIT / (drawPath1.track.size() / 2)) * (k + 1));
                            mPaint.setAlpha((255 / drawPath1.track.size()) * (k + 1));
                        }

                        canvas.drawPath(path, mPaint);
                        startX = endX;
                        startY = endY;
                        path.reset();
                    }

                    // Each frame shortens the trail from its tail until one point is left, and a
                    // single point is not drawn in this branch.
                    if (drawPath1.track.size() > 0) {
                        drawPath1.track.remove(0);
                    }
                }
            }
        }
    }

    private class DrawThread implements Runnable {

        /**
         * stop() only clears this flag; the loop ends after its current frame.
         */
        private boolean mRun = true;

        public void run() {
            Canvas canvas;
            while (mRun) {
                canvas = mHolder.lockCanvas();
                myDraw(canvas);
                if (canvas != null) {
                    mHolder.unlockCanvasAndPost(canvas);
                }
            }
        }

        public void stop() {
            this.mRun = false;
        }
    }

    /**
     * Trail state: track holds points oldest first, and pointerId -1 means no finger is down.
     */
    private class DrawPath {
        private ArrayList<PointF> track = new ArrayList<>();
        private int pointerId = -1;
    }

    /**
     * Stops both the draw loop and the send loop.
     */
    public void exit() {
        if (null != mDrawThread && mDrawThread.mRun) {
            mDrawThread.stop();
        }
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(runnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(runnable);

        byte[] sendData;

        // Sends the same final command as a finger lift.
        if (null != bleManager.currProductBean) {
            if (bleManager.currProductBean.manufacturer == 38) {
                sendData = bleManager.getBleData().getTouchData(0.0f, height);
            } else {
                sendData = bleManager.getBleData().getStopData();
            }
            bleManager.sendDataToBle(sendData);
        }
    }
}
