/*
 * Connects AlexNeoActivity to its layout. The constructor looks up seven views by id and stores
 * them in the activity's fields. It also attaches a debouncing click listener to each of the eight
 * clickable ids, forwarding to onViewClicked. It keeps its own reference to each clickable view,
 * so unbind can later detach every listener and clear every reference; unbind may run only once.
 */
package com.torverix.sva;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class AlexNeoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  private AlexNeoActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the other view fields below serve the
   * same purpose for their buttons.
   */
  private View viewModeOne;

  private View viewModeTwo;

  private View viewModeThree;

  private View viewModeFour;

  private View viewModeFive;

  private View viewModeSix;

  private View viewModeSeven;

  private View viewAutoClose;

  public AlexNeoActivity_ViewBinding(AlexNeoActivity target) {
    // Uses the window's decor view as the search root, so every id must appear somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AlexNeoActivity_ViewBinding(final AlexNeoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type. The quoted text names the field in
    // that error.
    target.batteryImg = Utils.findRequiredViewAsType(source, R.id.battery_img, "field 'batteryImg'", ImageView.class);
    target.batteryTxt = Utils.findRequiredViewAsType(source, R.id.battery_txt, "field 'batteryTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.autoModeGif = Utils.findRequiredViewAsType(source, R.id.auto_mode_gif, "field 'autoModeGif'", GifImageView.class);
    target.modeLayout1 = Utils.findRequiredViewAsType(source, R.id.mode_layout_1, "field 'modeLayout1'", RadioGroup.class);
    target.modeLayout2 = Utils.findRequiredViewAsType(source, R.id.mode_layout_2, "field 'modeLayout2'", RadioGroup.class);
    target.modeLayout3 = Utils.findRequiredViewAsType(source, R.id.mode_layout_3, "field 'modeLayout3'", RadioGroup.class);
    // The description names the handler method, so a missing button fails at binding time with a
    // message pointing to onViewClicked.
    view = Utils.findRequiredView(source, R.id.mode_one_btn, "method 'onViewClicked'");
    viewModeOne = view;
    // The debouncing wrapper suppresses rapid repeat clicks before handing the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_two_btn, "method 'onViewClicked'");
    viewModeTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_three_btn, "method 'onViewClicked'");
    viewModeThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_four_btn, "method 'onViewClicked'");
    viewModeFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_five_btn, "method 'onViewClicked'");
    viewModeFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_six_btn, "method 'onViewClicked'");
    viewModeSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_seven_btn, "method 'onViewClicked'");
    viewModeSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button shares the same handler, which tells it apart from the mode buttons by its
    // id.
    view = Utils.findRequiredView(source, R.id.auto_close, "method 'onViewClicked'");
    viewAutoClose = view;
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
    // A second call fails here instead of acting on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding drops its activity reference; the steps below work through the
    // local copy.
    this.target = null;

    target.batteryImg = null;
    target.batteryTxt = null;
    target.toolbar = null;
    target.autoModeGif = null;
    target.modeLayout1 = null;
    target.modeLayout2 = null;
    target.modeLayout3 = null;

    // Removing each listener releases the activity that the anonymous listener captured, before
    // the view field itself is cleared.
    viewModeOne.setOnClickListener(null);
    viewModeOne = null;
    viewModeTwo.setOnClickListener(null);
    viewModeTwo = null;
    viewModeThree.setOnClickListener(null);
    viewModeThree = null;
    viewModeFour.setOnClickListener(null);
    viewModeFour = null;
    viewModeFive.setOnClickListener(null);
    viewModeFive = null;
    viewModeSix.setOnClickListener(null);
    viewModeSix = null;
    viewModeSeven.setOnClickListener(null);
    viewModeSeven = null;
    viewAutoClose.setOnClickListener(null);
    viewAutoClose = null;
  }
}
