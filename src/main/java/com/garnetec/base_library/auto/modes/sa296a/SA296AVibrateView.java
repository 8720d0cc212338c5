/*
 * Vibration mode screen that keeps all BaseVibrateModeView behaviour and only changes the toolbar
 * title to the sxms string resource.
 */
package com.garnetec.base_library.auto.modes.sa296a;

import android.content.Context;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.base.BaseVibrateModeView;

public class SA296AVibrateView extends BaseVibrateModeView {
    public SA296AVibrateView(Context context) {
        super(context);
    }

    @Override
    public String getToolBarTitleStr() {
        return getContext().getString(R.string.sxms);
    }
}
