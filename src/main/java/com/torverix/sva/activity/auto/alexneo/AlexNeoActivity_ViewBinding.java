/*
 * Connects an AlexNeoActivity to its inflated views. The constructor looks up each view by id,
 * stores it in the activity's field and, for the seven modes and the play button, installs a
 * listener that forwards clicks to onViewClicked. The clickable views are also kept in fields of
 * this class so that unbind can detach those listeners. unbind may run only once; afterwards the
 * activity's view fields are null and the parent's bindings are released too.
 */
package com.torverix.sva.activity.auto.alexneo;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.AutoBaseActivity_ViewBinding;
import com.torverix.sva.view.DrawTopTextView;

public class AlexNeoActivity_ViewBinding extends AutoBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, and also serves as the guard against a second unbind.
   */
  private AlexNeoActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the other view fields below serve the
   * same role for the remaining clickable views.
   */
  private View view7f0900bf;

  private View view7f0900d3;

  private View view7f0900d4;

  private View view7f0900d5;

  private View view7f0900d6;

  private View view7f0900d7;

  private View view7f0900d8;

  private View view7f0900f4;

  public AlexNeoActivity_ViewBinding(AlexNeoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AlexNeoActivity_ViewBinding(final AlexNeoActivity target, View source) {
    // The parent binds the views that AutoBaseActivity declares before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // modeGif only shows the preview, so it gets a field but no click listener.
    target.modeGif = Utils.findRequiredViewAsType(source, R.id.auto_mode_gif, "field 'modeGif'", ImageView.class);
    // findRequiredView throws with this description if the id is absent from the layout, and
    // castView does the same if the view has another type.
    view = Utils.findRequiredView(source, R.id.mode_1, "field 'mode_1' and method 'onViewClicked'");
    target.mode_1 = Utils.castView(view, R.id.mode_1, "field 'mode_1'", DrawTopTextView.class);
    view7f0900bf = view;
    // DebouncingOnClickListener filters rapid repeated clicks. doClick then passes the view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_2, "field 'mode_2' and method 'onViewClicked'");
    target.mode_2 = Utils.castView(view, R.id.mode_2, "field 'mode_2'", DrawTopTextView.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_3, "field 'mode_3' and method 'onViewClicked'");
    target.mode_3 = Utils.castView(view, R.id.mode_3, "field 'mode_3'", DrawTopTextView.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_4, "field 'mode_4' and method 'onViewClicked'");
    target.mode_4 = Utils.castView(view, R.id.mode_4, "field 'mode_4'", DrawTopTextView.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_5, "field 'mode_5' and method 'onViewClicked'");
    target.mode_5 = Utils.castView(view, R.id.mode_5, "field 'mode_5'", DrawTopTextView.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_6, "field 'mode_6' and method 'onViewClicked'");
    target.mode_6 = Utils.castView(view, R.id.mode_6, "field 'mode_6'", DrawTopTextView.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_7, "field 'mode_7' and method 'onViewClicked'");
    target.mode_7 = Utils.castView(view, R.id.mode_7, "field 'mode_7'", DrawTopTextView.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The play button is bound under the field name zhenPlay, although its id is play_btn.
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'zhenPlay' and method 'onViewClicked'");
    target.zhenPlay = Utils.castView(view, R.id.play_btn, "field 'zhenPlay'", ImageView.class);
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlexNeoActivity target = this.target;
    // target is cleared first, so a second call stops here rather than failing on the view fields
    // already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so any later use of them in the activity meets
    // null.
    target.mode_1 = null;
    target.mode_2 = null;
    target.mode_3 = null;
    target.mode_4 = null;
    target.mode_5 = null;
    target.mode_6 = null;
    target.mode_7 = null;
    target.zhenPlay = null;
    target.modeGif = null;

    // Removing each listener stops the views from calling back into an activity that is being
    // released.
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;

    // The parent's bindings are released last, after this class has released its own.
    super.unbind();
  }
}
