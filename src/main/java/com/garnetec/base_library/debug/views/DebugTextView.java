/*
 * Shows Bluetooth traffic in the debug overlay. While attached to a window, the view subscribes to
 * DebugBean events on the default EventBus and appends each one as a direction label followed by
 * hex bytes. It keeps a parent ScrollView scrolled to the bottom. Registration follows attach and
 * detach, so a detached view receives no events.
 */
package com.garnetec.base_library.debug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garnetec.base_ble_library.debug.DebugBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 调试悬浮窗的文本：显示蓝牙收发的数据
 */
public class DebugTextView extends AppCompatTextView {

    public DebugTextView(Context context) {
        super(context);
    }

    public DebugTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DebugTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice, for example on a second attach.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers on the UI thread whatever thread posts the event, which append and scrolling
     * require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDebugBean(DebugBean debugBean) {
        append((debugBean.isSend() ? "发送: " : "接收: ") + ConvertUtils.bytes2HexString(debugBean.getBytes()) + "\n");
        // The parent ScrollView follows the newest line.
        if (getParent() instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) getParent();
            // Posted so the scroll runs after the appended text has been laid out; scrolling at
            // once could stop short of the new line.
            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        }
    }
}
