/*
 * Runs a floating music control ball over other apps, kept as one lazily created instance built
 * from the application context. init inflates the view, sets up the overlay window parameters and
 * wires the click, drag and playback buttons. openBackgroundView and closeBackgroundView add and
 * remove the window and subscribe to app foreground/background changes and music events, all keyed
 * on the isShowingBackgroundView flag. The overlay needs the draw-over-apps permission:
 * registerPermissionCallBack must run before openPermissionActivity, whose result can open the
 * ball when music is playing. Tapping the centre image fans four buttons out in a circle with a
 * spring animation, and tapping again pulls them back.
 */
package com.torverix.local_music.music.manager;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.Utils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.music.manager.MusicEventBus;
import com.garnetec.base_library.music.manager.MusicManager;
import com.garnetec.base_library.music.manager.MusicPlayTypeManager;
import com.torverix.local_music.R;
import com.torverix.local_music.databinding.MusicBackgroundViewBinding;
import com.torverix.local_music.music.MusicActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicBackgroundManager {
    /**
     * Created on first getInstance call and reused after that.
     */
    private static MusicBackgroundManager instance;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private MusicBackgroundViewBinding binding;
    private MusicPlayTypeManager typeManager;
    private boolean isShowingBackgroundView;
    /**
     * Overwritten in init with 60 dp in pixels; the 180 here matches a 3x density screen (60 * 3).
     */
    private int radius = 180;
    /**
     * Rotation animation loaded once in startRotateAnimation and reused for every restart.
     */
    private Animation operatingAnim;
    /**
     * Raw screen position of the last ACTION_DOWN, used to tell a drag from a tap.
     */
    private float downRawX;
    private float downRawY;
    private boolean isDragging;

    public boolean isShowingBackgroundView() {
        return isShowingBackgroundView;
    }

    /**
     * init runs only on first creation, so SystemStaticValue.baseApplication must already be set
     * by then.
     */
    public static MusicBackgroundManager getInstance() {
        if (instance == null) {
            instance = new MusicBackgroundManager();
            instance.init();
        }
        return instance;
    }

    private MusicBackgroundManager() {

    }

    public void init() {
        // Sets both the circle menu radius and the ball's first window offset; for example, 60 dp
        // at density 2.75 is 165 px.
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, SystemStaticValue.baseApplication.getResources().getDisplayMetrics());
        windowManager = (WindowManager) SystemStaticValue.baseApplication.getSystemService(Context.WINDOW_SERVICE);
        // WRAP_CONTENT sizes the window to the ball and its menu. TYPE_APPLICATION_OVERLAY needs
        // the draw-over-apps permission. FLAG_NOT_FOCUSABLE lets key input keep going to the app
        // underneath.
        params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With top-start gravity, params.x and params.y are offsets from the top-left corner,
        // which the drag handler overwrites.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = radius;
        params.y = radius;
        typeManager = MusicPlayTypeManager.getInstance();
        binding = MusicBackgroundViewBinding.inflate(LayoutInflater.from(SystemStaticValue.baseApplication));
        // The view tag holds whether the menu is open; a null tag on the first tap counts as
        // closed, so the first tap opens it.
        binding.centerImg.setOnClickListener(v -> {
            Boolean isOpen = (Boolean) v.getTag();
            if (isOpen != null && isOpen) {
                v.setTag(false);
                closeCircleMenu();
            } else {
                v.setTag(true);
                showCircleMenu();
            }
        });
        //悬浮球 拖动
        binding.centerImg.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                isDragging = false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The drag flag is set only once the finger has moved further than the system
                // touch slop from the down point, so small jitter during a tap still counts as a
                // click.
                if (!isDragging && Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY)
                        > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    isDragging = true;
                }
                // Centres the ball under the finger by subtracting half the root view's size. The
                // status bar height is also taken off the raw y before it is stored in params.y.
                int x = (int) (event.getRawX() - binding.getRoot().getWidth() / 2f);
                int y = (int) (event.getRawY() - binding.getRoot().getHeight() / 2f - BarUtils.getStatusBarHeight());
                params.x = x;
                params.y = y;
                // 刷新
                windowManager.updateViewLayout(binding.getRoot(), params);
            } else if (event.getAction() == MotionEvent.ACTION_UP && isDragging) {
                // A release after a drag is turned into a cancel so it does not count as a click.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
            return false;
        });
        //显示背景音乐界面
        binding.musicBack.setOnClickListener(v -> {
            // The overlay is removed before the full music screen opens, and the top activity is
            // cast to AppCompatActivity to start it.
            closeBackgroundView();
            AppCompatActivity activity = (AppCompatActivity) ActivityUtils.getTopActivity();
            activity.startActivity(new Intent(activity, MusicActivity.class));
        });
        //上一首
        binding.musicPre.setOnClickListener(v -> MusicManager.getInstance().setPlayPre());
        //下一首
        binding.musicNext.setOnClickListener(v -> MusicManager.getInstance().setPlayNext());
        //播放 暂停
        binding.musicPlay.setOnClickListener(v -> MusicManager.getInstance().setPlayToggle());
    }

    /**
     * Delivered on the main thread, so the view updates here are allowed; it is registered only
     * while the ball is shown through openBackgroundView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(MusicEventBus event) {
        if (event.getMusicEvent() == MusicEventBus.MusicEvent.MusicStateChange) {
            // Play state changes update the ball only when the play type is local, so other play
            // types leave the rotation and play button as they are.
            if (typeManager.getMusicPlayType() == MusicPlayTypeManager.MusicPlayType.MUSIC_PLAY_TYPE_LOCAL) {
                if (event.isPlay()) {
                    startRotateAnimation();
                    binding.musicPlay.setSelected(true);
                } else {
                    binding.centerImg.clearAnimation();
                    binding.musicPlay.setSelected(false);
                }

            }
        } else if (event.getMusicEvent() == MusicEventBus.MusicEvent.MusicCloseBackPlay) {//关闭背景播放
            if (isShowingBackgroundView()) {
                closeBackgroundView();
            }
            if (MusicManager.getInstance().isPlaying()) {
                MusicManager.getInstance().setPlayPause();
            }
        }
    }

    /**
     * The flag guard stops the same root view being added to the window twice. The play button and
     * rotation are synced to the current state because events may have been missed while the view
     * was hidden.
     */
    public void openBackgroundView() {
        if (!isShowingBackgroundView) {
            isShowingBackgroundView = true;
            windowManager.addView(binding.getRoot(), params);
            if (MusicManager.getInstance().isPlaying()) {
                binding.musicPlay.setSelected(true);
                startRotateAnimation();
            } else {
                binding.musicPlay.setSelected(false);
                binding.centerImg.clearAnimation();
            }
            // Registers for app foreground/background changes so the ball can hide with the app
            // and come back, and registers for music events only if not yet registered.
            AppUtils.registerAppStatusChangedListener(statusChangedListener);
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * clearAnimation comes before startAnimation so a running rotation restarts cleanly instead of
     * stacking; fill-after keeps the last frame when it stops.
     */
    private void startRotateAnimation() {
        if (operatingAnim == null) {
            operatingAnim = AnimationUtils.loadAnimation(SystemStaticValue.baseApplication, R.anim.tips);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            operatingAnim.setFillAfter(true);
        }
        binding.centerImg.clearAnimation();
        binding.centerImg.startAnimation(operatingAnim);
    }

    /**
     * Reverses openBackgroundView: removes the window and drops both the status listener and the
     * EventBus subscription, but only while the flag says the view is shown.
     */
    public void closeBackgroundView() {
        if (binding != null && isShowingBackgroundView) {
            isShowingBackgroundView = false;
            windowManager.removeView(binding.getRoot());
            AppUtils.unregisterAppStatusChangedListener(statusChangedListener);
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    private final Utils.OnAppStatusChangedListener statusChangedListener = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            // The ball comes back on foreground only if the top activity is not MusicActivity,
            // music is playing, it is not already shown and the overlay permission is still
            // granted.
            if (!(ActivityUtils.getTopActivity() instanceof MusicActivity)) {
                if (MusicManager.getInstance().isPlaying()) {
                    if (!isShowingBackgroundView && checkBackgroundPermission()) {
                        isShowingBackgroundView = true;
                        windowManager.addView(binding.getRoot(), params);
                        if (MusicManager.getInstance().isPlaying()) {
                            binding.musicPlay.setSelected(true);
                            startRotateAnimation();
                        } else {
                            binding.musicPlay.setSelected(false);
                            binding.centerImg.clearAnimation();
                        }
                    }
                }
            }
        }

        @Override
        public void onBackground(Activity activity) {
            // Removes only the window and clears the flag; the status listener and EventBus
            // subscription stay in place so onForeground can add the view back later.
            if (isShowingBackgroundView) {
                if (binding != null) {
                    isShowingBackgroundView = false;
                    windowManager.removeView(binding.getRoot());
                }
            }
        }
    };


    public boolean checkBackgroundPermission() {
        return Settings.canDrawOverlays(SystemStaticValue.baseApplication);
    }

    /**
     * Uses the Activity Result API, which requires registration before the activity reaches
     * STARTED, so call this early, for example in onCreate.
     */
    public void registerPermissionCallBack(AppCompatActivity activity) {
        overlayPermissionLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The permission is read again with checkBackgroundPermission instead of being
                    // taken from the result code; with no listener set the result is ignored.
                    if (callBackListener != null) {
                        if (checkBackgroundPermission()) {
                            callBackListener.onOk();
                            if (MusicManager.getInstance().isPlaying()) {
                                openBackgroundView();
                            }
                        } else {
                            callBackListener.onFail();
                        }
                    }
                });
    }

    private ActivityResultLauncher<Intent> overlayPermissionLauncher;
    private PermissionActivityCallBackListener callBackListener;

    /**
     * Needs registerPermissionCallBack to have run first, since it launches through
     * overlayPermissionLauncher. The package URI opens the settings page for this app.
     */
    public void openPermissionActivity(Context context, PermissionActivityCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        overlayPermissionLauncher.launch(intent);
    }

    /**
     * Places the four buttons evenly on a circle using integer steps of 360 / 4 = 90 degrees. For
     * i = 1 the angle is 90°, so x = radius * cos = 0 and y = radius, which moves musicNext
     * straight down because screen y grows downward. musicPlay goes right, musicBack left and
     * musicPre up.
     */
    private void showCircleMenu() {
        List<View> list = new ArrayList<>();
        list.add(binding.musicPlay);
        list.add(binding.musicNext);
        list.add(binding.musicBack);
        list.add(binding.musicPre);
        for (int i = 0; i < list.size(); i++) {
            PointF point = new PointF();
            double rad = (360 / list.size() * i) * Math.PI / 180;
            point.x = (float) (radius * Math.cos(rad));
            point.y = (float) (radius * Math.sin(rad));
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(list.get(i), "translationX", 0, point.x);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(list.get(i), "translationY", 0, point.y);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new SpringInterpolator(0.5F));
            animatorSet.setDuration(500);
            animatorSet.play(animatorX).with(animatorY);
            animatorSet.start();
        }
    }

    /**
     * Spring-like easing: 2^(-10t) * sin((t - T/4) * 2π / T) + 1, with T = tension. With T = 0.5
     * the value is 0 at t = 0, overshoots to about 1.18 at t = 0.25, and ends within 1/1024 of 1
     * at t = 1.
     */
    public static class SpringInterpolator implements Interpolator {
        private static final float PI = 3.1415927f;
        //阻尼系数
        private final float tension;

        public SpringInterpolator(float tension) {
            this.tension = tension;
        }

        @Override
        public float getInterpolation(float input) {
            return (float) (Math.pow(2f, -10f * input) * Math.sin((double) ((input - (tension / 4)) * (2f * PI) / tension)) + 1);
        }
    }

    /**
     * Mirrors showCircleMenu with the same angles and radius, animating each button from its
     * circle point back to translation 0.
     */
    private void closeCircleMenu() {
        List<View> list = new ArrayList<>();
        list.add(binding.musicPlay);
        list.add(binding.musicNext);
        list.add(binding.musicBack);
        list.add(binding.musicPre);
        for (int i = 0; i < list.size(); i++) {
            PointF point = new PointF();
            double rad = (360 / list.size() * i) * Math.PI / 180;
            point.x = (float) (radius * Math.cos(rad));
            point.y = (float) (radius * Math.sin(rad));
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(list.get(i), "translationX", point.x, 0);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(list.get(i), "translationY", point.y, 0);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(500);
            animatorSet.setInterpolator(new SpringInterpolator(0.5F));
            animatorSet.play(animatorX).with(animatorY);
            animatorSet.start();
        }
    }

    /**
     * Reports the result of the overlay permission screen launched by openPermissionActivity.
     */
    public interface PermissionActivityCallBackListener {
        void onOk();

        void onFail();
    }
}
