/*
 * Binds the views of an SP05Activity layout to that activity's fields and routes taps on them to
 * its single onClick method, using Butter Knife's lookup helpers. The constructor first runs the
 * parent binding. It then finds each view by id and casts it into the matching activity field. For
 * clickable views it also attaches a debouncing listener and keeps the view in a private field.
 * unbind works the other way: it clears the activity fields, detaches every listener it attached,
 * and then calls the parent unbind. An instance can be unbound only once.
 */
package com.torverix.sva.activity.auto.sp05;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.AutoBaseActivity_ViewBinding;
import com.torverix.sva.view.DrawTopTextView;

public class SP05Activity_ViewBinding extends AutoBaseActivity_ViewBinding {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private SP05Activity target;

  /**
   * Each of these View fields holds a view that got a click listener, so unbind can still detach
   * the listener after the activity's own field for that view has been cleared. Only the
   * twenty-one clickable views are kept; strongSeek and modeGif have no such field.
   */
  private View playBtnView;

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

  private View shen1View;

  private View shen2View;

  private View shen3View;

  private View shen4View;

  private View shen5View;

  private View shen6View;

  private View shen7View;

  private View shen8View;

  private View shenPlayView;

  /**
   * Binds against the activity's window decor view, so every id looked up below must exist in the
   * activity's current content. It has to be called after the content view is set, or the lookups
   * throw.
   */
  public SP05Activity_ViewBinding(SP05Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SP05Activity_ViewBinding(final SP05Activity target, View source) {
    // The parent binding runs first, before any SP05-specific field is assigned.
    super(target, source);

    // Stored so that unbind can reach the same activity.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the field description, if the
    // id is absent or the view is not a SeekBar. No listener is attached here, so the seek bar's
    // changes are not routed through this class.
    target.strongSeek = Utils.findRequiredViewAsType(source, R.id.strong_seek, "field 'strongSeek'", SeekBar.class);
    // For clickable views, lookup and cast are split. findRequiredView fetches the raw view so it
    // can also be stored and given a listener, and castView then checks its type. A layout with
    // the wrong widget class therefore fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'zhenPlay' and method 'onClick'");
    target.zhenPlay = Utils.castView(view, R.id.play_btn, "field 'zhenPlay'", ImageView.class);
    playBtnView = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread has run its posted
    // re-enable. Two quick taps, even on two different buttons bound here, reach onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same target.onClick with the tapped view.
        // The activity must tell the twenty-one sources apart by the view's id, for example
        // R.id.play_btn versus R.id.shen_play.
        target.onClick(v);
      }
    });
    // The eleven mode views are bound in id order, mode_1 to mode_11, each as a DrawTopTextView. A
    // missing id or a different widget class makes the whole constructor throw, leaving the later
    // fields unassigned.
    view = Utils.findRequiredView(source, R.id.mode_1, "field 'mode_1' and method 'onClick'");
    target.mode_1 = Utils.castView(view, R.id.mode_1, "field 'mode_1'", DrawTopTextView.class);
    mode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_2, "field 'mode_2' and method 'onClick'");
    target.mode_2 = Utils.castView(view, R.id.mode_2, "field 'mode_2'", DrawTopTextView.class);
    mode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_3, "field 'mode_3' and method 'onClick'");
    target.mode_3 = Utils.castView(view, R.id.mode_3, "field 'mode_3'", DrawTopTextView.class);
    mode3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_4, "field 'mode_4' and method 'onClick'");
    target.mode_4 = Utils.castView(view, R.id.mode_4, "field 'mode_4'", DrawTopTextView.class);
    mode4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_5, "field 'mode_5' and method 'onClick'");
    target.mode_5 = Utils.castView(view, R.id.mode_5, "field 'mode_5'", DrawTopTextView.class);
    mode5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_6, "field 'mode_6' and method 'onClick'");
    target.mode_6 = Utils.castView(view, R.id.mode_6, "field 'mode_6'", DrawTopTextView.class);
    mode6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_7, "field 'mode_7' and method 'onClick'");
    target.mode_7 = Utils.castView(view, R.id.mode_7, "field 'mode_7'", DrawTopTextView.class);
    mode7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_8, "field 'mode_8' and method 'onClick'");
    target.mode_8 = Utils.castView(view, R.id.mode_8, "field 'mode_8'", DrawTopTextView.class);
    mode8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_9, "field 'mode_9' and method 'onClick'");
    target.mode_9 = Utils.castView(view, R.id.mode_9, "field 'mode_9'", DrawTopTextView.class);
    mode9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_10, "field 'mode_10' and method 'onClick'");
    target.mode_10 = Utils.castView(view, R.id.mode_10, "field 'mode_10'", DrawTopTextView.class);
    mode10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_11, "field 'mode_11' and method 'onClick'");
    target.mode_11 = Utils.castView(view, R.id.mode_11, "field 'mode_11'", DrawTopTextView.class);
    mode11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The eight shen views follow the same pattern with their own ids and stored views, shen1View
    // to shen8View.
    view = Utils.findRequiredView(source, R.id.shen_1, "field 'shen_1' and method 'onClick'");
    target.shen_1 = Utils.castView(view, R.id.shen_1, "field 'shen_1'", DrawTopTextView.class);
    shen1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shen_2, "field 'shen_2' and method 'onClick'");
    target.shen_2 = Utils.castView(view, R.id.shen_2, "field 'shen_2'", DrawTopTextView.class);
    shen2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shen_3, "field 'shen_3' and method 'onClick'");
    target.shen_3 = Utils.castView(view, R.id.shen_3, "field 'shen_3'", DrawTopTextView.class);
    shen3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shen_4, "field 'shen_4' and method 'onClick'");
    target.shen_4 = Utils.castView(view, R.id.shen_4, "field 'shen_4'", DrawTopTextView.class);
    shen4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shen_5, "field 'shen_5' and method 'onClick'");
    target.shen_5 = Utils.castView(view, R.id.shen_5, "field 'shen_5'", DrawTopTextView.class);
    shen5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shen_6, "field 'shen_6' and method 'onClick'");
    target.shen_6 = Utils.castView(view, R.id.shen_6, "field 'shen_6'", DrawTopTextView.class);
    shen6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shen_7, "field 'shen_7' and method 'onClick'");
    target.shen_7 = Utils.castView(view, R.id.shen_7, "field 'shen_7'", DrawTopTextView.class);
    shen7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shen_8, "field 'shen_8' and method 'onClick'");
    target.shen_8 = Utils.castView(view, R.id.shen_8, "field 'shen_8'", DrawTopTextView.class);
    shen8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // modeGif gets no listener and no stored view, so unbind only has to clear the activity field.
    target.modeGif = Utils.findRequiredViewAsType(source, R.id.auto_mode_gif, "field 'modeGif'", ImageView.class);
    // shenPlay's taps go to the same onClick as zhenPlay's, so its id is the only thing that tells
    // them apart.
    view = Utils.findRequiredView(source, R.id.shen_play, "field 'shenPlay' and method 'onClick'");
    target.shenPlay = Utils.castView(view, R.id.shen_play, "field 'shenPlay'", ImageView.class);
    shenPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases every reference this binding made in a fixed order: the target check, then the
   * activity fields, then the listeners, and finally the parent unbind.
   */
  @Override
  public void unbind() {
    SP05Activity target = this.target;
    // A second call finds target already null and fails here. It stops before touching the stored
    // view fields, which would by then be null and throw a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields lets the views be collected with the layout even if the activity
    // object lives on. Any activity code that reads these fields after unbind will see null.
    target.strongSeek = null;
    target.zhenPlay = null;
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
    target.shen_1 = null;
    target.shen_2 = null;
    target.shen_3 = null;
    target.shen_4 = null;
    target.shen_5 = null;
    target.shen_6 = null;
    target.shen_7 = null;
    target.shen_8 = null;
    target.modeGif = null;
    target.shenPlay = null;

    // Listeners are removed through the stored views because the activity fields were just
    // cleared. Removing them also drops the anonymous listeners' reference to the activity.
    playBtnView.setOnClickListener(null);
    playBtnView = null;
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
    shen1View.setOnClickListener(null);
    shen1View = null;
    shen2View.setOnClickListener(null);
    shen2View = null;
    shen3View.setOnClickListener(null);
    shen3View = null;
    shen4View.setOnClickListener(null);
    shen4View = null;
    shen5View.setOnClickListener(null);
    shen5View = null;
    shen6View.setOnClickListener(null);
    shen6View = null;
    shen7View.setOnClickListener(null);
    shen7View = null;
    shen8View.setOnClickListener(null);
    shen8View = null;
    shenPlayView.setOnClickListener(null);
    shenPlayView = null;

    // The parent unbind runs last, after every SP05 reference is gone, mirroring the constructor,
    // where the parent ran first.
    super.unbind();
  }
}
