/*
 * A radio button that can draw a small red dot near the top-right corner of its top compound
 * drawable. It listens on the default EventBus from the time it is attached to a window until it
 * is detached. A String event equal to the show-new-message constant sets the showRedDot flag and
 * redraws the button. Checking the button clears the flag, and onDraw reads the flag on each pass.
 */
package com.garnetec.base_library.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//记录底部是否显示红点，红点显示的位置
public class MessageRadioButton extends AppCompatRadioButton {

    //EventBus显示新消息事件
    public static final String MessageRadioEvent_SHOW_NEW_MESSAGE = "MessageRadioEvent_SHOW_NEW_MESSAGE";

    private Paint redDotPaint;
    /**
     * The radius is in pixels, set once in init. It is 3dp, so at density 3.0 it is 9px.
     */
    private float redDotRadius;
    /**
     * This flag is the only state shared by the bus handler, setChecked and onDraw.
     */
    private boolean showRedDot = false;

    public MessageRadioButton(Context context) {
        super(context);
        init();
    }

    public MessageRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the paint and radius are ready before the first onDraw.
     */
    private void init() {
        //初始化红点画笔
        redDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redDotPaint.setColor(Color.RED);
        redDotPaint.setStyle(Paint.Style.FILL);
        //设置红点半径
        redDotRadius = getResources().getDisplayMetrics().density * 3; // 3dp
    }


    /**
     * 获取到eventBus 总线Event状态
     *
     * @param content 状态值 目前只设置 SHOW_NEW_MESSAGE
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(String content) {
        //收到新消息事件时显示红点
        if (MessageRadioEvent_SHOW_NEW_MESSAGE.contentEquals(content)) {
            // The MAIN thread mode runs this handler on the UI thread, so it may change view state
            // and call invalidate. Any other String posted on the bus leaves the flag as it is.
            showRedDot = true;
            invalidate();
        }
    }

    /**
     * 选中设置 关闭红点提示
     */
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Only checking clears the dot; unchecking keeps the flag. Calling invalidate makes onDraw
        // run again without the dot.
        if (checked) {
            showRedDot = false;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 先绘制按钮本身内容
        super.onDraw(canvas);
        if (showRedDot) {
            // 计算红点位置: 通常在图标右上角
            // 获取图标的Drawable
            Drawable topDrawable = getCompoundDrawables()[1]; // 0=left,1=top,2=right,3=bottom
            // The dot's position comes only from the top compound drawable. With no top drawable,
            // nothing is drawn even when the flag is set.
            if (topDrawable != null) {
                // The code assumes the icon is centred horizontally and starts at the top padding.
                // Example: a view 120px wide, a 48px icon and a 9px radius give x = 60 - 24 + 48 -
                // 4.5 = 79.5, so the dot's centre sits half a radius inside the icon's right edge,
                // and y = paddingTop + 4.5.
                int drawableWidth = topDrawable.getIntrinsicWidth();
                int drawableHeight = topDrawable.getIntrinsicHeight();
                // 图标区域中心X坐标
                float iconCenterX = getWidth() / 2f;
                // 图标区域顶部Y坐标
                float iconTop = getPaddingTop();
                // 图标右上角位置
                float redDotX = iconCenterX - drawableWidth / 2f + drawableWidth - redDotRadius * 0.5f;
                float redDotY = iconTop + redDotRadius * 0.5f;
                // 绘制红点
                canvas.drawCircle(redDotX, redDotY, redDotRadius, redDotPaint);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        EventBus mEventBus = EventBus.getDefault();
        // The isRegistered check keeps a reattached view from registering twice, which EventBus
        // rejects with an exception.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus mEventBus = EventBus.getDefault();
        // Unregistering on detach means the bus no longer holds or calls this view once it leaves
        // the window.
        if (mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
        super.onDetachedFromWindow();
    }
}
