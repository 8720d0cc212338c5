/*
 * Adds an auto-random mode to the non-custom grid. While the autoRandom view is selected, a
 * main-looper Handler repeatedly calls selectModeIndex with random indexes. The view's selected
 * state doubles as the running flag, and randomIndex counts the picks. Start and stop are guarded
 * so repeated calls do nothing, and detaching cancels any pending pick.
 */
package com.garnetec.base_library.auto.modes.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.garnetec.base_app_library.SystemStaticValue;

import java.util.Random;

public abstract class BaseGridRandomView extends BaseGridModeView {

    private int randomIndex = 0;
    private final Random random = new Random();
    private final Handler randomHandler = new Handler(Looper.getMainLooper());
    // Picks a random mode once a minute, four times, then stops
    private final Runnable randomRunnable = new Runnable() {
        @Override
        public void run() {

            // Each run makes one pick and reschedules itself. The first run happens immediately,
            // so picks fall at 0, 60, 120 and 180 seconds, and the fifth run stops output and
            // clears the toggle.
            if (binding.autoRandom.isSelected() && randomIndex < 4) {

                randomIndex++;
                if (getBaseModeBeanSize() == 0) {
                    // nextInt(size - 1) + 1 yields 1 to size - 1. With 7 beans, indexes 1 to 6 are
                    // possible. The pool must hold at least two items, since nextInt rejects a
                    // bound of zero or less.
                    selectModeIndex(random.nextInt(modeBeans.size() - 1) + 1, true);
                } else {
                    selectModeIndex(random.nextInt(getBaseModeBeanSize() - 1) + 1, true);
                }
                randomHandler.postDelayed(this, 60000);
            } else {
                selectModeIndex(0, true);
                binding.autoRandom.setSelected(false);
            }
        }
    };

    public BaseGridRandomView(Context context, boolean isCustomMode) {
        super(context, isCustomMode);
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        // B2B mode already wires the random tile to RandomTools in the base class, and custom mode
        // has no binding, so this listener is added only otherwise.
        if (!SystemStaticValue.isB2BSVAKOMMode && !isCustomMode) {
            binding.autoRandom.setVisibility(View.VISIBLE);
            binding.autoRandom.setOnClickListener(v -> {
                if (binding.autoRandom.isSelected()) {
                    stopRandomMode();
                } else {
                    starRandomMode();
                }
            });
        }
    }

    /**
     * Zero means the whole modeBeans list is the random pool. Subclasses return a positive size to
     * narrow it.
     */
    public int getBaseModeBeanSize() {
        return 0;
    }

    public void starRandomMode() {
        // Does nothing in custom mode, where binding is null, or when a run is already active.
        // Otherwise it resets the pick counter and runs the first pick right away.
        if (isCustomMode || binding.autoRandom.isSelected()) {
            return;
        }
        binding.autoRandom.setSelected(true);
        randomIndex = 0;
        randomHandler.post(randomRunnable);
    }

    public void stopRandomMode() {
        // Clearing the selected state is enough to end a run whose callback is already executing.
        // removeCallbacks drops the pending one.
        if (isCustomMode || !binding.autoRandom.isSelected()) {
            return;
        }
        binding.autoRandom.setSelected(false);
        randomHandler.removeCallbacks(randomRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes callbacks whatever the toggle state, so no pick fires on a detached view.
        randomHandler.removeCallbacks(randomRunnable);
        super.onDetachedFromWindow();
    }
}
