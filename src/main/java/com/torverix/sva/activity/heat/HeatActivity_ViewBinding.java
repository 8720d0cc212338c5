/*
 * Connects the heat screen's views to HeatActivity: a touch view kept as a plain View, a
 * RelativeLayout progress area, and a close control whose clicks call onViewClicked(). unbind()
 * clears the two fields, then the listener, and finally lets the base class release its bindings.
 */
package com.torverix.sva.activity.heat;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity_ViewBinding;

public class HeatActivity_ViewBinding extends BaseBackActivity_ViewBinding {
    private HeatActivity target;

    private View view7f090086;

    public HeatActivity_ViewBinding(HeatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HeatActivity_ViewBinding(final HeatActivity target, View source) {
        super(target, source);

        this.target = target;

        // No cast is applied, so any view type the layout declares under this id is accepted.
        target.heatTouchView = Utils.findRequiredView(source, R.id.heat_touch_view, "field 'heatTouchView'");
        target.heatProgress = Utils.findRequiredViewAsType(source, R.id.heat_progress, "field 'heatProgress'", RelativeLayout.class);
        view7f090086 = Utils.findRequiredView(source, R.id.dianji_close, "method 'onViewClicked'");
        view7f090086.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HeatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.heatTouchView = null;
        target.heatProgress = null;

        // The listener captures target, so removing it stops the view from keeping the activity
        // reachable.
        view7f090086.setOnClickListener(null);
        view7f090086 = null;

        super.unbind();
    }
}
