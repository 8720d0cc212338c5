/*
 * Binds the screen's PlayView into FreeActivity.playView when constructed and clears it in
 * unbind(); the base class binds its own views first and releases them last.
 */
package com.torverix.sva.activity.free;

import android.view.View;

import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity_ViewBinding;
import com.torverix.sva.view.PlayView;

public class FreeActivity_ViewBinding extends BaseBackActivity_ViewBinding {
    private FreeActivity target;

    public FreeActivity_ViewBinding(FreeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FreeActivity_ViewBinding(final FreeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", PlayView.class);
    }

    @Override
    public void unbind() {
        FreeActivity target = this.target;
        // A second unbind() finds target already null and throws, so each binding is released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playView = null;

        super.unbind();
    }
}
