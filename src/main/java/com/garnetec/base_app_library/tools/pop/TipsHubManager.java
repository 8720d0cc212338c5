/*
 * Shows a short centered tip made of a mode icon and a text, and closes it 1500 ms after it is
 * created. Callers go through the static showTipsHub. It rejects a missing or dying activity,
 * dismisses the tip held in the static currentDialog, then builds a popup around a fresh instance
 * and stores it. Touch outside and the back key are both disabled, so only the timer or
 * dismissTipsHub end the tip. When it closes, onDismiss runs the optional listener given at
 * construction. The capitalised static methods only forward to the lower-case ones.
 */
package com.garnetec.base_app_library.tools.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.databinding.ViewDialogTipsBinding;

/**
 * 说明:统一提示对话框加载类
 * 主要用于显示操作结果提示，支持三种模式，样式统一
 */
public class TipsHubManager extends CenterPopupView {
    // 默认显示时长
    private static final long DEFAULT_DISMISS_DELAY = 1500;

    private final String content;
    private final TipHubMode hubMode;
    /**
     * Null until addInnerContent inflates it. onCreate and setTipIcon read it, so inflation has to
     * happen before they run.
     */
    private ViewDialogTipsBinding binding;
    /**
     * May be null; onDismiss then skips the callback.
     */
    private final OnDismissListener onDismissListener;

    /**
     * 当前显示的对话框实例
     */
    private static BasePopupView currentDialog = null;

    /**
     * 对话框消失监听接口
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    public TipsHubManager(Context context, TipHubMode hubMode, String content, OnDismissListener onDismissListener) {
        super(context);
        this.hubMode = hubMode;
        this.content = content;
        this.onDismissListener = onDismissListener;

    }

    public TipsHubManager(Context context, TipHubMode hubMode, String content) {
        this(context, hubMode, content, null);
    }

    @Override
    protected void addInnerContent() {
        // Inflating against centerPopupContainer without attaching gives the root layout params of
        // the container's type, which the cast below relies on. Gravity is then forced to CENTER
        // before the view is added.
        binding = ViewDialogTipsBinding
                .inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        params.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), params);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setTipIcon();
        binding.tipTxt.setText(content);

        // 默认自动消失
        delayDismiss(DEFAULT_DISMISS_DELAY);
    }

    /**
     * 设置对应模式的提示图标
     */
    private void setTipIcon() {
        int iconResId;
        // A null hubMode throws NullPointerException here. Hub_Success and any value not listed
        // fall to default and get the success icon.
        switch (hubMode) {
            case Hub_Failure:
                iconResId = R.drawable.tips_dialog_failed;
                break;
            case Hub_Info:
                iconResId = R.drawable.tips_dialog_info;
                break;
            default:
                iconResId = R.drawable.tips_dialog_succes;
                break;
        }
        binding.tipImg.setImageResource(iconResId);
    }

    @Override
    protected void onDismiss() {
        // The listener runs after XPopup's own dismiss handling, whether the close came from the
        // timer or from dismissTipsHub.
        super.onDismiss();
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * 显示统一风格的提示对话框（推荐使用）
     *
     * @param context 上下文
     * @param mode    提示模式（成功、失败、信息等）
     * @param msg     提示文本
     * @return 对话框实例，如果Activity无效则返回null
     */
    public static BasePopupView showTipsHub(Context context, TipHubMode mode, String msg, OnDismissListener onDismissListener) {
        // Returns null without showing anything when the context is rejected, so callers must
        // check the result.
        if (!isContextValid(context)) {
            return null;
        }

        // 清除之前的对话框（保证同一时间只显示一个）
        dismissTipsHub();

        // Because isDestroyOnDismiss is set, a closed instance cannot be shown again, so each call
        // builds a new TipsHubManager.
        currentDialog = new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .hasNavigationBar(false)
                .asCustom(new TipsHubManager(context, mode, msg, onDismissListener))
                .show();

        // The same object stays in currentDialog after the timer closes it; the isShow check in
        // dismissTipsHub makes later calls skip it.
        return currentDialog;
    }

    /**
     * 显示统一风格的提示对话框（兼容旧代码）
     *
     * @param context 上下文
     * @param mode    提示模式（成功、失败、信息等）
     * @param msg     提示文本
     * @return 对话框实例，如果Activity无效则返回null
     */
    public static BasePopupView showTipsHub(Context context, TipHubMode mode, String msg) {
        return showTipsHub(context, mode, msg, null);
    }

    /**
     * 检查Context是否有效
     */
    private static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }

        // 检查Activity是否已销毁
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }

        // Any other non-null context, including a plain Activity or the application, is accepted
        // without a lifecycle check.
        return true;
    }

    /**
     * 关闭当前显示的提示对话框
     */
    public static void dismissTipsHub() {
        // Only a tip still on screen is dismissed and forgotten; otherwise currentDialog keeps its
        // old value.
        if (null != currentDialog && currentDialog.isShow()) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    // 兼容旧代码的方法别名（不推荐使用）
    /**
     * @deprecated 请使用 {@link #showTipsHub(Context, TipHubMode, String, OnDismissListener)}
     */
    @Deprecated
    public static BasePopupView ShowTipsHub(Context context, TipHubMode mode, String msg, OnDismissListener onDismissListener) {
        return showTipsHub(context, mode, msg, onDismissListener);
    }

    /**
     * @deprecated 请使用 {@link #showTipsHub(Context, TipHubMode, String)}
     */
    @Deprecated
    public static BasePopupView ShowTipsHub(Context context, TipHubMode mode, String msg) {
        return showTipsHub(context, mode, msg);
    }

    /**
     * @deprecated 请使用 {@link #dismissTipsHub()}
     */
    @Deprecated
    public static void DismissTipsHub() {
        dismissTipsHub();
    }
}
