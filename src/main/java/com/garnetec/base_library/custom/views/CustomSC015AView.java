/*
 * Overrides only the inflation step. SC015AView's constructor calls onInflateLayout, so the custom
 * layout is in place before the click listeners are attached.
 */
package com.garnetec.base_library.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.garnetec.base_library.auto.modes.sc015a.SC015AView;
import com.garnetec.base_library.databinding.CustomSc015aBinding;

/**
 * The two-motor selector of the custom (record) page: same behaviour as {@link SC015AView}, with
 * the custom_sc015a layout.
 */
public class CustomSC015AView extends SC015AView {

    public CustomSC015AView(Context context) {
        this(context, null);
    }

    public CustomSC015AView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onInflateLayout() {
        // All three fields must be set here. The parent constructor loops over chu1Views and
        // chu2Views right after this returns, and subclasses use titleTxt, so the custom layout
        // must provide the same chu views and title.
        CustomSc015aBinding binding = CustomSc015aBinding.inflate(LayoutInflater.from(getContext()), this, true);
        chu1Views = new View[]{binding.chu1Layout, binding.chu1Play, binding.chu1Txt};
        chu2Views = new View[]{binding.chu2Layout, binding.chu2Play, binding.chu2Txt};
        titleTxt = binding.titleTxt;
    }
}
