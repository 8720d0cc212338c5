/*
 * Shows short-lived hint texts at the bottom center; each hint fades out while rising. When any
 * hint's animation ends, the oldest hint still shown is removed. The textViews list is a first-in
 * first-out queue shared by the two add methods and the removal runnable, so hints leave in the
 * order they were added. Removal is posted to a handler instead of running inside the animation
 * callback.
 */
package com.torverix.sva.view;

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

import java.util.ArrayList;

public class HintRelativeLayout extends RelativeLayout implements Animation.AnimationListener {

    /**
     * Hints currently shown, oldest first; index 0 is always the next one removed.
     */
    private ArrayList<TextView> textViews = new ArrayList<>();

    private Handler handler = new Handler();

    /**
     * Removes the oldest hint from both the layout and the queue; the size check turns an extra
     * post on an empty queue into a no-op.
     */
    private Runnable runnable = () -> {
        if (textViews.size() > 0) {
            removeView(textViews.get(0));
            textViews.remove(0);
        }
    };

    public HintRelativeLayout(Context context) {
        super(context);
    }

    public HintRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The new hint is anchored bottom-center. Over 1000 ms its alpha goes from 1 to 0 while it
     * moves up by 0.8 of the parent's height, so in a 500px parent it ends 400px above its start.
     */
    public void addHintTextStr(String content, int color) {

        TextView textView = new TextView(getContext());
        textView.setText(content);
        textView.setTextColor(color);
        textView.setTextSize(16);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView.setLayoutParams(layoutParams);
        // Index -1 appends the hint after all existing children, so it draws on top.
        addView(textView, -1);
        textViews.add(textView);

        AnimationSet animationSet = new AnimationSet(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_PARENT, -0.8f);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);

        animationSet.setDuration(1000);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // Fill-after holds the faded, raised end state until the runnable removes the view, so the
        // hint does not snap back into place.
        animationSet.setFillAfter(true);

        animationSet.setAnimationListener(this);

        textView.startAnimation(animationSet);

    }

    /**
     * Same as the colored overload, with white text.
     */
    public void addHintTextStr(String content) {

        TextView textView = new TextView(getContext());
        textView.setText(content);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView.setLayoutParams(layoutParams);
        addView(textView, -1);
        textViews.add(textView);

        AnimationSet animationSet = new AnimationSet(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_PARENT, -0.8f);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);

        animationSet.setDuration(1000);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.setFillAfter(true);

        animationSet.setAnimationListener(this);

        textView.startAnimation(animationSet);

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting defers removeView until after this callback returns.
        handler.post(runnable);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
