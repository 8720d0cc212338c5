/*
 * Binds HelpActivity's webView field to the view with id webView and clears it again on unbind.
 * The one-argument constructor searches the window's decor view. The base binding runs first so
 * inherited fields are set before this class binds its own.
 */
package com.torverix.sva.activity.connect.help;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity_ViewBinding;

public class HelpActivity_ViewBinding extends BaseBackActivity_ViewBinding {
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
