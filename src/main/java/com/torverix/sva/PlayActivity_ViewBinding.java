/*
 * Binds PlayActivity's toolbar, grid view and battery views from its layout by id; unbind nulls
 * them and clears target so a repeat call throws.
 */
package com.torverix.sva;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  /**
   * Uses the decor view as the search root, so setContentView must have run first.
   */
  public PlayActivity_ViewBinding(PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another type makes the lookup throw IllegalStateException naming the
   * field.
   */
  public PlayActivity_ViewBinding(PlayActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.playGridView = Utils.findRequiredViewAsType(source, R.id.play_gridView, "field 'playGridView'", GridView.class);
    target.batteryImg = Utils.findRequiredViewAsType(source, R.id.battery_img, "field 'batteryImg'", ImageView.class);
    target.batteryTxt = Utils.findRequiredViewAsType(source, R.id.battery_txt, "field 'batteryTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.playGridView = null;
    target.batteryImg = null;
    target.batteryTxt = null;
  }
}
