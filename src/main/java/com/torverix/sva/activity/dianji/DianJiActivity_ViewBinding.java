/*
 * Binds DianJiActivity's seven view fields from the source view and attaches debounced click
 * listeners to the close control and the three mode images, all forwarding to onViewClicked(View).
 * The four clickable views have no field on the activity, so raw references are kept here for
 * unbind. unbind clears the fields, detaches the listeners and then calls the base cleanup.
 */
package com.torverix.sva.activity.dianji;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity_ViewBinding;

public class DianJiActivity_ViewBinding extends BaseBackActivity_ViewBinding {
  /**
   * Set to null once unbound; also serves as the guard against a second unbind.
   */
  private DianJiActivity target;

  /**
   * Held only for unbind, since these views have no field on the activity.
   */
  private View closeView;
  private View imgOneView;
  private View imgTwoView;
  private View imgThreeView;

  public DianJiActivity_ViewBinding(DianJiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and throw at the first missing or mistyped id, leaving later fields
   * unset.
   */
  public DianJiActivity_ViewBinding(final DianJiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.modeGif = Utils.findRequiredViewAsType(source, R.id.electric_gif, "field 'modeGif'", ImageView.class);
    target.modeTxt = Utils.findRequiredViewAsType(source, R.id.dianji_mode_txt, "field 'modeTxt'", TextView.class);
    target.radioLayout = Utils.findRequiredViewAsType(source, R.id.radio_layout, "field 'radioLayout'", RadioGroup.class);
    target.hintImage = Utils.findRequiredViewAsType(source, R.id.dianji_hint_image, "field 'hintImage'", ImageView.class);
    target.dianjiModeOne = Utils.findRequiredViewAsType(source, R.id.dianji_mode_one, "field 'dianjiModeOne'", RadioButton.class);
    target.dianjiModeTwo = Utils.findRequiredViewAsType(source, R.id.dianji_mode_two, "field 'dianjiModeTwo'", RadioButton.class);
    target.dianjiModeThree = Utils.findRequiredViewAsType(source, R.id.dianji_mode_three, "field 'dianjiModeThree'", RadioButton.class);
    // Looked up as a plain View with no cast, because only its click is needed.
    view = Utils.findRequiredView(source, R.id.dianji_close, "method 'onViewClicked'");
    closeView = view;
    // Debounced so a second tap that arrives before the listener re-enables is dropped, which
    // avoids sending the stop data twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianji_img_one, "method 'onViewClicked'");
    imgOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianji_img_two, "method 'onViewClicked'");
    imgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianji_img_three, "method 'onViewClicked'");
    imgThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DianJiActivity target = this.target;
    // Throws on a repeat unbind because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modeGif = null;
    target.modeTxt = null;
    target.radioLayout = null;
    target.hintImage = null;
    target.dianjiModeOne = null;
    target.dianjiModeTwo = null;
    target.dianjiModeThree = null;

    // Detaching the listeners releases the anonymous classes, which capture the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    imgOneView.setOnClickListener(null);
    imgOneView = null;
    imgTwoView.setOnClickListener(null);
    imgTwoView = null;
    imgThreeView.setOnClickListener(null);
    imgThreeView = null;

    // Base cleanup runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
