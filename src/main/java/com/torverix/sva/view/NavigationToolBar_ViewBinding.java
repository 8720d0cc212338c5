/*
 * Looks up the five views named by the toolbar's @BindView fields in a source view, casts each to
 * its declared type, and clears them again on unbind. The one-argument constructor uses the
 * toolbar itself as the source, which is what ButterKnife.bind(this) in onFinishInflate uses.
 */
package com.torverix.sva.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torverix.sva.R;

public class NavigationToolBar_ViewBinding implements Unbinder {
  private NavigationToolBar target;

  @UiThread
  public NavigationToolBar_ViewBinding(NavigationToolBar target) {
    this(target, target);
  }

  @UiThread
  public NavigationToolBar_ViewBinding(NavigationToolBar target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another type; the quoted string
    // names the field in that error.
    target.batteryImg = Utils.findRequiredViewAsType(source, R.id.battery_img, "field 'batteryImg'", ImageView.class);
    target.batteryTxt = Utils.findRequiredViewAsType(source, R.id.battery_txt, "field 'batteryTxt'", TextView.class);
    target.stateNeiImg = Utils.findRequiredViewAsType(source, R.id.state_nei, "field 'stateNeiImg'", ImageView.class);
    target.stateWaiImg = Utils.findRequiredViewAsType(source, R.id.state_wai, "field 'stateWaiImg'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.navi_title_txt, "field 'titleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationToolBar target = this.target;
    // A second unbind is rejected, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batteryImg = null;
    target.batteryTxt = null;
    target.stateNeiImg = null;
    target.stateWaiImg = null;
    target.titleTxt = null;
  }
}
