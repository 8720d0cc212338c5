/*
 * Supplies a vibrate mode panel that relies wholly on its base class and only provides the list
 * from ModeBean.getVibrationModeBeans with the argument 8.
 */
package com.torverix.sva.activity.auto.modes.ha252a;

import android.content.Context;

import com.torverix.sva.activity.auto.modes.base.BaseVibrateModeView;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;

import java.util.ArrayList;

public class HA252AVibrate extends BaseVibrateModeView {
    public HA252AVibrate(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getVibrationModeBeans(getContext(), 8);
    }
}
