/*
 * Runs an automatic random walk through the modes of a BaseGridModeView on a main-thread Handler.
 * starRandomMode marks the autoRandom view selected and posts a runnable. The runnable picks a
 * random mode other than the first every 60 seconds for four picks, then returns to mode 0 and
 * clears the selection. stopRandomMode clears the selection and cancels the pending run. The
 * selected state of autoRandom is the on/off flag that the runnable and both methods read.
 */
package com.garnetec.base_library.auto.tools;

import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;

import java.util.Random;

public class RandomTools {
    /**
     * Number of random picks made in the current run; reset to 0 by starRandomMode.
     */
    private int randomIndex = 0;

    private final BaseGridModeView gridModeView;

    private final Random random = new Random();

    private final Handler randomHandler = new Handler(Looper.getMainLooper());

    private final Runnable randomRunnable = new Runnable() {
        @Override
        public void run() {
            if (gridModeView.binding.autoRandom.isSelected() && randomIndex < 4) {
                randomIndex++;
                // nextInt(size - 1) + 1 yields an index from 1 to size - 1, so mode 0 is never
                // picked; with 5 modes it gives 1 to 4. modeBeans needs at least two entries,
                // since nextInt(0) throws IllegalArgumentException.
                int select = random.nextInt(gridModeView.modeBeans.size() - 1) + 1;
                gridModeView.selectModeIndex(select, true);
                // Trace: the runs at 0, 60, 120 and 180 s pick modes (randomIndex 1 to 4); the run
                // at 240 s fails randomIndex < 4 and takes the else branch.
                randomHandler.postDelayed(this, 60 * 1000);
            } else {
                // Also reached if autoRandom was deselected while a run was pending; the parent
                // and the label are cleared here regardless of isB2BSVAKOMMode.
                gridModeView.selectModeIndex(0, true);
                gridModeView.binding.autoRandom.setSelected(false);
                RelativeLayout relativeLayout = ((RelativeLayout) gridModeView.binding.autoRandom.getParent());
                relativeLayout.setSelected(false);
                TextView textView = (TextView) relativeLayout.findViewWithTag("auto_random_txt");
                textView.setSelected(false);
            }
        }
    };

    public RandomTools(BaseGridModeView gridModeView) {
        this.gridModeView = gridModeView;
    }

    public void starRandomMode() {
        // The guard keeps a second start from posting the runnable twice.
        if (!gridModeView.binding.autoRandom.isSelected()) {
            gridModeView.binding.autoRandom.setSelected(true);
            if (SystemStaticValue.isB2BSVAKOMMode) {
                RelativeLayout relativeLayout = ((RelativeLayout) gridModeView.binding.autoRandom.getParent());
                TextView textView = (TextView) relativeLayout.findViewWithTag("auto_random_txt");
                textView.setSelected(gridModeView.binding.autoRandom.isSelected());
                relativeLayout.setSelected(gridModeView.binding.autoRandom.isSelected());
            }
            randomIndex = 0;
            randomHandler.post(randomRunnable);
        }
    }

    public void stopRandomMode() {
        if (gridModeView.binding.autoRandom.isSelected()) {
            gridModeView.binding.autoRandom.setSelected(false);
            if (SystemStaticValue.isB2BSVAKOMMode) {
                RelativeLayout relativeLayout = ((RelativeLayout) gridModeView.binding.autoRandom.getParent());
                TextView textView = (TextView) relativeLayout.findViewWithTag("auto_random_txt");
                textView.setSelected(gridModeView.binding.autoRandom.isSelected());
                relativeLayout.setSelected(gridModeView.binding.autoRandom.isSelected());
            }
            // Removes only the pending run and leaves the current mode as it is, unlike the
            // runnable's end path, which selects mode 0.
            randomHandler.removeCallbacks(randomRunnable);
        }
    }
}
