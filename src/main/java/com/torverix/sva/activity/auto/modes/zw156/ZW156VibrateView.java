/*
 * Supplies the inherited vibration-mode screen with beans from ModeBean.getVibrationModeBeans
 * using the argument 10; all other behaviour comes from BaseVibrateModeView.
 */
package com.torverix.sva.activity.auto.modes.zw156;

import android.content.Context;

import com.torverix.sva.activity.auto.modes.base.BaseVibrateModeView;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;

import java.util.ArrayList;

public class ZW156VibrateView extends BaseVibrateModeView {
    public ZW156VibrateView(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getVibrationModeBeans(getContext(), 10);
    }
}
