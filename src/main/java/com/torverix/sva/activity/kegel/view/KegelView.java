/*
 * Runs a timed breathing-style exercise as a custom view: a difficulty picks a total duration and
 * a scripted list of StatusBean steps, and a one-second CountDownTimer walks that list, firing
 * each step once its delay has passed. Each step updates the drawn state, notifies the
 * OnKegelChangeListener, plays an optional SoundPool cue and may start an animator that grows or
 * shrinks the inner disc. Pause keeps the remaining milliseconds, the step index and the last step
 * second, so a later start resumes the same schedule. Detaching cancels the timer and releases the
 * SoundPool; attaching again reloads it. A background loop plays from start until stop or
 * completion.
 */
package com.torverix.sva.activity.kegel.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.torverix.sva.R;

import java.util.ArrayList;

/**
 * Holds the schedule cursor (selectIndex, lastTimeSec), the timer and the sound ids as shared
 * state. Every public control method assumes a listener has already been set.
 */
public class KegelView extends View {
    /**
     * Durations in seconds. Each is the sum of its schedule's step delays plus 2: 163 + 2 for
     * OneDiff, 313 + 2 for TwoDiff and 433 + 2 for ThreeDiff. The extra time leaves room for the
     * tick that runs after the last step.
     */
    public static final long OneDiffMaxTime = 165;
    public static final long TwoDiffMaxTime = 315;
    public static final long ThreeDiffMaxTime = 435;

    /**
     * Labels passed to listeners through StatusBean.statusStr.
     */
    private static final String tautStr = "收紧";
    private static final String relaxStr = "放松";
    private static final String prepareStr = "准备";
    private static final String holdStr = "坚持";

    /**
     * Built by initStatusList on each fresh start and read in order by onTick through selectIndex.
     */
    private ArrayList<StatusBean> statusBeans;

    private OnKegelChangeListener listener;
    private CountDownTimer mCountDownTimer;
    /**
     * Gradient stops. Color index 0 is 0, fully transparent, and holds from the center to 70% of
     * the radius, then fades to the second color at the edge. Each disc therefore draws as a soft
     * ring.
     */
    private final float[] position = {0.7f, 1f};
    private final int[] start_bg_colors = new int[]{0, Color.parseColor("#40ffffff")};
    private final int[] start_colors = new int[]{0, Color.parseColor("#72ff75")};

    private final int[] relax_bg_colors = new int[]{0, Color.parseColor("#404cb88d")};
    private final int[] relax_colors = new int[]{0, Color.parseColor("#4cb88d")};

    private final int[] taut_bg_colors = new int[]{0, Color.parseColor("#40e0434c")};
    private final int[] taut_colors = new int[]{0, Color.parseColor("#e0434c")};

    /**
     * Is true only while stopKegel calls onFinish. Listeners can use it to tell a user stop (true)
     * from natural completion (false).
     */
    private boolean isStop = false;

    private Paint colorPaint;
    private PointF center;
    private float radius;
    private float colorRadius;

    /**
     * Total run length in seconds for the current difficulty. It is multiplied by 1000 for the
     * timer.
     */
    private long MAX_TIME = 165;
    /**
     * Remaining milliseconds from the last tick, with 0 meaning idle. It is kept on pause so
     * startKegel can rebuild the timer with just the remainder.
     */
    private long curTime = 0;
    /**
     * The whole-second mark, counted down, at which the previous step fired. The next step fires
     * once the remaining seconds drop to this value minus that step's delay.
     */
    private long lastTimeSec = 0;
    private boolean isPause = false;
    /**
     * Index of the next step to fire, not the one being shown.
     */
    private int selectIndex = 0;

    private Status currStatus = Status.START;
    private ValueAnimator relaxAnim;
    private ValueAnimator tautAnim;


    private SoundPool soundPool;
    private int say_3;
    private int say_2;
    private int say_1;
    private int relaxId;
    private int tautId;
    private int holdId;
    private int welcomeId;
    private int lastId;
    private int backId;
    /**
     * Stream id of the looping background, set by startKegel and used by pause, resume and stop.
     */
    private int backStreamId;
    public KegelView(Context context) {
        super(context);
        init(context);
    }

    public KegelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KegelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs again from onAttachedToWindow after a detach released the pool. The sound ids are then
     * reloaded, and StatusBeans built earlier keep the old ids.
     */
    private void init(Context context) {
        colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colorPaint.setAntiAlias(true);
        // Nine streams leave room for the looping background plus overlapping spoken cues.
        soundPool = new SoundPool.Builder().setMaxStreams(9).build();
        backId = soundPool.load(getContext(), R.raw.kegel_bg, 1);
        say_3 = soundPool.load(context, R.raw.kegel_say3, 1);
        say_2 = soundPool.load(context, R.raw.kegel_say2, 1);
        say_1 = soundPool.load(context, R.raw.kegel_say1, 1);
        relaxId = soundPool.load(context, R.raw.kegel_song, 1);
        tautId = soundPool.load(context, R.raw.kegel_jing, 1);
        holdId = soundPool.load(context, R.raw.kegel_hold, 1);
        welcomeId = soundPool.load(context, R.raw.kegel_welcom, 1);
        lastId = soundPool.load(context, R.raw.kegel_last, 1);
    }

    /**
     * Builds a 4-step lead-in, one block per round and a closing relax/taut pair. For OneDiff the
     * delays are 6 for the lead-in, 14 rounds × 10 s plus one 13 s round, then 4 at the end, 163 s
     * in all. An unknown type leaves statusBeans as it was.
     */
    private void initStatusList(Difficulty type) {
        if (type == Difficulty.OneDiff) {
            statusBeans = new ArrayList<>();
            StatusBean b = new StatusBean(Status.START, 2, prepareStr, -1, 15);
            statusBeans.add(b);
            StatusBean b3 = new StatusBean(Status.START, 2, "3", say_3, 15);
            statusBeans.add(b3);
            StatusBean b2 = new StatusBean(Status.START, 1, "2", say_2, 15);
            statusBeans.add(b2);
            StatusBean b1 = new StatusBean(Status.START, 1, "1", say_1, 15);
            statusBeans.add(b1);

            // Fifteen rounds. num counts down as 15 - i, so the first round reports 15.
            for (int i = 0; i <= 14; i++) {
                // In the third-from-last round a hold step with lastId is inserted first, and the
                // relax that follows waits 3 s instead of 1. That adds 3 s to the round.
                if (i == 12) {
                    StatusBean b5 = new StatusBean(Status.START, 1, holdStr, lastId, 15 - i);
                    statusBeans.add(b5);
                    StatusBean b6 = new StatusBean(Status.RELAX, 3, relaxStr, relaxId, 15 - i);
                    statusBeans.add(b6);
                } else {
                    StatusBean b5 = new StatusBean(Status.RELAX, 1, relaxStr, relaxId, 15 - i);
                    statusBeans.add(b5);
                }

                StatusBean b7 = new StatusBean(Status.TAUT, 3, tautStr, tautId, 15 - i);
                statusBeans.add(b7);
                // The first countdown digit fires 4 s after taut, with the hold cue. The countdown
                // steps already carry the next round's num, 15 - i - 1.
                StatusBean b8 = new StatusBean(Status.START, 4, "3", holdId, 15 - i - 1);
                statusBeans.add(b8);

                StatusBean b9 = new StatusBean(Status.START, 1, "2", -1, 15 - i - 1);
                statusBeans.add(b9);
                StatusBean b10 = new StatusBean(Status.START, 1, "1", -1, 15 - i - 1);
                statusBeans.add(b10);
            }
            // The closing relax and taut carry num 0 and have no countdown after them.
            StatusBean b11 = new StatusBean(Status.RELAX, 1, relaxStr, relaxId, 0);
            statusBeans.add(b11);
            StatusBean b12 = new StatusBean(Status.TAUT, 3, tautStr, tautId, 0);
            statusBeans.add(b12);
        } else if (type == Difficulty.TwoDiff) {
            statusBeans = new ArrayList<>();
            StatusBean b = new StatusBean(Status.START, 2, "准备", -1, 25);
            statusBeans.add(b);
            StatusBean b3 = new StatusBean(Status.START, 2, "3", say_3, 25);
            statusBeans.add(b3);
            StatusBean b2 = new StatusBean(Status.START, 1, "2", say_2, 25);
            statusBeans.add(b2);
            StatusBean b1 = new StatusBean(Status.START, 1, "1", say_1, 25);
            statusBeans.add(b1);

            // Rounds take 12 s, or 15 s at i == 22, so 24×12 + 15 + 6 + 4 = 313 s. This matches
            // TwoDiffMaxTime minus 2.
            for (int i = 0; i <= 24; i++) {
                if (i == 22) {
                    StatusBean b5 = new StatusBean(Status.START, 1, holdStr, lastId, 25 - i);
                    statusBeans.add(b5);
                    StatusBean b6 = new StatusBean(Status.RELAX, 3, relaxStr, relaxId, 25 - i);
                    statusBeans.add(b6);
                } else {
                    StatusBean b5 = new StatusBean(Status.RELAX, 1, relaxStr, relaxId, 25 - i);
                    statusBeans.add(b5);
                }
                StatusBean b7 = new StatusBean(Status.TAUT, 3, tautStr, tautId, 25 - i);
                statusBeans.add(b7);
                StatusBean b8 = new StatusBean(Status.START, 4, "5", holdId, 25 - i);
                statusBeans.add(b8);

                StatusBean b9 = new StatusBean(Status.START, 1, "4", -1, 25 - i);
                statusBeans.add(b9);
                StatusBean b10 = new StatusBean(Status.START, 1, "3", say_3, 25 - i - 1);
                statusBeans.add(b10);
                StatusBean b11 = new StatusBean(Status.START, 1, "2", say_2, 25 - i - 1);
                statusBeans.add(b11);
                StatusBean b12 = new StatusBean(Status.START, 1, "1", say_1, 25 - i - 1);
                statusBeans.add(b12);
            }
            StatusBean b13 = new StatusBean(Status.RELAX, 1, relaxStr, relaxId, 0);
            statusBeans.add(b13);
            StatusBean b14 = new StatusBean(Status.TAUT, 3, tautStr, tautId, 0);
            statusBeans.add(b14);
        } else if (type == Difficulty.ThreeDiff) {
            statusBeans = new ArrayList<>();
            StatusBean b = new StatusBean(Status.START, 2, "准备", -1, 30);
            statusBeans.add(b);
            StatusBean b3 = new StatusBean(Status.START, 2, "3", say_3, 30);
            statusBeans.add(b3);
            StatusBean b2 = new StatusBean(Status.START, 1, "2", say_2, 30);
            statusBeans.add(b2);
            StatusBean b1 = new StatusBean(Status.START, 1, "1", say_1, 30);
            statusBeans.add(b1);

            // Rounds take 14 s, or 17 s at i == 27, so 29×14 + 17 + 6 + 4 = 433 s. This matches
            // ThreeDiffMaxTime minus 2.
            for (int i = 0; i <= 29; i++) {
                if (i == 27) {
                    StatusBean b5 = new StatusBean(Status.START, 1, holdStr, lastId, 30 - i);
                    statusBeans.add(b5);
                    StatusBean b6 = new StatusBean(Status.RELAX, 3, relaxStr, relaxId, 30 - i);
                    statusBeans.add(b6);
                } else {
                    StatusBean b5 = new StatusBean(Status.RELAX, 1, relaxStr, relaxId, 30 - i);
                    statusBeans.add(b5);
                }


                StatusBean b7 = new StatusBean(Status.TAUT, 3, tautStr, tautId, 30 - i);
                statusBeans.add(b7);
                StatusBean b8 = new StatusBean(Status.START, 4, "7", holdId, 30 - i);
                statusBeans.add(b8);

                StatusBean b9 = new StatusBean(Status.START, 1, "6", -1, 30 - i);
                statusBeans.add(b9);
                StatusBean b10 = new StatusBean(Status.START, 1, "5", -1, 30 - i);
                statusBeans.add(b10);
                StatusBean b11 = new StatusBean(Status.START, 1, "4", -1, 30 - i);
                statusBeans.add(b11);

                StatusBean b12 = new StatusBean(Status.START, 1, "3", say_3, 30 - i - 1);
                statusBeans.add(b12);
                StatusBean b13 = new StatusBean(Status.START, 1, "2", say_2, 30 - i - 1);
                statusBeans.add(b13);
                StatusBean b14 = new StatusBean(Status.START, 1, "1", say_1, 30 - i - 1);
                statusBeans.add(b14);
            }
            StatusBean b15 = new StatusBean(Status.RELAX, 1, relaxStr, relaxId, 0);
            statusBeans.add(b15);
            StatusBean b16 = new StatusBean(Status.TAUT, 3, tautStr, tautId, 0);
            statusBeans.add(b16);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pool is null only after onDetachedFromWindow released it.
        if (soundPool == null) {
            init(getContext());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Resets the run state so that after reattaching, startKegel takes the fresh-start branch
        // even if a run had been paused.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        curTime = 0;
        isPause = false;
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the width for both radii, so the circle fits a square view. The inner disc rests at
        // half the outer radius.
        center = new PointF(w * 0.5f, h * 0.5f);
        radius = w * 0.5f;
        colorRadius = w * 0.5f * 0.5f;

        // Both animators capture their endpoints here, half radius and full radius. Relax grows
        // the disc outward over 2 s from those fixed endpoints, wherever colorRadius is.
        relaxAnim = ValueAnimator.ofFloat(colorRadius, radius);
        relaxAnim.setRepeatCount(0);
        relaxAnim.setDuration(2000);
        relaxAnim.addUpdateListener(animation -> {
            colorRadius = (float) animation.getAnimatedValue();
            postInvalidate();
        });
        // Taut shrinks the disc from full radius back to half over 3 s.
        tautAnim = ValueAnimator.ofFloat(radius, colorRadius);
        tautAnim.setRepeatCount(0);
        tautAnim.setDuration(3000);
        tautAnim.addUpdateListener(animation -> {
            colorRadius = (float) animation.getAnimatedValue();
            postInvalidate();
        });
    }

    private void initCountDownTimer(long max) {
        // Ticks every second. Completion is handled inside onTick, and the timer's own onFinish is
        // empty.
        mCountDownTimer = new CountDownTimer(max, 1000) {
            @Override
            public void onTick(long l) {
                curTime = l;
                // Fires at most one step per tick, so a step's delay is measured from when the
                // previous step actually fired.
                if (selectIndex < statusBeans.size()) {
                    StatusBean b = statusBeans.get(selectIndex);
                    listener.onTimeChange(l);
                    long nextTime = l / 1000;
                    // Example: lastTimeSec starts at 165 and the first step has time 2, so it
                    // fires once l/1000 drops to 163. lastTimeSec then becomes 163, and the next
                    // step with time 2 fires at 161.
                    if ((lastTimeSec - b.time) >= nextTime) {
                        lastTimeSec = nextTime;
                        selectIndex += 1;
                        currStatus = b.status;
                        listener.onStatusChange(b);
                        if (b.soundId != -1) {
                            // A soundId of -1 marks a step with no cue.
                            soundPool.play(b.soundId, 1, 1, 1, 0, 1);
                        }
                        if (b.status == Status.RELAX) {
                            relaxAnim.start();
                        } else if (b.status == Status.TAUT) {
                            tautAnim.start();
                        }
                    }
                } else {
                    // Runs on the tick after the last step fired. It ends the run with isStop
                    // false, so the listener receives onFinish(false). It also stops the
                    // background loop.
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                    curTime = 0;
                    listener.onFinish(isStop);
                    currStatus = Status.START;
                    postInvalidate();
                    soundPool.stop(backStreamId);
                    isStop = false;
                }
            }

            @Override
            public void onFinish() {

            }
        };
    }


    /**
     * Must be called before startKegel, because onTick and stopKegel call the listener without a
     * null check.
     */
    public void setKegelChangeListener(OnKegelChangeListener listener) {
        this.listener = listener;
    }

    public void startKegel(Difficulty type) {
        // A paused run resumes with the remaining time. The type argument is ignored, and
        // selectIndex and lastTimeSec carry on from where they were.
        if (curTime != 0 && isPause) {
            initCountDownTimer(curTime);
            soundPool.resume(backStreamId);
            if (relaxAnim.isPaused()) {
                relaxAnim.resume();
            }
            if (tautAnim.isPaused()) {
                tautAnim.resume();
            }
        } else {
            if (type == Difficulty.OneDiff) {
                MAX_TIME = OneDiffMaxTime;
            } else if (type == Difficulty.TwoDiff) {
                MAX_TIME = TwoDiffMaxTime;
            } else if (type == Difficulty.ThreeDiff) {
                MAX_TIME = ThreeDiffMaxTime;
            }
            initStatusList(type);
            // Seeds the step clock at the full duration so the first step's delay counts from the
            // start.
            lastTimeSec = MAX_TIME;
            initCountDownTimer(MAX_TIME * 1000);
            selectIndex = 0;
            // play returns a stream id, not the sound id. It is stored in backStreamId because pause,
            // resume and stop act on stream ids. The loop value -1 repeats the background until it
            // is stopped.
            backStreamId = soundPool.play(backId, 1, 1, 1, -1, 1);
            soundPool.play(welcomeId, 1, 1, 1, 0, 1);
        }
        // The timer created on either branch is started here.
        isPause = false;
        mCountDownTimer.start();
    }

    /**
     * Still true while paused, because pause keeps curTime and the timer. stopKegel therefore also
     * ends a paused run.
     */
    public boolean isRunningKegel() {
        return curTime > 0 && mCountDownTimer != null;
    }

    public void stopKegel() {
        if (!isRunningKegel()) {
            return;
        }
        isStop = true;
        mCountDownTimer.cancel();
        curTime = 0;
        // Reports a user stop with true, then clears the flag so a later natural finish reports
        // false.
        listener.onFinish(isStop);
        isStop = false;
        soundPool.stop(backStreamId);
        currStatus = Status.START;
        postInvalidate();
    }

    public void pauseKegel() {
        if (curTime == 0 || isPause || mCountDownTimer == null) {
            return;
        }
        isPause = true;
        // Cancelling keeps curTime at the last tick's remainder, and startKegel uses that to
        // resume.
        mCountDownTimer.cancel();
        soundPool.pause(backStreamId);
        if (relaxAnim.isRunning()) {
            relaxAnim.pause();
        }
        if (tautAnim.isRunning()) {
            tautAnim.pause();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each state draws two rings: a faint one at full radius and a stronger one at the
        // animated colorRadius. The gradients are rebuilt each frame because colorRadius changes.
        if (currStatus == Status.RELAX) {
            RadialGradient mRadialGradient = new RadialGradient(center.x, center.y, radius, relax_bg_colors, position, Shader.TileMode.CLAMP);
            colorPaint.setShader(mRadialGradient);
            canvas.drawCircle(center.x, center.y, radius, colorPaint);

            RadialGradient mRadialGradient1 = new RadialGradient(center.x, center.y, colorRadius, relax_colors, position, Shader.TileMode.CLAMP);
            colorPaint.setShader(mRadialGradient1);
            canvas.drawCircle(center.x, center.y, colorRadius, colorPaint);
        } else if (currStatus == Status.START) {
            RadialGradient mRadialGradient = new RadialGradient(center.x, center.y, radius, start_bg_colors, position, Shader.TileMode.CLAMP);
            colorPaint.setShader(mRadialGradient);
            canvas.drawCircle(center.x, center.y, radius, colorPaint);

            RadialGradient mRadialGradient1 = new RadialGradient(center.x, center.y, colorRadius, start_colors, position, Shader.TileMode.CLAMP);
            colorPaint.setShader(mRadialGradient1);
            canvas.drawCircle(center.x, center.y, colorRadius, colorPaint);
        } else if (currStatus == Status.TAUT || currStatus == Status.HOLD) {
            RadialGradient mRadialGradient = new RadialGradient(center.x, center.y, radius, taut_bg_colors, position, Shader.TileMode.CLAMP);
            colorPaint.setShader(mRadialGradient);
            canvas.drawCircle(center.x, center.y, radius, colorPaint);

            RadialGradient mRadialGradient1 = new RadialGradient(center.x, center.y, colorRadius, taut_colors, position, Shader.TileMode.CLAMP);
            colorPaint.setShader(mRadialGradient1);
            canvas.drawCircle(center.x, center.y, colorRadius, colorPaint);
        }
    }

    /**
     * onTimeChange receives the remaining milliseconds each tick. onStatusChange receives the step
     * that just fired. onFinish tells whether the run was stopped (true) or completed (false).
     */
    public interface OnKegelChangeListener {
        void onTimeChange(long curTime);

        void onStatusChange(StatusBean newStatus);

        void onFinish(boolean end);
    }

    /**
     * START also covers the lead-in, countdown digits and hold steps, so they all draw with the
     * start palette.
     */
    public enum Status {
        START, RELAX, TAUT, HOLD
    }

    public class StatusBean {
        private Status status;
        /**
         * Seconds to wait after the previous step fired before this step fires, not how long this
         * step lasts.
         */
        private int time;
        private int soundId;
        private String statusStr;
        /**
         * Round counter passed to listeners. It falls from the round count to 0 over the run.
         */
        private int num;

        public StatusBean(Status status, int time, String statusStr, int soundId, int num) {
            this.status = status;
            this.time = time;
            this.statusStr = statusStr;
            this.soundId = soundId;
            this.num = num;
        }

        public Status getStatus() {
            return status;
        }

        public int getNum() {
            return num;
        }

        public String getStatusStr() {
            return statusStr;
        }
    }
}
