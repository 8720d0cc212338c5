/*
 * A RelativeLayout that can take its selected state from a mode bean and pushes that state to each
 * direct child. This lets child drawables with selected states switch together.
 */
package com.garnetec.base_library.auto.b2bview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.garnetec.base_library.auto.v2.bean.AutoV2ModeBean;

public class SelectableRelativeLayout extends RelativeLayout {


    public SelectableRelativeLayout(Context context) {
        super(context);
    }

    public SelectableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setAutoV2ModeBean(AutoV2ModeBean autoV2ModeBean) {
        // Registers setSelected as the bean's select-state listener, so a change on the bean
        // updates this layout without any call from the owner.
        autoV2ModeBean.setSelectStateChangeListener(this::setSelected);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Only direct children are updated. Deeper views change only if their own parents pass the
        // state on.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            childAt.setSelected(selected);
        }
    }
}
