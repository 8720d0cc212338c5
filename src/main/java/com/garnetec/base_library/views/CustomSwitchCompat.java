/*
 * SwitchCompat that lets a check-change listener tell user toggles from changes made in code.
 * performClick and onTouchEvent set isFromUser to true around the superclass call. The single
 * internal listener installed by init forwards each change to the listener stored through
 * setOnCheckedChangeListener. That listener can call isFromUser() during the callback and gets
 * false for a setChecked made in code. setCheckedSilently changes the state without any callback.
 */
package com.garnetec.base_library.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 自定义切换控件
 */
public class CustomSwitchCompat extends SwitchCompat {

    /**
     * The caller's listener. The superclass slot always holds the wrapper from init, except
     * briefly inside setCheckedSilently.
     */
    private OnCheckedChangeListener listener;
    /**
     * True only while a click or touch is being handled by the superclass.
     */
    private boolean isFromUser = false;

    public CustomSwitchCompat(Context context) {
        super(context);
        init();
    }

    public CustomSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Wraps the listener; isFromUser keeps the value set by user input while it runs. The previous
     * value is restored afterwards, so nested calls keep the outer state.
     */
    private void init() {
        // 在内部设置一个监听器
        super.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // 保存从用户进行改变的状态
                    boolean oldState = isFromUser;
                    // isFromUser 由 performClick / onTouchEvent 设置，此处保持不变
                    // 如果用户设置了监听器，则调用用户监听器方法。
                    if (listener != null) {
                        // Runs inside super.performClick or onTouchEvent for a user toggle, so
                        // isFromUser() is true here. For a setChecked from code, it is false.
                        listener.onCheckedChanged(buttonView, isChecked);
                    }
                    // 在完成用户监听器方法的调用后，恢复用户交互状态
                    isFromUser = oldState;
                }
        );
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // 设置用户输入的监听器
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // 在用户进行点击操作时，设置用户交互状态为true
        isFromUser = true;
        // The superclass toggles the checked state inside this call, which fires the wrapper while
        // the flag is true.
        boolean result = super.performClick();
        // 在点击操作完成后，设置用户交互状态为false
        isFromUser = false;
        return result;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        // 拖动切换时同样视为用户交互
        boolean oldState = isFromUser;
        // Dragging the thumb toggles the switch through onTouchEvent rather than performClick.
        // Saving and restoring the flag keeps the value that was set before.
        isFromUser = true;
        boolean result = super.onTouchEvent(ev);
        isFromUser = oldState;
        return result;
    }

    public boolean isFromUser() {
        return isFromUser;
    }

    /**
     * With the superclass slot cleared, setChecked notifies no one. init then puts a new wrapper
     * back, and the stored listener is kept.
     */
    public void setCheckedSilently(boolean checked) {
        // 暂时将监听器置为null
        super.setOnCheckedChangeListener(null);
        // 设置选择状态
        super.setChecked(checked);
        // 重新初始化监听器
        init();
    }
}
