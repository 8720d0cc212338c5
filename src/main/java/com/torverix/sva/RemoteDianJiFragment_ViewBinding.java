/*
 * Looks up the fragment's touch and progress RelativeLayouts in the inflated layout and assigns
 * them to its fields. unbind() clears those fields and throws if it is called a second time.
 */
package com.torverix.sva;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RemoteDianJiFragment_ViewBinding implements Unbinder {
  private RemoteDianJiFragment target;

  public RemoteDianJiFragment_ViewBinding(RemoteDianJiFragment target, View source) {
    this.target = target;

    target.dianjiTouchView = Utils.findRequiredViewAsType(source, R.id.dianji_touch_view, "field 'dianjiTouchView'", RelativeLayout.class);
    target.dianjiProgressView = Utils.findRequiredViewAsType(source, R.id.dianji_progress_view, "field 'dianjiProgressView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RemoteDianJiFragment target = this.target;
    // A null target marks an instance that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dianjiTouchView = null;
    target.dianjiProgressView = null;
  }
}
