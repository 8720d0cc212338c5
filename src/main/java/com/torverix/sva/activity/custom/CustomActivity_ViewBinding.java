/*
 * Wires CustomActivity's views: a seek bar, eleven mode text views, a progress image, a value
 * text, a finish button and a list view are looked up in the source view and stored in the
 * activity's fields. The eleven mode views and the finish button also get debounced click
 * listeners. All twelve forward to the activity's single onViewClicked(View), so that handler must
 * tell them apart by the view it receives. unbind reverses this: it clears the activity's fields,
 * detaches the twelve listeners, then lets the base binding clean up, and it may run only once.
 */
package com.torverix.sva.activity.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity_ViewBinding;

public class CustomActivity_ViewBinding extends BaseBackActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which also marks the binding as already cleared.
   */
  private CustomActivity target;

  /**
   * Raw references to the twelve clickable views, kept only so unbind can detach their listeners
   * after the activity's typed fields are cleared.
   */
  private View mode1View;
  private View mode2View;
  private View mode3View;
  private View mode4View;
  private View mode5View;
  private View mode6View;
  private View mode7View;
  private View mode8View;
  private View mode9View;
  private View mode10View;
  private View mode11View;
  private View finishBtnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public CustomActivity_ViewBinding(CustomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first so inherited fields exist before this class binds its own; target
   * is final so the listener classes can capture it.
   */
  public CustomActivity_ViewBinding(final CustomActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a SeekBar, so a broken
    // layout fails at bind time rather than as a null later.
    target.strongSeek = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'strongSeek'", SeekBar.class);
    // Each clickable view is fetched once as a plain View, cast to TextView for the field and
    // reused for the listener, so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.mode_1, "field 'mode_1' and method 'onViewClicked'");
    target.mode_1 = Utils.castView(view, R.id.mode_1, "field 'mode_1'", TextView.class);
    mode1View = view;
    // The debouncing listener disables clicks until its posted re-enable runs on the main thread,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_2, "field 'mode_2' and method 'onViewClicked'");
    target.mode_2 = Utils.castView(view, R.id.mode_2, "field 'mode_2'", TextView.class);
    mode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_3, "field 'mode_3' and method 'onViewClicked'");
    target.mode_3 = Utils.castView(view, R.id.mode_3, "field 'mode_3'", TextView.class);
    mode3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_4, "field 'mode_4' and method 'onViewClicked'");
    target.mode_4 = Utils.castView(view, R.id.mode_4, "field 'mode_4'", TextView.class);
    mode4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_5, "field 'mode_5' and method 'onViewClicked'");
    target.mode_5 = Utils.castView(view, R.id.mode_5, "field 'mode_5'", TextView.class);
    mode5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_6, "field 'mode_6' and method 'onViewClicked'");
    target.mode_6 = Utils.castView(view, R.id.mode_6, "field 'mode_6'", TextView.class);
    mode6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_7, "field 'mode_7' and method 'onViewClicked'");
    target.mode_7 = Utils.castView(view, R.id.mode_7, "field 'mode_7'", TextView.class);
    mode7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_8, "field 'mode_8' and method 'onViewClicked'");
    target.mode_8 = Utils.castView(view, R.id.mode_8, "field 'mode_8'", TextView.class);
    mode8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_9, "field 'mode_9' and method 'onViewClicked'");
    target.mode_9 = Utils.castView(view, R.id.mode_9, "field 'mode_9'", TextView.class);
    mode9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_10, "field 'mode_10' and method 'onViewClicked'");
    target.mode_10 = Utils.castView(view, R.id.mode_10, "field 'mode_10'", TextView.class);
    mode10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_11, "field 'mode_11' and method 'onViewClicked'");
    target.mode_11 = Utils.castView(view, R.id.mode_11, "field 'mode_11'", TextView.class);
    mode11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views with no click handler; they are bound and cleared but need no stored raw
    // reference.
    target.proImg = Utils.findRequiredViewAsType(source, R.id.progress_img, "field 'proImg'", ImageView.class);
    target.valueTxt = Utils.findRequiredViewAsType(source, R.id.value_txt, "field 'valueTxt'", TextView.class);
    // The finish button shares onViewClicked with the mode views, so the handler has to check the
    // view's id to tell it apart.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; every lookup above must succeed, or the constructor throws before reaching this
    // line.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    CustomActivity target = this.target;
    // target is set to null before anything else, so a second unbind throws here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind; any activity code
    // that runs later and touches them will see null.
    target.strongSeek = null;
    target.mode_1 = null;
    target.mode_2 = null;
    target.mode_3 = null;
    target.mode_4 = null;
    target.mode_5 = null;
    target.mode_6 = null;
    target.mode_7 = null;
    target.mode_8 = null;
    target.mode_9 = null;
    target.mode_10 = null;
    target.mode_11 = null;
    target.proImg = null;
    target.valueTxt = null;
    target.finishBtn = null;
    target.listView = null;

    // Removing the listeners means the views no longer reach the anonymous classes, which capture
    // the activity; the raw references are then dropped.
    mode1View.setOnClickListener(null);
    mode1View = null;
    mode2View.setOnClickListener(null);
    mode2View = null;
    mode3View.setOnClickListener(null);
    mode3View = null;
    mode4View.setOnClickListener(null);
    mode4View = null;
    mode5View.setOnClickListener(null);
    mode5View = null;
    mode6View.setOnClickListener(null);
    mode6View = null;
    mode7View.setOnClickListener(null);
    mode7View = null;
    mode8View.setOnClickListener(null);
    mode8View = null;
    mode9View.setOnClickListener(null);
    mode9View = null;
    mode10View.setOnClickListener(null);
    mode10View = null;
    mode11View.setOnClickListener(null);
    mode11View = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;

    // Base cleanup runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
