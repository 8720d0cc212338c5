/*
 * Fills NewDianJiActivity's seven view fields from its layout by id and clears them again on
 * unbind; no click listeners are attached, so unbinding only nulls fields.
 */
package com.torverix.sva;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewDianJiActivity_ViewBinding implements Unbinder {
  private NewDianJiActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public NewDianJiActivity_ViewBinding(NewDianJiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing or the view is not of the
   * requested type, so binding stops at the first bad view.
   */
  public NewDianJiActivity_ViewBinding(NewDianJiActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dianjiTouchView = Utils.findRequiredViewAsType(source, R.id.dianji_touch_view, "field 'dianjiTouchView'", RelativeLayout.class);
    target.dianjiProgressView = Utils.findRequiredViewAsType(source, R.id.dianji_progress_view, "field 'dianjiProgressView'", RelativeLayout.class);
    target.dianjiTouchView_2 = Utils.findRequiredViewAsType(source, R.id.dianji_touch_view_2, "field 'dianjiTouchView_2'", RelativeLayout.class);
    target.dianjiProgressView_2 = Utils.findRequiredViewAsType(source, R.id.dianji_progress_view_2, "field 'dianjiProgressView_2'", RelativeLayout.class);
    target.batteryImg = Utils.findRequiredViewAsType(source, R.id.battery_img, "field 'batteryImg'", ImageView.class);
    target.batteryTxt = Utils.findRequiredViewAsType(source, R.id.battery_txt, "field 'batteryTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    NewDianJiActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dianjiTouchView = null;
    target.dianjiProgressView = null;
    target.dianjiTouchView_2 = null;
    target.dianjiProgressView_2 = null;
    target.batteryImg = null;
    target.batteryTxt = null;
  }
}
