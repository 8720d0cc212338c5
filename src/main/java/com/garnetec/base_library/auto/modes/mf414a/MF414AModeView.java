/*
 * Mode grid that keeps all of SP05ModeView's behaviour, including its 0x55, 0x08 frames, but
 * always asks getShenModeBeans for 5 modes whatever product is connected.
 */
package com.garnetec.base_library.auto.modes.mf414a;

import android.content.Context;

import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.sp05.SP05ModeView;

import java.util.ArrayList;

public class MF414AModeView extends SP05ModeView {
    public MF414AModeView(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ModeBean> getModeBeans() {
        return ModeBean.getShenModeBeans(getContext(), 5);
    }
}
