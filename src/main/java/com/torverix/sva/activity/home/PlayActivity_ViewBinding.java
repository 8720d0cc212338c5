/*
 * Binds the GridView with id play_gridView into PlayActivity.playGridView and clears that field in
 * unbind(); the base class binds before this class and releases after it.
 */
package com.torverix.sva.activity.home;

import android.view.View;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity_ViewBinding;

public class PlayActivity_ViewBinding extends BaseBackActivity_ViewBinding {
    private PlayActivity target;

    /**
     * Looks views up under the window's decor view, so the activity's content must be set before
     * this runs.
     */
    public PlayActivity_ViewBinding(PlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlayActivity_ViewBinding(final PlayActivity target, View source) {
        super(target, source);

        this.target = target;

        target.playGridView = Utils.findRequiredViewAsType(source, R.id.play_gridView, "field 'playGridView'", GridView.class);
    }

    @Override
    public void unbind() {
        PlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playGridView = null;

        super.unbind();
    }
}
