/*
 * Connects the views of a ZW156Activity layout to that activity's fields with the ButterKnife
 * library, and sends taps on seventeen of them to the activity's single onViewClicked method. The
 * constructor runs the base class binding first, then looks up each view by id, casts it to the
 * declared widget type and stores it on the target. For every clickable view it also keeps the raw
 * view in a private field, so that unbind can remove the listener later. unbind is meant to be
 * called once: it clears the target's fields and the listeners, then hands over to the base class.
 */
package com.torverix.sva.activity.auto.zw156;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.AutoBaseActivity_ViewBinding;
import com.torverix.sva.view.DrawTopTextView;

public class ZW156Activity_ViewBinding extends AutoBaseActivity_ViewBinding {
  /**
   * Holds the bound activity from construction until unbind. unbind nulls it, so a null value
   * marks this binding as already released.
   */
  private ZW156Activity target;

  /**
   * Each of these seventeen fields keeps the exact view that received a click listener, so unbind
   * can detach that listener after the activity's own fields are already null.
   */
  private View mode1ClickView;
  private View mode2ClickView;
  private View mode3ClickView;
  private View mode4ClickView;
  private View mode5ClickView;
  private View mode6ClickView;
  private View mode7ClickView;
  private View mode8ClickView;
  private View mode9ClickView;
  private View mode10ClickView;
  private View suck1ClickView;
  private View suck2ClickView;
  private View suck3ClickView;
  private View suck4ClickView;
  private View suck5ClickView;
  private View zhenPlayClickView;
  private View suckPlayClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below will fail.
   */
  public ZW156Activity_ViewBinding(ZW156Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZW156Activity_ViewBinding(final ZW156Activity target, View source) {
    // The base class binds its own fields first; only after that does this class fill in the
    // activity-specific fields.
    super(target, source);

    this.target = target;

    // One local is reused for each clickable view: it is looked up, cast, recorded in its
    // ClickView field and given a listener before moving to the next.
    View view;
    // These three views are only assigned to fields and get no click listener, so unbind never
    // needs to touch their listeners.
    target.modeGif = Utils.findRequiredViewAsType(source, R.id.auto_mode_gif, "field 'modeGif'", ImageView.class);
    target.suckGif = Utils.findRequiredViewAsType(source, R.id.suck_gif, "field 'suckGif'", ImageView.class);
    target.strongSeek = Utils.findRequiredViewAsType(source, R.id.strong_seek, "field 'strongSeek'", SeekBar.class);
    // findRequiredView fails with the quoted description if R.id.mode_1 is absent from source.
    // castView then requires the view to be a DrawTopTextView, so changing the widget type in the
    // layout breaks binding here.
    view = Utils.findRequiredView(source, R.id.mode_1, "field 'mode_1' and method 'onViewClicked'");
    target.mode_1 = Utils.castView(view, R.id.mode_1, "field 'mode_1'", DrawTopTextView.class);
    mode1ClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the tapped view, so
        // onViewClicked has to tell buttons apart by the view it is given, such as its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_2, "field 'mode_2' and method 'onViewClicked'");
    target.mode_2 = Utils.castView(view, R.id.mode_2, "field 'mode_2'", DrawTopTextView.class);
    mode2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_3, "field 'mode_3' and method 'onViewClicked'");
    target.mode_3 = Utils.castView(view, R.id.mode_3, "field 'mode_3'", DrawTopTextView.class);
    mode3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_4, "field 'mode_4' and method 'onViewClicked'");
    target.mode_4 = Utils.castView(view, R.id.mode_4, "field 'mode_4'", DrawTopTextView.class);
    mode4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_5, "field 'mode_5' and method 'onViewClicked'");
    target.mode_5 = Utils.castView(view, R.id.mode_5, "field 'mode_5'", DrawTopTextView.class);
    mode5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_6, "field 'mode_6' and method 'onViewClicked'");
    target.mode_6 = Utils.castView(view, R.id.mode_6, "field 'mode_6'", DrawTopTextView.class);
    mode6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_7, "field 'mode_7' and method 'onViewClicked'");
    target.mode_7 = Utils.castView(view, R.id.mode_7, "field 'mode_7'", DrawTopTextView.class);
    mode7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_8, "field 'mode_8' and method 'onViewClicked'");
    target.mode_8 = Utils.castView(view, R.id.mode_8, "field 'mode_8'", DrawTopTextView.class);
    mode8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_9, "field 'mode_9' and method 'onViewClicked'");
    target.mode_9 = Utils.castView(view, R.id.mode_9, "field 'mode_9'", DrawTopTextView.class);
    mode9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_10, "field 'mode_10' and method 'onViewClicked'");
    target.mode_10 = Utils.castView(view, R.id.mode_10, "field 'mode_10'", DrawTopTextView.class);
    mode10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five suck views are bound as ImageView rather than DrawTopTextView, but they use the
    // same listener pattern as the mode buttons.
    view = Utils.findRequiredView(source, R.id.suck_1, "field 'suck_1' and method 'onViewClicked'");
    target.suck_1 = Utils.castView(view, R.id.suck_1, "field 'suck_1'", ImageView.class);
    suck1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suck_2, "field 'suck_2' and method 'onViewClicked'");
    target.suck_2 = Utils.castView(view, R.id.suck_2, "field 'suck_2'", ImageView.class);
    suck2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suck_3, "field 'suck_3' and method 'onViewClicked'");
    target.suck_3 = Utils.castView(view, R.id.suck_3, "field 'suck_3'", ImageView.class);
    suck3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suck_4, "field 'suck_4' and method 'onViewClicked'");
    target.suck_4 = Utils.castView(view, R.id.suck_4, "field 'suck_4'", ImageView.class);
    suck4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suck_5, "field 'suck_5' and method 'onViewClicked'");
    target.suck_5 = Utils.castView(view, R.id.suck_5, "field 'suck_5'", ImageView.class);
    suck5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id play_btn is bound to the field named zhenPlay, so renaming either one means updating
    // both the id and the field string here.
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'zhenPlay' and method 'onViewClicked'");
    target.zhenPlay = Utils.castView(view, R.id.play_btn, "field 'zhenPlay'", ImageView.class);
    zhenPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding step; suckPlay shares the one click handler, like every other clickable view.
    view = Utils.findRequiredView(source, R.id.suck_play, "field 'suckPlay' and method 'onViewClicked'");
    target.suckPlay = Utils.castView(view, R.id.suck_play, "field 'suckPlay'", ImageView.class);
    suckPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZW156Activity target = this.target;
    // A second call, or a call on a binding whose target was never set, throws instead of running
    // the release steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the other steps means a call that throws part way through still
    // counts as unbound.
    this.target = null;

    // After this point, any read of these activity fields returns null, so the activity must not
    // use them once unbind has run.
    target.modeGif = null;
    target.suckGif = null;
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
    target.suck_1 = null;
    target.suck_2 = null;
    target.suck_3 = null;
    target.suck_4 = null;
    target.suck_5 = null;
    target.zhenPlay = null;
    target.suckPlay = null;

    // Each listener captured the target, so removing it keeps views that outlive the activity from
    // holding the activity in memory. Nulling the field afterwards drops this binding's own
    // reference to the view.
    mode1ClickView.setOnClickListener(null);
    mode1ClickView = null;
    mode2ClickView.setOnClickListener(null);
    mode2ClickView = null;
    mode3ClickView.setOnClickListener(null);
    mode3ClickView = null;
    mode4ClickView.setOnClickListener(null);
    mode4ClickView = null;
    mode5ClickView.setOnClickListener(null);
    mode5ClickView = null;
    mode6ClickView.setOnClickListener(null);
    mode6ClickView = null;
    mode7ClickView.setOnClickListener(null);
    mode7ClickView = null;
    mode8ClickView.setOnClickListener(null);
    mode8ClickView = null;
    mode9ClickView.setOnClickListener(null);
    mode9ClickView = null;
    mode10ClickView.setOnClickListener(null);
    mode10ClickView = null;
    suck1ClickView.setOnClickListener(null);
    suck1ClickView = null;
    suck2ClickView.setOnClickListener(null);
    suck2ClickView = null;
    suck3ClickView.setOnClickListener(null);
    suck3ClickView = null;
    suck4ClickView.setOnClickListener(null);
    suck4ClickView = null;
    suck5ClickView.setOnClickListener(null);
    suck5ClickView = null;
    zhenPlayClickView.setOnClickListener(null);
    zhenPlayClickView = null;
    suckPlayClickView.setOnClickListener(null);
    suckPlayClickView = null;

    // The base class releases its own bindings last, mirroring the constructor, where the base
    // class bound first.
    super.unbind();
  }
}
