/*
 * The selector keeps one SC015ModeEnum as its only state, and both motor flags are read from it. A
 * tap flips one flag, maps the pair back to an enum, redraws and reports. setSelectMode is the
 * single place that writes both the state and the selected look, so the two never drift apart.
 * Subclasses change only the layout, through onInflateLayout.
 */
package com.garnetec.base_library.auto.modes.sc015a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garnetec.base_library.databinding.AutoModeSc015aBinding;

/**
 * Two-motor selector shown under a double vibrate panel. Each of the two buttons toggles its motor;
 * a tap reports the resulting {@link SC015ModeEnum} to the listener, which builds and sends the
 * frame. {@link #setSelectMode} only redraws and does not call the listener.
 */
public class SC015AView extends FrameLayout {

    /**
     * Receives each tap's new mode; as called from this class, isSendData is only ever true.
     */
    public interface SC015ModeEnumChangeListener {
        void onModeIndexChange(SC015ModeEnum modeEnum, boolean isSendData);
    }

    /**
     * The views of each motor button (layout, play image, text); each of them takes the tap and the
     * selected state.
     */
    protected View[] chu1Views;
    protected View[] chu2Views;
    protected TextView titleTxt;
    private SC015ModeEnumChangeListener changeListener;
    /**
     * Starts with neither motor on; the constructor writes the same value again through
     * setSelectMode so the views match it.
     */
    private SC015ModeEnum selectMode = SC015ModeEnum.SEL_ALL_NOR;

    public SC015AView(Context context) {
        this(context, null);
    }

    public SC015AView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs inside the constructor before any subclass field initialiser, so an override may
        // only touch the views it inflates. The loops below need chu1Views and chu2Views to be set
        // by it.
        onInflateLayout();
        for (View view : chu1Views) {
            // The lambda reads the state at tap time. For example, tapping motor one while the
            // mode is SEL_ONLY_TWO passes (true, true), which becomes SEL_ALL_SEL.
            view.setOnClickListener(v -> onChannelClick(!isOneSelected(), isTwoSelected()));
        }
        for (View view : chu2Views) {
            // Mirror of the first loop. From SEL_ALL_SEL a tap here passes (true, false), which
            // becomes SEL_ONLY_ONE; a second tap gives (true, true) again.
            view.setOnClickListener(v -> onChannelClick(isOneSelected(), !isTwoSelected()));
        }
        setSelectMode(SC015ModeEnum.SEL_ALL_NOR);
    }

    /**
     * Inflates the layout into this view and sets chu1Views, chu2Views and titleTxt.
     */
    protected void onInflateLayout() {
        // attachToRoot is true, so the inflated views are added straight into this FrameLayout.
        AutoModeSc015aBinding binding = AutoModeSc015aBinding.inflate(LayoutInflater.from(getContext()), this, true);
        chu1Views = new View[]{binding.chu1Layout, binding.chu1Play, binding.chu1Txt};
        chu2Views = new View[]{binding.chu2Layout, binding.chu2Play, binding.chu2Txt};
        titleTxt = binding.titleTxt;
    }

    private boolean isOneSelected() {
        return selectMode == SC015ModeEnum.SEL_ALL_SEL || selectMode == SC015ModeEnum.SEL_ONLY_ONE;
    }

    private boolean isTwoSelected() {
        return selectMode == SC015ModeEnum.SEL_ALL_SEL || selectMode == SC015ModeEnum.SEL_ONLY_TWO;
    }

    private void onChannelClick(boolean oneSelected, boolean twoSelected) {
        SC015ModeEnum mode;
        // Every on/off pair maps to exactly one of the four modes; both off gives SEL_ALL_NOR.
        if (oneSelected && twoSelected) {
            mode = SC015ModeEnum.SEL_ALL_SEL;
        } else if (oneSelected) {
            mode = SC015ModeEnum.SEL_ONLY_ONE;
        } else if (twoSelected) {
            mode = SC015ModeEnum.SEL_ONLY_TWO;
        } else {
            mode = SC015ModeEnum.SEL_ALL_NOR;
        }
        // State and look are updated before the listener runs, so getSelectMode inside the
        // callback already returns the new mode.
        setSelectMode(mode);
        if (changeListener != null) {
            changeListener.onModeIndexChange(mode, true);
        }
    }

    public void setChangeListener(SC015ModeEnumChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public SC015ModeEnum getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(SC015ModeEnum selectMode) {
        this.selectMode = selectMode;
        // Every view of a group gets the same selected flag, so a state drawable on the layout,
        // image or text all follow the mode.
        for (View view : chu1Views) {
            view.setSelected(isOneSelected());
        }
        for (View view : chu2Views) {
            view.setSelected(isTwoSelected());
        }
    }
}
