/*
 * Turns on a debug mode after repeated taps and then shows a small overlay window that only
 * displays content. init registers an activity-result launcher on the given activity and resets
 * the tap counter. debugModeClick counts taps down from six. When the count reaches zero while the
 * shared SystemStaticValue.isOpenDebugMode flag is false, it sets the flag and then either shows
 * the overlay or asks for overlay permission in a confirm popup. The result of the settings screen
 * comes back to the launcher callback, which shows the overlay only if the flag is set and the
 * permission now exists.
 */
package com.garnetec.base_library.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.databinding.DebugModeViewBinding;

/**
 * 调试模式管理类
 * 包含调试模式开关、调试悬浮窗显示等功能
 */
public class DebugManager {

    /**
     * Created lazily by getInstance and kept in a static field, so the tap counter and launcher
     * are shared by every caller.
     */
    private static DebugManager instance;
    //调试模式的点击次数
    private int debugClickNum = 6;

    /**
     * Only init assigns this, and requestOverlayPermission launches it, so init must run before
     * any permission request.
     */
    private ActivityResultLauncher<Intent> overlayPermissionLauncher;


    private DebugManager() {
    }

    public static DebugManager getInstance() {
        if (instance == null) {
            instance = new DebugManager();
        }
        return instance;
    }

    /**
     * 检查是否有悬浮窗权限
     *
     * @return true-有权限，false-无权限
     */
    private boolean checkBackgroundPermission() {
        // Checks against the application context, so the answer does not depend on which activity
        // is on top.
        return Settings.canDrawOverlays(SystemStaticValue.baseApplication);
    }

    /**
     * 开启调试模式
     */
    public void debugModeClick() {
        // Trace from 6: taps one and two give 5 and 4 with no toast, taps three to five give 3, 2
        // and 1 with a "press N more times" toast, and tap six reaches 0 and opens the mode. Once
        // the mode is open, the counter is reset to 6; later taps show the countdown toasts again
        // and then fall below zero silently, because neither branch matches.
        debugClickNum--;
        if (debugClickNum <= 0 && !SystemStaticValue.isOpenDebugMode) {
            ToastUtils.showShort("成功开启调试模式");
            SystemStaticValue.isOpenDebugMode = true;
            debugClickNum = 6;
            //判断是否有悬浮窗权限
            if (checkBackgroundPermission()) {
                showDebugModeWindow();
            } else {
                requestOverlayPermission();
            }
        } else if (debugClickNum <= 3 && debugClickNum > 0) {
            // Cancels the previous toast so quick taps replace the countdown message instead of
            // queuing behind it.
            ToastUtils.cancel();
            ToastUtils.showShort("再按" + debugClickNum + "次开启调试模式");
        }
    }

    /**
     * 请求悬浮窗权限
     */
    private void requestOverlayPermission() {
        Activity topActivity = ActivityUtils.getTopActivity();
        new XPopup.Builder(topActivity)
                .asConfirm("需要悬浮窗权限", "开启调试模式需要悬浮窗权限，是否前往设置？", () -> {
                    // The "package:" URI sends the user to this app's own entry on the
                    // overlay-permission settings page; the result returns to the callback
                    // registered in init.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + topActivity.getPackageName()));
                    overlayPermissionLauncher.launch(intent);
                })
                .show();

    }

    /**
     * 显示调试模式悬浮窗
     */
    private void showDebugModeWindow() {
        // Resets the counter so a later countdown starts again from six taps.
        debugClickNum = 6;
        try {

            WindowManager windowManager = (WindowManager) SystemStaticValue.baseApplication
                .getSystemService(Context.WINDOW_SERVICE);
            // Gives up with a toast instead of failing on a null service.
            if (windowManager == null) {
                ToastUtils.showShort("无法获取WindowManager");
                return;
            }

            // 使用ViewBinding加载布局
            DebugModeViewBinding binding = DebugModeViewBinding.inflate(LayoutInflater.from(SystemStaticValue.baseApplication));
            // 计算像素密度
            float density = SystemStaticValue.baseApplication.getResources()
                    .getDisplayMetrics().density;

            // 设置悬浮窗参数
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    (int) (155 * density),  // 宽度
                    (int) (250 * density),  // 高度
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,  // 悬浮窗类型
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE          // 不获取焦点
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE      // 不接收触摸事件
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,    // 不拦截触摸事件
                    PixelFormat.TRANSLUCENT
            );

            // The size is 155 by 250 dp converted to pixels, so at density 3 it is 465 by 750 px.
            // With TOP|END gravity, x is measured inward from the right edge, so the window sits
            // 20 px from the right and 50 px from the top; these offsets are raw pixels and are
            // not scaled by density.
            params.gravity = Gravity.TOP | Gravity.END;  // 默认显示在右上角
            params.x = 20;
            params.y = 50;
            // Adding a TYPE_APPLICATION_OVERLAY window requires the overlay permission, which both
            // callers check first. No reference to the added view is kept.
            windowManager.addView(binding.getRoot(), params);

        } catch (Exception e) {
            // Any exception from inflating or adding the view is reported as a toast and is not
            // propagated.
            ToastUtils.showShort("显示调试窗口失败: " + e.getMessage());
        }
    }

    /**
     * 初始化调试模式
     */
    public void init(AppCompatActivity activity) {
        debugClickNum = 6;
        // The AndroidX rule is that registerForActivityResult must be called before the activity
        // reaches STARTED, so init has to be called during creation. Calling init again replaces
        // the launcher with one tied to the newer activity.
        overlayPermissionLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    //判断是否打开调试模式了
                    if (SystemStaticValue.isOpenDebugMode) {
                        if (checkBackgroundPermission()) {
                            showDebugModeWindow();
                        } else {
                            // Resets the counter so the user can tap six times again after being
                            // refused.
                            debugClickNum = 6;
                            ToastUtils.showShort("未授予悬浮窗权限，无法显示调试模式");
                        }
                    }
                });
    }


}
