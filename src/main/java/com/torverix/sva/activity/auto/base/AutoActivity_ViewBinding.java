/*
 * Binds views of AutoActivity's layout into the activity's fields and routes clicks to it, then
 * undoes both in unbind. The constructor resolves each view from a root view and casts it to its
 * widget type. The play button, the eleven mode buttons and the light button each get a listener
 * that forwards to target.onViewClicked. Those thirteen views are also kept in this object's own
 * fields, so unbind can detach their listeners after nulling the activity's references. unbind
 * must follow construction and may run only once.
 */
package com.torverix.sva.activity.auto.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.AutoBaseActivity_ViewBinding;
import com.torverix.sva.view.DrawTopTextView;

public class AutoActivity_ViewBinding extends AutoBaseActivity_ViewBinding {
  /**
   * Holds the bound activity from construction until unbind; null here means the bindings are
   * already cleared.
   */
  private AutoActivity target;

  /**
   * Kept separately from target.zhenPlay because unbind nulls the activity's field before it
   * detaches this view's listener.
   */
  private View zhenPlayView;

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

  private View lightBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs.
   */
  public AutoActivity_ViewBinding(AutoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoActivity_ViewBinding(final AutoActivity target, View source) {
    // The superclass binds its own views first, against the same target and root.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is found as a plain View, then stored, cast and given a
    // listener.
    View view;
    // Views without click handling are found and cast in one call. A missing id or a wrong widget
    // type fails here, and the quoted field name appears in the error.
    target.modeGif = Utils.findRequiredViewAsType(source, R.id.auto_mode_gif, "field 'modeGif'", ImageView.class);
    target.strongSeek = Utils.findRequiredViewAsType(source, R.id.strong_seek, "field 'strongSeek'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'zhenPlay' and method 'onViewClicked'");
    target.zhenPlay = Utils.castView(view, R.id.play_btn, "field 'zhenPlay'", ImageView.class);
    zhenPlayView = view;
    // Every clickable view gets its own debouncing listener, which filters out repeated clicks in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All thirteen listeners call the same method with the clicked view, so onViewClicked has
        // to tell them apart, for example by the view's id.
        target.onViewClicked(clicked);
      }
    });
    // The mode buttons repeat the play button's pattern but are cast to DrawTopTextView, so a
    // layout view of another type fails at this cast.
    view = Utils.findRequiredView(source, R.id.mode_1, "field 'mode_1' and method 'onViewClicked'");
    target.mode_1 = Utils.castView(view, R.id.mode_1, "field 'mode_1'", DrawTopTextView.class);
    mode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_2, "field 'mode_2' and method 'onViewClicked'");
    target.mode_2 = Utils.castView(view, R.id.mode_2, "field 'mode_2'", DrawTopTextView.class);
    mode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_3, "field 'mode_3' and method 'onViewClicked'");
    target.mode_3 = Utils.castView(view, R.id.mode_3, "field 'mode_3'", DrawTopTextView.class);
    mode3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_4, "field 'mode_4' and method 'onViewClicked'");
    target.mode_4 = Utils.castView(view, R.id.mode_4, "field 'mode_4'", DrawTopTextView.class);
    mode4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_5, "field 'mode_5' and method 'onViewClicked'");
    target.mode_5 = Utils.castView(view, R.id.mode_5, "field 'mode_5'", DrawTopTextView.class);
    mode5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_6, "field 'mode_6' and method 'onViewClicked'");
    target.mode_6 = Utils.castView(view, R.id.mode_6, "field 'mode_6'", DrawTopTextView.class);
    mode6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_7, "field 'mode_7' and method 'onViewClicked'");
    target.mode_7 = Utils.castView(view, R.id.mode_7, "field 'mode_7'", DrawTopTextView.class);
    mode7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_8, "field 'mode_8' and method 'onViewClicked'");
    target.mode_8 = Utils.castView(view, R.id.mode_8, "field 'mode_8'", DrawTopTextView.class);
    mode8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_9, "field 'mode_9' and method 'onViewClicked'");
    target.mode_9 = Utils.castView(view, R.id.mode_9, "field 'mode_9'", DrawTopTextView.class);
    mode9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_10, "field 'mode_10' and method 'onViewClicked'");
    target.mode_10 = Utils.castView(view, R.id.mode_10, "field 'mode_10'", DrawTopTextView.class);
    mode10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_11, "field 'mode_11' and method 'onViewClicked'");
    target.mode_11 = Utils.castView(view, R.id.mode_11, "field 'mode_11'", DrawTopTextView.class);
    mode11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The light button is also a DrawTopTextView and shares the same click method.
    view = Utils.findRequiredView(source, R.id.light_btn, "field 'lightBtn' and method 'onViewClicked'");
    target.lightBtn = Utils.castView(view, R.id.light_btn, "field 'lightBtn'", DrawTopTextView.class);
    lightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field before any other work, so a second call hits
    // the guard below.
    AutoActivity target = this.target;
    // Guard against a repeated unbind, which would otherwise null fields on an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to all fifteen bound views, including modeGif and
    // strongSeek, which have no listeners.
    target.modeGif = null;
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
    target.lightBtn = null;

    // Removing each listener breaks the link from the view back to the activity, because every
    // anonymous listener holds target. Each view is then dropped from this object.
    zhenPlayView.setOnClickListener(null);
    zhenPlayView = null;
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
    lightBtnView.setOnClickListener(null);
    lightBtnView = null;

    // Runs last, so the superclass clears its bindings only after this class has released its own.
    super.unbind();
  }
}
