/*
 * Runs a timed session of steps on a custom view. startKegel builds a StatusBean list for the
 * chosen Difficulty, and a one-second CountDownTimer walks that list, firing each step once its
 * delay has passed. A fired step sets currStatus and is passed to the listener. It may also play a
 * SoundPool prompt, and RELAX or TAUT steps start an animator that moves colorRadius, which onDraw
 * paints. The view must be sized and have a listener before startKegel, because the animators come
 * from onSizeChanged and every tick calls the listener.
 */
package com.garnetec.base_library.kegel.view;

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

import com.garnetec.base_library.R;

import java.util.ArrayList;

public class KegelView extends View {

    // 总时长(秒)
    public static final long OneDiffMaxTime = 165L;
    /**
     * Each total is the sum of its list's step delays plus 2 seconds: 163+2, 313+2 and 433+2. The
     * finish therefore comes on a tick after the last step, while the timer is still running.
     */
    public static final long TwoDiffMaxTime = 315L;
    public static final long ThreeDiffMaxTime = 435L;

    private static final String holdStr = "坚持";
    private static final String prepareStr = "准备";
    private static final String relaxStr = "放松";
    private static final String tautStr = "收紧";

    /**
     * Gradient stops: the circle is transparent out to 70% of its radius, then blends to the solid
     * color at the edge, which draws a soft ring.
     */
    private final float[] position = {0.7f, 1f};
    /**
     * Each background color is its foreground color at alpha 0x40, so the full-size disc is a
     * faint copy of the inner circle.
     */
    private final int[] start_bg_colors = {Color.TRANSPARENT, Color.parseColor("#40FFFFFF")};
    private final int[] start_colors = {Color.TRANSPARENT, Color.parseColor("#72ff75")};

    private final int[] relax_bg_colors = {Color.TRANSPARENT, Color.parseColor("#404cb88d")};
    private final int[] relax_colors = {Color.TRANSPARENT, Color.parseColor("#4cb88d")};

    private final int[] taut_bg_colors = {Color.TRANSPARENT, Color.parseColor("#40e0434c")};
    private final int[] taut_colors = {Color.TRANSPARENT, Color.parseColor("#e0434c")};

    /**
     * Built in onSizeChanged, so startKegel and pauseKegel depend on the view having been laid
     * out.
     */
    private ValueAnimator relaxAnim;
    private ValueAnimator tautAnim;

    private Paint colorPaint;
    private CountDownTimer mCountDownTimer;
    /**
     * True only while stopKegel calls onFinish, so listeners can tell a stop apart from a natural
     * end, which reports false.
     */
    private boolean isStop = false;
    /**
     * In seconds. initCountDownTimer receives it multiplied by 1000.
     */
    private long MAX_TIME = OneDiffMaxTime;
    /**
     * Milliseconds left as of the last tick. Zero means no session is active, which sends
     * startKegel down its fresh-start path.
     */
    private long curTime = 0;
    /**
     * Remaining whole seconds at the moment the previous step fired. It starts at MAX_TIME and is
     * compared against each step's delay.
     */
    private long lastTimeSec = 0;
    private boolean isPause = false;

    /**
     * 背景半径
     */
    private float radius;
    /**
     * 颜色圆半径
     */
    private float colorRadius;

    private SoundPool soundPool; //声音池
    /**
     * Sample ids returned by load. The step list stores copies of them when it is built.
     */
    private int backId, say_3, say_2, say_1, relaxId, tautId, holdId, welcomeId, lastId; // 声音id
    /**
     * Id of the playing background loop, which differs from the sample id backId. This is the id
     * that pause, resume and stop act on.
     */
    private int backStreamId; // 背景音流id


    private PointF center;

    /**
     * Index of the next step to fire. When it equals the list size, the next tick ends the
     * session.
     */
    private int selectIndex = 0; // 选择index

    /**
     * Chooses the color set used in onDraw. It changes only when a step fires or a session ends.
     */
    private Status currStatus = Status.START;

    private OnKegelChangeListener listener;
    private ArrayList<StatusBean> statusBeans;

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
     * Called by every constructor and again from onAttachedToWindow after a detach has released
     * the pool. A reload gives new sound ids.
     */
    private void init(Context context) {
        colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colorPaint.setAntiAlias(true);

        // Nine streams leave room for the looping background plus overlapping spoken prompts.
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
     * Steps are fired in list order. A step's time is the number of seconds after the previous
     * step at which it fires, so OneDiff fires the first step at 2 s and its second at 4 s. num
     * counts down by one per loop pass and reaches 0 on the closing pair. soundId -1 plays
     * nothing.
     */
    private void initStatusList(Difficulty difficulty) {

        if (difficulty == Difficulty.OneDiff) {

            statusBeans = new ArrayList<>();

            StatusBean s1 = new StatusBean(Status.START, 2, "准备", -1, 15);
            statusBeans.add(s1);

            StatusBean s2 = new StatusBean(Status.START, 2, "3", say_3, 15);
            statusBeans.add(s2);

            StatusBean s3 = new StatusBean(Status.START, 1, "2", say_2, 15);
            statusBeans.add(s3);

            StatusBean s4 = new StatusBean(Status.START, 1, "1", say_1, 15);
            statusBeans.add(s4);

            // Fifteen passes of 10 s each, except pass 12. That pass inserts a 1 s step using
            // lastId and lengthens the following relax step to 3 s, giving 13 s. Including the 6 s
            // lead-in and the 4 s closing pair, the total is 6+14*10+13+4=163.
            for (int i = 0; i <= 14; i++) {

                if (i == 12) {
                    StatusBean status = new StatusBean(Status.START, 1, "坚持", lastId, 15 - i);

                    statusBeans.add(status);


                    StatusBean status01 = new StatusBean(Status.RELAX, 3, "放松", relaxId, 15 - i);

                    statusBeans.add(status01);

                } else {
                    StatusBean status01 = new StatusBean(Status.RELAX, 1, "放松", relaxId, 15 - i);

                    statusBeans.add(status01);
                }


                StatusBean status1 = new StatusBean(Status.TAUT, 3, "收紧", tautId, 15 - i);
                statusBeans.add(status1);


                // These three countdown steps fire 4, 1 and 1 s apart. Their num is already one
                // lower than the relax and tighten steps of the same pass.
                StatusBean status2 = new StatusBean(Status.START, 4, "3", holdId, 14 - i);
                statusBeans.add(status2);

                StatusBean status3 = new StatusBean(Status.START, 1, "2", -1, 14 - i);
                statusBeans.add(status3);

                StatusBean status4 = new StatusBean(Status.START, 1, "1", -1, 14 - i);
                statusBeans.add(status4);

            }

            // The closing pair carries num 0 and follows the last pass's countdown.
            StatusBean statusBean1 = new StatusBean(Status.RELAX, 1, "放松", relaxId, 0);
            statusBeans.add(statusBean1);

            StatusBean statusBean2 = new StatusBean(Status.TAUT, 3, "收紧", tautId, 0);
            statusBeans.add(statusBean2);


            return;
        }

        if (difficulty == Difficulty.TwoDiff) {

            statusBeans = new ArrayList<>();

            StatusBean s1 = new StatusBean(Status.START, 2, "准备", -1, 25);
            statusBeans.add(s1);

            StatusBean s2 = new StatusBean(Status.START, 2, "3", say_3, 25);
            statusBeans.add(s2);

            StatusBean s3 = new StatusBean(Status.START, 1, "2", say_2, 25);
            statusBeans.add(s3);

            StatusBean s4 = new StatusBean(Status.START, 1, "1", say_1, 25);
            statusBeans.add(s4);

            // Twenty-five passes of 12 s each, plus 3 s on pass 22. Together with the lead-in and
            // closing pair, the total is 6+24*12+15+4=313.
            for (int i = 0; i <= 24; i++) {
                if (i == 22) {
                    StatusBean status = new StatusBean(Status.START, 1, "坚持", lastId, 25 - i);
                    statusBeans.add(status);


                    StatusBean status01 = new StatusBean(Status.RELAX, 3, "放松", relaxId, 25 - i);
                    statusBeans.add(status01);

                } else {
                    StatusBean status01 = new StatusBean(Status.RELAX, 1, "放松", relaxId, 25 - i);
                    statusBeans.add(status01);
                }

                StatusBean status1 = new StatusBean(Status.TAUT, 3, "收紧", tautId, 25 - i);
                statusBeans.add(status1);


                StatusBean status2 = new StatusBean(Status.START, 4, "5", holdId, 25 - i);
                statusBeans.add(status2);

                StatusBean status6 = new StatusBean(Status.START, 1, "4", -1, 25 - i);
                statusBeans.add(status6);

                StatusBean status3 = new StatusBean(Status.START, 1, "3", say_3, 24 - i);
                statusBeans.add(status3);


                StatusBean status4 = new StatusBean(Status.START, 1, "2", say_2, 24 - i);
                statusBeans.add(status4);

                StatusBean status5 = new StatusBean(Status.START, 1, "1", say_1, 24 - i);
                statusBeans.add(status5);

            }

            StatusBean statusBean1 = new StatusBean(Status.RELAX, 1, "放松", relaxId, 0);
            statusBeans.add(statusBean1);

            StatusBean statusBean2 = new StatusBean(Status.TAUT, 3, "收紧", tautId, 0);
            statusBeans.add(statusBean2);


            return;
        }

        if (difficulty == Difficulty.ThreeDiff) {

            statusBeans = new ArrayList<>();

            StatusBean s1 = new StatusBean(Status.START, 2, "准备", -1, 30);
            statusBeans.add(s1);

            StatusBean s2 = new StatusBean(Status.START, 2, "3", say_3, 30);
            statusBeans.add(s2);

            StatusBean s3 = new StatusBean(Status.START, 1, "2", say_2, 30);
            statusBeans.add(s3);

            StatusBean s4 = new StatusBean(Status.START, 1, "1", say_1, 30);
            statusBeans.add(s4);

            // Thirty passes of 14 s each, plus 3 s on pass 27. Together with the lead-in and
            // closing pair, the total is 6+29*14+17+4=433.
            for (int i = 0; i <= 29; i++) {

                if (i == 27) {

                    StatusBean status = new StatusBean(Status.START, 1, "坚持", lastId, 30 - i);
                    statusBeans.add(status);


                    StatusBean status01 = new StatusBean(Status.RELAX, 3, "放松", relaxId, 30 - i);
                    statusBeans.add(status01);

                } else {

                    StatusBean status01 = new StatusBean(Status.RELAX, 1, "放松", relaxId, 30 - i);
                    statusBeans.add(status01);
                }

                StatusBean status1 = new StatusBean(Status.TAUT, 3, "收紧", tautId, 30 - i);
                statusBeans.add(status1);

                StatusBean status2 = new StatusBean(Status.START, 4, "7", holdId, 30 - i);
                statusBeans.add(status2);

                StatusBean status3 = new StatusBean(Status.START, 1, "6", -1, 30 - i);
                statusBeans.add(status3);

                StatusBean status4 = new StatusBean(Status.START, 1, "5", -1, 30 - i);
                statusBeans.add(status4);

                StatusBean status6 = new StatusBean(Status.START, 1, "4", -1, 30 - i);
                statusBeans.add(status6);


                StatusBean status = new StatusBean(Status.START, 1, "3", say_3, 29 - i);
                statusBeans.add(status);


                StatusBean status5 = new StatusBean(Status.START, 1, "2", say_2, 29 - i);
                statusBeans.add(status5);

                StatusBean status7 = new StatusBean(Status.START, 1, "1", say_1, 29 - i);
                statusBeans.add(status7);

            }

            StatusBean statusBean1 = new StatusBean(Status.RELAX, 1, "放松", relaxId, 0);
            statusBeans.add(statusBean1);

            StatusBean statusBean2 = new StatusBean(Status.TAUT, 3, "收紧", tautId, 0);
            statusBeans.add(statusBean2);


        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pool is null only after onDetachedFromWindow released it, so sounds are loaded again
        // on reattach.
        if (soundPool == null) {
            init(getContext());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks before the pool is released, since onTick plays sounds through it.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Clearing curTime and isPause means the next startKegel begins a fresh session instead of
        // resuming.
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
        // The radius comes from the width only. The inner circle starts at half of it.
        center = new PointF(0.5f * w, 0.5f * h);
        radius = 0.5f * w;
        colorRadius = radius * 0.5f;

        // Grows the inner circle from half to full radius over 2 s. Both bounds are fixed here, so
        // a later resize rebuilds both animators.
        relaxAnim = ValueAnimator.ofFloat(colorRadius, radius);
        relaxAnim.setRepeatCount(0);
        relaxAnim.setDuration(2000);

        // Each frame writes colorRadius and requests a redraw. This is what animates the circle,
        // because onTick itself never redraws.
        relaxAnim.addUpdateListener(animation -> {
            colorRadius = (float) animation.getAnimatedValue();
            postInvalidate();
        });

        // Shrinks the inner circle from full back to half radius over 3 s.
        tautAnim = ValueAnimator.ofFloat(radius, colorRadius);
        tautAnim.setRepeatCount(0);
        tautAnim.setDuration(3000);

        tautAnim.addUpdateListener(animation -> {
            colorRadius = (float) animation.getAnimatedValue();
            postInvalidate();
        });
    }

    /**
     * The parameter is in milliseconds and shadows the field of the same name. It is the full
     * length on a fresh start, or curTime when resuming.
     */
    private void initCountDownTimer(long MAX_TIME) {
        mCountDownTimer = new CountDownTimer(MAX_TIME, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Kept on every tick so that pause can restart from this point.
                curTime = millisUntilFinished;
                if (selectIndex < statusBeans.size()) {
                    StatusBean statusBean = statusBeans.get(selectIndex);
                    // The listener is called without a null check, so setKegelChangeListener must
                    // come first.
                    listener.onTimeChange(millisUntilFinished);
                    long second = millisUntilFinished / 1000;

                    // For example, lastTimeSec is 165 and the first step has time 2, so it fires
                    // on the first tick whose whole-second remainder is 163 or less. lastTimeSec
                    // then becomes 163 and the next step is measured from there.
                    if ((lastTimeSec - statusBean.time) >= second) {
                        lastTimeSec = second;
                        // At most one step fires per tick, because the index advances by one
                        // before the next comparison.
                        selectIndex++;
                        currStatus = statusBean.status;
                        listener.onStatusChange(statusBean);
                        if (statusBean.soundId != -1) {
                            soundPool.play(statusBean.soundId, 1.0f, 1.0f, 1, 0, 1.0f);
                        }


                        // The animator restarts from its fixed bounds each time, so the circle
                        // jumps to the start value of the new phase.
                        if (statusBean.status == Status.RELAX) {
                            relaxAnim.start();
                        } else if (statusBean.status == Status.TAUT) {
                            tautAnim.start();
                        }
                    }
                } else {
                    // The list is exhausted. The session ends here rather than in onFinish, while
                    // the timer still has time left.
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                    curTime = 0;
                    // isStop is false on this path, so listeners see a natural completion.
                    listener.onFinish(isStop);
                    currStatus = Status.START;
                    postInvalidate();
                    soundPool.stop(backStreamId);
                    isStop = false;
                }
            }

            // The step totals leave 2 s spare, so the list runs out and ends the session before
            // the timer's own end arrives.
            @Override
            public void onFinish() {

            }
        };
    }

    public void setKegelChangeListener(OnKegelChangeListener listener) {
        this.listener = listener;
    }

    /**
     * When paused with time left, this resumes: the difficulty argument is ignored, and the step
     * list, selectIndex and lastTimeSec are kept. Otherwise it builds a new list and timer for the
     * given difficulty and starts the audio.
     */
    public void startKegel(Difficulty difficulty) {


        if (curTime != 0 && isPause) {

            // The new timer's first tick comes at once with the kept remainder, so step timing
            // carries on from the paused point.
            initCountDownTimer(curTime);

            soundPool.resume(backStreamId);

            // Only an animator paused by pauseKegel is resumed. One that had already finished
            // stays finished.
            if (relaxAnim.isPaused()) {
                relaxAnim.resume();
            }
            if (tautAnim.isPaused()) {
                tautAnim.resume();
            }
        } else {
            if (difficulty == Difficulty.OneDiff) {
                MAX_TIME = OneDiffMaxTime;
            } else if (difficulty == Difficulty.TwoDiff) {
                MAX_TIME = TwoDiffMaxTime;
            } else if (difficulty == Difficulty.ThreeDiff) {
                MAX_TIME = ThreeDiffMaxTime;
            }

            initStatusList(difficulty);
            // Both the baseline and the index must be reset before the timer starts at the end of
            // this method, or old values would skip steps.
            lastTimeSec = MAX_TIME;
            initCountDownTimer(MAX_TIME * 1000L);
            selectIndex = 0;
            // backStreamId holds the stream id returned by play, and that is the id that
            // pause, resume and stop act on. The -1 loop count makes the background repeat until
            // it is stopped.
            backStreamId = soundPool.play(backId, 1.0f, 1.0f, 1, -1, 1.0f);
            // The welcome prompt plays once, on top of the looping background.
            soundPool.play(welcomeId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
        isPause = false;
        // Both paths need this start. Constructing a CountDownTimer does not start it.
        mCountDownTimer.start();

    }

    /**
     * Still true while paused, because pauseKegel cancels the timer but keeps the reference and
     * curTime. That lets stopKegel end a paused session.
     */
    public boolean isRunningKegel() {

        return curTime > 0 && mCountDownTimer != null;
    }

    public void stopKegel() {
        if (isRunningKegel()) {
            // Set only around the onFinish call and reset straight after, so a later natural end
            // reports false.
            isStop = true;
            mCountDownTimer.cancel();
            // Zeroing curTime makes isRunningKegel false and sends the next startKegel to a fresh
            // start, even though the timer reference remains.
            curTime = 0;
            listener.onFinish(isStop);
            isStop = false;
            soundPool.stop(backStreamId);
            currStatus = Status.START;
            postInvalidate();
        }
    }

    public void pauseKegel() {


        // Ignored when idle or already paused, so repeated calls do not pause the audio twice.
        if (curTime != 0 && !isPause) {

            if (mCountDownTimer != null) {
                isPause = true;
                // The ticks stop, but curTime, selectIndex and lastTimeSec stay as they were for
                // startKegel to resume from.
                mCountDownTimer.cancel();
                soundPool.pause(backStreamId);
                if (relaxAnim.isRunning()) {
                    relaxAnim.pause();
                }
                if (tautAnim.isRunning()) {
                    tautAnim.pause();
                }
            }
        }
    }

    /**
     * Each state draws a full-radius background disc, then an inner circle at the animated
     * colorRadius, both with the same fading gradient stops. The gradients are rebuilt on every
     * frame because colorRadius changes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currStatus == Status.RELAX) {

            RadialGradient s_kegel_bg = new RadialGradient(center.x, center.y, radius,
                    relax_bg_colors, position, Shader.TileMode.CLAMP);
            colorPaint.setShader(s_kegel_bg);
            canvas.drawCircle(center.x, center.y, radius, colorPaint);


            RadialGradient s_bg = new RadialGradient(center.x, center.y, colorRadius,
                    relax_colors, position, Shader.TileMode.CLAMP);
            colorPaint.setShader(s_bg);
            canvas.drawCircle(center.x, center.y, colorRadius, colorPaint);
        } else if (currStatus == Status.START) {


            RadialGradient s_kegel_bg = new RadialGradient(center.x, center.y, radius,
                    start_bg_colors, position, Shader.TileMode.CLAMP);
            colorPaint.setShader(s_kegel_bg);
            canvas.drawCircle(center.x, center.y, radius, colorPaint);



            RadialGradient s_bg = new RadialGradient(center.x, center.y, colorRadius,
                    start_colors, position, Shader.TileMode.CLAMP);
            colorPaint.setShader(s_bg);
            canvas.drawCircle(center.x, center.y, colorRadius, colorPaint);
        } else if (currStatus == Status.TAUT || currStatus == Status.HOLD) {


            RadialGradient s_kegel_bg = new RadialGradient(center.x, center.y, radius,
                    taut_bg_colors, position, Shader.TileMode.CLAMP);
            colorPaint.setShader(s_kegel_bg);
            canvas.drawCircle(center.x, center.y, radius, colorPaint);

            RadialGradient s_bg = new RadialGradient(center.x, center.y, colorRadius,
                    taut_colors, position, Shader.TileMode.CLAMP);
            colorPaint.setShader(s_bg);
            canvas.drawCircle(center.x, center.y, colorRadius, colorPaint);
        }
    }

    /**
     * Callbacks run on the timer's thread: a status change when each step fires, a time change on
     * each tick that has a step left, and a finish when the session ends.
     */
    public interface OnKegelChangeListener {
        void onStatusChange(KegelView.StatusBean status);

        void onTimeChange(long time);

        void onFinish(boolean isStop);
    }

    public static class StatusBean {
        private final Status status;
        /**
         * Seconds after the previous step at which this one fires, not how long it lasts.
         */
        private final int time;
        private final String statusStr;
        /**
         * A SoundPool sample id, or -1 for a silent step.
         */
        private final int soundId;
        /**
         * A counter that falls by one per loop pass and is 0 on the closing pair. It is exposed
         * through getNum.
         */
        private final int num;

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

    /**
     * Drives the draw colors and which animator a step starts. Only RELAX and TAUT start an
     * animator.
     */
    public enum Status {
        START,
        RELAX,
        TAUT,
        HOLD
    }
}
