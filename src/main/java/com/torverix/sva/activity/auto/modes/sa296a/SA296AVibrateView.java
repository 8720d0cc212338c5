/*
 * Vibration-mode screen that reuses BaseVibrateModeView as it is and only supplies its toolbar
 * title from the sxms string.
 */
package com.torverix.sva.activity.auto.modes.sa296a;

import android.content.Context;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.base.BaseVibrateModeView;

public class SA296AVibrateView extends BaseVibrateModeView {
    public SA296AVibrateView(Context context) {
        super(context);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.sxms);
    }
}
