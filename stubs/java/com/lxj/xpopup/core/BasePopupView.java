// Small replacement for the XPopup library, written for this project (only what the app calls).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup is this full-screen view, added to the activity's android.R.id.content while shown,
 * with a dim background when hasShadowBg is set. Its one child is the frame holding the content
 * (made by the subclass); touches outside that frame dismiss when dismissOnTouchOutside is set.
 * The shown popup takes the key focus, so the back key reaches it before the activity (the one
 * shown last, and the one below it again when that one is dismissed). No animation, no drag.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean showing;
    private boolean destroyed;
    private final Runnable dismissTask = this::dismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Puts the content into the frame; by default inflates getImplLayoutId(). */
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), (ViewGroup) getChildAt(0), true);
        }
    }

    /** Runs once, after addInnerContent, on the first show. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Sizes of the content frame in px; 0 means not set. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        Activity activity = findActivity(getContext());
        if (showing || activity == null) return this;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return this;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
            if (callback != null) callback.onCreated(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        if (callback != null) callback.beforeShow(this);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        setFocusableInTouchMode(true);
        requestFocus();
        onShow();
        if (callback != null) callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            return;
        }
        if (!showing) return;
        showing = false;
        removeCallbacks(dismissTask);
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) callback.beforeDismiss(this);
        ViewGroup content = (ViewGroup) getParent();
        if (content != null) {
            content.removeView(this);
            for (int i = content.getChildCount() - 1; i >= 0; i--) {
                if (content.getChildAt(i) instanceof BasePopupView) {
                    content.getChildAt(i).requestFocus();
                    break;
                }
            }
        }
        onDismiss();
        if (callback != null) callback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    public void delayDismiss(long delay) {
        removeCallbacks(dismissTask);
        postDelayed(dismissTask, delay);
    }

    /** Dismisses if shown, then calls onDestroy(). */
    public void destroy() {
        if (destroyed) return;
        destroyed = true;
        dismiss();
        removeCallbacks(dismissTask);
        onDestroy();
    }

    /** Runs from destroy(): where subclasses let go of what they hold. */
    public void onDestroy() {
    }

    public boolean isShow() {
        return showing;
    }

    /** The back key: the callback may take it, else it dismisses when dismissOnBackPressed is set. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (event.getAction() == KeyEvent.ACTION_UP && (callback == null || !callback.onBackPressed(this))
                && popupInfo.dismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupInfo.isTouchThrough) return false;
        if (event.getAction() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            Rect rect = new Rect();
            getChildAt(0).getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
                if (popupInfo.dismissOnTouchOutside) dismiss();
            }
        }
        return true;
    }

    /** With atView set, puts the content frame above or below it, centred on it and kept on screen. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View atView = popupInfo.atView;
        if (atView == null || getChildCount() == 0) return;
        View frame = getChildAt(0);
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationInWindow(self);
        atView.getLocationInWindow(at);
        int x = at[0] - self[0] + (atView.getWidth() - frame.getWidth()) / 2;
        int y = at[1] - self[1];
        boolean above = popupInfo.popupPosition == PopupPosition.Top
                || y + atView.getHeight() + frame.getHeight() > getHeight();
        y = above ? y - frame.getHeight() : y + atView.getHeight();
        x = Math.max(0, Math.min(x, getWidth() - frame.getWidth()));
        y = Math.max(0, Math.min(y, getHeight() - frame.getHeight()));
        frame.setTranslationX(x - frame.getLeft());
        frame.setTranslationY(y - frame.getTop());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The frame holding the content: applies getPopupWidth/Height and getMaxWidth/Height. */
    public class PopupFrame extends FrameLayout {
        public PopupFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), BasePopupView.this.getMaxWidth()),
                    limit(heightMeasureSpec, getPopupHeight(), BasePopupView.this.getMaxHeight()));
        }
    }

    private static int limit(int spec, int exact, int max) {
        if (exact > 0) return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        int mode = MeasureSpec.getMode(spec);
        if (max > 0 && (mode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(spec) > max)) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
        }
        return spec;
    }
}
