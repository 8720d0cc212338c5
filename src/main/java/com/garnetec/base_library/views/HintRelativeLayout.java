/*
 * Shows short hint texts that rise from the bottom centre of the layout while fading out, then
 * removes them. Each add call creates a TextView, appends it on top, records it in a list in the
 * order added, and starts a one-second fade-and-rise animation whose listener is this layout. When
 * any animation ends, a posted task removes the oldest hint, so several hints can be on screen at
 * once.
 */
package com.garnetec.base_library.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnetec.base_app_library.SystemStaticValue;

import java.util.ArrayList;

public class HintRelativeLayout extends RelativeLayout implements Animation.AnimationListener {

    /**
     * The head of the list is the oldest hint. Every animation has the same 1000 ms length and
     * starts when its hint is added, so the oldest hint is the one that finishes first.
     */
    private final ArrayList<TextView> textViews = new ArrayList<>();
    private final Handler handler = new Handler();

    public HintRelativeLayout(Context context) {
        super(context);
    }

    public HintRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHintTextStr(String hintStr, int textColor) {
        TextView textView = new TextView(getContext());
        textView.setText(hintStr);
        textView.setTextColor(textColor);
        textView.setTextSize(16);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        textView.setLayoutParams(layoutParams);
        // Index -1 appends the hint as the last child, so it is drawn above earlier hints.
        addView(textView, -1);
        textViews.add(textView);
        textView.startAnimation(getSetAnimationSet());
    }

    public void addHintTextStr(String hintStr) {
        TextView textView = new TextView(getContext());
        textView.setText(hintStr);
        // Text colour follows the app mode flags, checked in this order, and is white when none is
        // set.
        if (SystemStaticValue.isBeYourLoverMode) {
            textView.setTextColor(Color.BLACK);
        } else if (SystemStaticValue.isLiWuMaoMode) {
            textView.setTextColor(Color.parseColor("#9b3749"));
        } else if (SystemStaticValue.isB2BSVAKOMMode) {
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setTextColor(Color.WHITE);
        }
        textView.setTextSize(16);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        textView.setLayoutParams(layoutParams);
        addView(textView, -1);
        textViews.add(textView);
        textView.startAnimation(getSetAnimationSet());
    }

    private AnimationSet getSetAnimationSet() {
        AnimationSet as;
        //创建AnimationSet
        as = new AnimationSet(true);
        //创建透明动画
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
        // Moves from the start position upward by 80% of the parent's height while alpha goes from
        // 1 to 0. Both X values are zero, so there is no sideways movement.
        TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, -0.8f);
        as.addAnimation(aa);
        as.addAnimation(ta);
        as.setDuration(1000);
        as.setInterpolator(new AccelerateDecelerateInterpolator());
        // Fill-after keeps the hint transparent at its end position until the posted removal takes
        // it out of the layout.
        as.setFillAfter(true);
        as.setAnimationListener(this);
        return as;
    }


    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removal is posted so the child list changes on a later message, not inside the animation
        // callback.
        handler.post(runnable);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private final Runnable runnable = () -> {
        if (!textViews.isEmpty()) {
            removeView(textViews.get(0));
            textViews.remove(0);
        }
    };
}
