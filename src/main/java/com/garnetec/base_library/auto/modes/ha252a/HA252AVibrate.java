/*
 * Supplies the vibration mode list, passing 8 to the bean factory; every other behaviour is
 * inherited from BaseVibrateModeView.
 */
package com.garnetec.base_library.auto.modes.ha252a;

import android.content.Context;

import com.garnetec.base_library.auto.modes.base.BaseVibrateModeView;
import com.garnetec.base_library.auto.modes.bean.ModeBean;

import java.util.ArrayList;

/**
 * 8档震动
 */
public class HA252AVibrate extends BaseVibrateModeView {
    public HA252AVibrate(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getVibrationModeBeans(getContext(), 8);
    }
}
