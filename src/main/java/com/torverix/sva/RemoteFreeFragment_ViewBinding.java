/*
 * Assigns the fragment's indicator view and its heatProgress RelativeLayout from the inflated
 * layout. unbind() clears both fields and throws if it is called again.
 */
package com.torverix.sva;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RemoteFreeFragment_ViewBinding implements Unbinder {
  private RemoteFreeFragment target;

  public RemoteFreeFragment_ViewBinding(RemoteFreeFragment target, View source) {
    this.target = target;

    // Plain findRequiredView is enough here because heatTouchView is declared as View, so no cast
    // needs checking.
    target.heatTouchView = Utils.findRequiredView(source, R.id.heat_touch_view, "field 'heatTouchView'");
    target.heatProgress = Utils.findRequiredViewAsType(source, R.id.heat_progress, "field 'heatProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RemoteFreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heatTouchView = null;
    target.heatProgress = null;
  }
}
