/*
 * Binds BreatheActivity's three image views from the layout and forwards taps on breathe_play to
 * onViewClicked, after the base BaseBackActivity binding has run. unbind clears them and may be
 * called once.
 */
package com.torverix.sva.activity.breathing;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity_ViewBinding;

public class BreatheActivity_ViewBinding extends BaseBackActivity_ViewBinding {
  private BreatheActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's breathePlay field has
   * already been nulled.
   */
  private View view2131362109;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set, or the
   * first required lookup throws.
   */
  public BreatheActivity_ViewBinding(BreatheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BreatheActivity_ViewBinding(final BreatheActivity target, View source) {
    super(target, source);

    this.target = target;

    target.breatheGif = Utils.findRequiredViewAsType(source, R.id.breathe_gif, "field 'breatheGif'", ImageView.class);
    target.breatheImage = Utils.findRequiredViewAsType(source, R.id.breathe_image, "field 'breatheImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.breathe_play, "field 'breathePlay' and method 'onViewClicked'");
    target.breathePlay = Utils.castView(view, R.id.breathe_play, "field 'breathePlay'", ImageView.class);
    view2131362109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is ignored because onViewClicked takes no argument; this binding has
        // only one clickable view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BreatheActivity target = this.target;
    // A null target means unbind already ran; the target is nulled next, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.breatheGif = null;
    target.breatheImage = null;
    target.breathePlay = null;

    // The listener holds the activity, so it is removed to keep the view from keeping the activity
    // reachable.
    view2131362109.setOnClickListener(null);
    view2131362109 = null;

    // The base binding is cleared after this class's own views.
    super.unbind();
  }
}
