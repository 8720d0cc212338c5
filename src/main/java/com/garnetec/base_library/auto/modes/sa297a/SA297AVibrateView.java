/*
 * Five vibration modes laid out in a three-column grid; sending and selection behaviour are
 * inherited unchanged.
 */
package com.garnetec.base_library.auto.modes.sa297a;

import android.content.Context;

import com.garnetec.base_library.auto.modes.base.BaseVibrateModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;

import java.util.ArrayList;

//推拿模式
public class SA297AVibrateView extends BaseVibrateModeView {

    public SA297AVibrateView(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        // Five entries, shown three per row.
        return ModeBean.getVibrationModeBeans(getContext(),5);
    }

    @Override
    public int getGridNumColumns() {
        return 3;
    }
}
