/*
 * Lazily created, process-wide singleton that moves the remote video renderer into a draggable
 * 150×220 dp system overlay window and back. A caller first calls init from an AppCompatActivity
 * so a permission-result launcher exists, then calls checkAndShowFloatingWindow. That method shows
 * the window at once when overlay permission is granted. Otherwise it stores the two callbacks and
 * asks the user through a confirm dialog and the overlay settings screen. The launcher result
 * checks the permission again, shows the window and runs the success callback or runs the failure
 * callback, and then clears both. A tap on the window opens VideoActivity, and hideFloatingWindow
 * releases the renderer and clears the view, so isFloatingWindowShowing becomes false.
 */
package com.garnetec.base_library.remote.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;

public class VideoFloatingWindowManager {

    /**
     * This is the distance in raw pixels, not dp, that a touch must travel on either axis to count
     * as a drag instead of a tap.
     */
    private static final int CLICK_THRESHOLD = 10; // 点击与移动的判定阈值

    /**
     * The instance is created on the first call and kept in a static field, so its state outlives
     * any single activity.
     */
    public static VideoFloatingWindowManager getInstance() {
        if (instance == null) {
            instance = new VideoFloatingWindowManager();
        }
        return instance;
    }

    private View floatingView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams floatingParams;
    private FrameLayout floatingContainer;
    /**
     * Set during a gesture once the drag threshold is passed, and read on ACTION_UP to tell a tap
     * from a drag.
     */
    private boolean isMoving = false;

    // 悬浮窗权限申请相关
    private ActivityResultLauncher<Intent> overlayPermissionLauncher;
    /**
     * These callbacks are kept between checkAndShowFloatingWindow and the permission result, or
     * the cancel button of the dialog.
     */
    private Runnable pendingSuccessCallback;
    private Runnable pendingFailureCallback;

    private static VideoFloatingWindowManager instance;

    private VideoFloatingWindowManager() {
    }

    /**
     * 检查悬浮窗权限
     */
    private boolean checkOverlayPermission() {
        // 适配Android 6.0+
        return android.provider.Settings.canDrawOverlays(SystemStaticValue.baseApplication);
    }

    /**
     * 请求悬浮窗权限
     */
    private void requestOverlayPermission() {
        // 获取当前显示的Activity
        Activity currentActivity = ActivityUtils.getTopActivity();
        // Without a top activity no dialog can be shown, so the failure callback runs at once and
        // is cleared. The success callback is left set.
        if (currentActivity == null) {
            ToastUtils.showShort(StringUtils.getString(R.string.cxwzcw));
            if (pendingFailureCallback != null) {
                pendingFailureCallback.run();
                pendingFailureCallback = null;
            }
            return;
        }

        XPopup.Builder builder = new XPopup.Builder(currentActivity);
        // Confirming opens the overlay permission settings for this package through the launcher.
        // Cancelling runs the failure callback and drops both callbacks.
        BasePopupView basePopupView = builder.asConfirm(StringUtils.getString(R.string.xyxfcqx), StringUtils.getString(R.string.sfqwsz), StringUtils.getString(R.string.qx), StringUtils.getString(R.string.queDing), () -> {
            // 跳转到设置页面授权悬浮窗权限
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + currentActivity.getPackageName()));
            // If init was never called, confirming does nothing and both callbacks stay pending.
            if (overlayPermissionLauncher != null) {
                overlayPermissionLauncher.launch(intent);
            }
        }, () -> {
            if (pendingFailureCallback != null) {
                pendingFailureCallback.run();
                pendingFailureCallback = null;
            }
            pendingSuccessCallback = null;
        }, false);
        basePopupView.show();// 执行弹窗
    }

    /**
     * 检查权限并显示悬浮窗
     *
     * @param onSuccess 权限检查成功后的回调
     * @param onFailure 权限检查失败后的回调
     */
    public void checkAndShowFloatingWindow(Runnable onSuccess, Runnable onFailure) {
        // With permission already granted, onSuccess runs right after showFloatingWindow returns,
        // even when showing ended in an error toast.
        if (checkOverlayPermission()) {
            // 权限已存在，直接显示悬浮窗
            showFloatingWindow();
            if (onSuccess != null) {
                onSuccess.run();
            }
        } else {
            // 需要请求权限
            pendingSuccessCallback = onSuccess;
            // A second request made before the result arrives overwrites the callbacks of the
            // first one.
            pendingFailureCallback = onFailure;
            requestOverlayPermission();
        }
    }

    /**
     * 显示悬浮窗
     */
    public void showFloatingWindow() {
        // While the window exists, repeated calls do nothing.
        if (floatingView != null) {
            return; // 悬浮窗已存在
        }

        try {
            windowManager = (WindowManager) SystemStaticValue.baseApplication.getSystemService(
                    Context.WINDOW_SERVICE);
            if (windowManager == null) {
                ToastUtils.showShort(StringUtils.getString(R.string.cxwzcw));
                return;
            }

            // 创建悬浮窗视图
            floatingView = LayoutInflater.from(SystemStaticValue.baseApplication).inflate(com.garnetec.base_library.R.layout.video_floating_window, null);
            // The view is inflated from the application context with no parent, since it lives in
            // its own window and not inside an activity.
            floatingContainer = floatingView.findViewById(com.garnetec.base_library.R.id.floating_container);
            // Sizes scale with density; at density 2.0 the window is 300×440px with a 24px corner
            // radius and offsets of 20px and 160px.
            final float density = SystemStaticValue.baseApplication.getResources().getDisplayMetrics().density;
            final int width = (int) (150 * density);
            final int height = (int) (220 * density);
            // 设置圆角
            final float radius = 12 * density; // 12dp转换为像素
            // Rounded corners come from an outline that tracks the container's current size, with
            // content clipped to it.
            floatingContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            floatingContainer.setClipToOutline(true);

            // 获取 WebRTC 远程视频渲染器
            WebRTCManager webRTCManager = WebRTCManager.getInstance();
            // Only the remote renderer is moved here. It is first detached from its current
            // parent, such as VideoActivity's layout, because a view can have only one parent.
            if (webRTCManager.getRemoteRenderer() != null) {
                // 先从父容器中移除（如果有）
                ViewGroup parent = (ViewGroup) webRTCManager.getRemoteRenderer().getParent();
                if (parent != null) {
                    parent.removeView(webRTCManager.getRemoteRenderer());
                }
                floatingContainer.addView(webRTCManager.getRemoteRenderer());
            }

            // 设置悬浮窗参数（150x220）
            // 使用 TYPE_APPLICATION_OVERLAY 视图类型（Android 8.0+）
            floatingParams = new WindowManager.LayoutParams(
                    width, // 宽度 150dp
                    height, // 高度 220dp
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_SECURE,
                    PixelFormat.TRANSLUCENT
            );
            // 设置初始位置（右上角）
            floatingParams.gravity = android.view.Gravity.TOP | android.view.Gravity.END;
            // With END gravity, x is the distance from the right edge of the screen, and y is the
            // distance from the top.
            floatingParams.x = (int) (10 * density);
            floatingParams.y = (int) (80 * density);

            // 添加触摸监听
            floatingView.setOnTouchListener(new View.OnTouchListener() {
                // The window position and the raw screen touch point are saved on ACTION_DOWN, and
                // each move is applied relative to them.
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            initialX = floatingParams.x;
                            initialY = floatingParams.y;
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();
                            isMoving = false;
                            return true;

                        case MotionEvent.ACTION_MOVE:
                            // deltaX is reversed because x counts from the right edge. Dragging
                            // 15px to the right gives deltaX -15, so x goes from 40 to 25 and the
                            // window moves right.
                            float deltaX = initialTouchX - event.getRawX();
                            float deltaY = event.getRawY() - initialTouchY;
                            // 如果移动距离超过阈值，则判定为移动
                            if (Math.abs(deltaX) > CLICK_THRESHOLD || Math.abs(deltaY) > CLICK_THRESHOLD) {
                                // The window follows the finger even inside the threshold; the
                                // threshold only decides between a tap and a drag.
                                isMoving = true;
                            }
                            floatingParams.x = (int) (initialX + deltaX);
                            floatingParams.y = (int) (initialY + deltaY);
                            // 更新位置
                            if (floatingView != null && floatingView.isAttachedToWindow()) {
                                // Updating a view that is not attached to the window manager
                                // throws IllegalArgumentException, so both the attached check and
                                // the catch guard against that case.
                                try {
                                    windowManager.updateViewLayout(floatingView, floatingParams);
                                } catch (IllegalArgumentException e) {
                                    // View not attached to window manager, ignore
                                }
                            }
                            return true;

                        case MotionEvent.ACTION_UP:
                            // 如果移动距离很小，判定为点击，进入VideoActivity
                            if (!isMoving) {
                                // A tap opens VideoActivity, whose onResume hides this window and
                                // takes the renderers back.
                                enterVideoActivity();
                            }
                            return true;
                    }
                    // Other actions, such as ACTION_CANCEL, are not consumed.
                    return false;
                }
            });

            // 添加到窗口管理器
            windowManager.addView(floatingView, floatingParams);

        } catch (Exception e) {
            ToastUtils.showShort(StringUtils.getString(R.string.xsxfcsb)+":" + e.getMessage());
        }
    }

    /**
     * 隐藏悬浮窗（从视图层级中移除）
     */
    public void hideFloatingWindow() {
        if (floatingView != null && windowManager != null) {
            try {
                // 先从容器中移除所有视图
                if (floatingContainer != null) {
                    // The container is emptied so the renderer has no parent and can be added to
                    // another layout.
                    floatingContainer.removeAllViews();
                }
                // 从 WindowManager 中移除
                windowManager.removeView(floatingView);
            } catch (Exception e) {
                Log.e("VideoFloatingWindowManager", "隐藏悬浮窗出错", e);
            } finally {
                // 只在移除后清空引用，不销毁实例
                floatingView = null;
                floatingContainer = null;
            }
        }
    }

    /**
     * 移除悬浮窗
     */
    public void removeFloatingWindow() {
        // This simply delegates to hideFloatingWindow.
        hideFloatingWindow();
    }

    /**
     * Start state of the current drag, written on ACTION_DOWN and read on each ACTION_MOVE.
     */
    private float initialX, initialY, initialTouchX, initialTouchY;

    /**
     * 进入视频Activity
     */
    private void enterVideoActivity() {
        // The activity is started from the top activity's context. When there is no top activity,
        // the tap does nothing.
        Activity currentActivity = ActivityUtils.getTopActivity();
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, VideoActivity.class);
            currentActivity.startActivity(intent);
        }
    }

    /**
     * 更新远程视频渲染器
     */
    public void updateRenderer() {
        // This acts only while the window is showing, and swaps in whatever remote renderer the
        // manager holds now.
        if (floatingContainer != null) {
            floatingContainer.removeAllViews();
            WebRTCManager webRTCManager = WebRTCManager.getInstance();
            if (webRTCManager.getRemoteRenderer() != null) {
                // 先从父容器中移除（如果有）
                ViewGroup parent = (ViewGroup) webRTCManager.getRemoteRenderer().getParent();
                if (parent != null) {
                    parent.removeView(webRTCManager.getRemoteRenderer());
                }
                floatingContainer.addView(webRTCManager.getRemoteRenderer());
            }
        }
    }

    /**
     * 检查悬浮窗是否正在显示
     */
    public boolean isFloatingWindowShowing() {
        return floatingView != null;
    }

    /**
     * 初始化 activity result launcher（必须在 Activity 中调用）
     */
    public void init(AppCompatActivity activity) {
        // The launcher is tied to the given activity's lifecycle, and each call replaces the one
        // stored before.
        overlayPermissionLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The result code is ignored, and the permission is checked again directly.
                    if (checkOverlayPermission()) {
                        // 权限已开启，显示悬浮窗
                        showFloatingWindow();
                        // On success, the callbacks are cleared only by the two lines after this
                        // branch.
                        if (pendingSuccessCallback != null) {
                            pendingSuccessCallback.run();
                        }
                    } else {
                        ToastUtils.showShort(StringUtils.getString(R.string.wsyxfcqx));
                        if (pendingFailureCallback != null) {
                            pendingFailureCallback.run();
                            pendingFailureCallback = null;
                        }
                    }
                    // Both callbacks are cleared in every outcome, so the callbacks from one
                    // request never run twice.
                    pendingSuccessCallback = null;
                    pendingFailureCallback = null;
                }
        );
    }
}
