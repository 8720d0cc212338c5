/*
 * Wires SuctionActivity's annotated fields to views found under a root view, and routes clicks on
 * play and the five mode views to onViewClicked. Each view that gets a listener is also kept in
 * its own field so unbind can detach it later. unbind clears the activity's fields and listeners
 * and then delegates to the superclass. A second call throws.
 */
package com.torverix.sva.activity.auto.suction;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torverix.sva.R;
import com.torverix.sva.base.AutoBaseActivity_ViewBinding;
import com.torverix.sva.view.DrawTopTextView;

public class SuctionActivity_ViewBinding extends AutoBaseActivity_ViewBinding {
  private SuctionActivity target;

  /**
   * Each of these view7f fields holds one clicked view, so unbind can remove its listener without
   * looking views up again.
   */
  private View view7f090127;

  private View view7f090284;

  private View view7f090285;

  private View view7f090286;

  private View view7f090287;

  private View view7f090288;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity
   * when this runs.
   */
  public SuctionActivity_ViewBinding(SuctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuctionActivity_ViewBinding(final SuctionActivity target, View source) {
    // The superclass binds first, so the inherited fields are in place before this class's own
    // views.
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails with an exception if the id is missing or the view is not an ImageView,
    // rather than leaving the field null.
    target.modeGif = Utils.findRequiredViewAsType(source, R.id.auto_mode_gif, "field 'modeGif'", ImageView.class);
    target.strongSeek = Utils.findRequiredViewAsType(source, R.id.strong_seek, "field 'strongSeek'", SeekBar.class);
    // play_btn is looked up once as a plain View because it is both the zhenPlay field and a click
    // target; the same reference is cast for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'zhenPlay' and method 'onViewClicked'");
    target.zhenPlay = Utils.castView(view, R.id.play_btn, "field 'zhenPlay'", ImageView.class);
    view7f090127 = view;
    // A debouncing listener drops a click that arrives too soon after another, so a fast double
    // tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_1, "field 'mode_1' and method 'onViewClicked'");
    target.mode_1 = Utils.castView(view, R.id.mode_1, "field 'mode_1'", DrawTopTextView.class);
    view7f090284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_2, "field 'mode_2' and method 'onViewClicked'");
    target.mode_2 = Utils.castView(view, R.id.mode_2, "field 'mode_2'", DrawTopTextView.class);
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_3, "field 'mode_3' and method 'onViewClicked'");
    target.mode_3 = Utils.castView(view, R.id.mode_3, "field 'mode_3'", DrawTopTextView.class);
    view7f090286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_4, "field 'mode_4' and method 'onViewClicked'");
    target.mode_4 = Utils.castView(view, R.id.mode_4, "field 'mode_4'", DrawTopTextView.class);
    view7f090287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_5, "field 'mode_5' and method 'onViewClicked'");
    target.mode_5 = Utils.castView(view, R.id.mode_5, "field 'mode_5'", DrawTopTextView.class);
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor's work. strongSeek's own change listener, set in onCreateView, is not
   * removed here.
   */
  @Override
  public void unbind() {
    SuctionActivity target = this.target;
    // this.target doubles as the "still bound" flag, so a repeated unbind is reported instead of
    // hitting null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modeGif = null;
    target.strongSeek = null;
    target.zhenPlay = null;
    target.mode_1 = null;
    target.mode_2 = null;
    target.mode_3 = null;
    target.mode_4 = null;
    target.mode_5 = null;

    // Removing listeners means a late click cannot reach the activity after its fields were set to
    // null.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    view7f090288.setOnClickListener(null);
    view7f090288 = null;

    // The superclass is unbound last, after this class's own bindings are cleared.
    super.unbind();
  }
}
