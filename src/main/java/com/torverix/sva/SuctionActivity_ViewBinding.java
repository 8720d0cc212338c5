/*
 * Binds SuctionActivity's seven view fields and routes clicks on the five mode buttons and
 * auto_close to its onViewClicked, which tells them apart by view id. The two-argument constructor
 * does every lookup under the given root and throws if an id is missing or has the wrong type. It
 * keeps each clickable view in a private field so unbind can detach its listener. unbind clears
 * the target's fields and listeners and may run only once, since target doubles as the
 * already-unbound marker.
 */
package com.torverix.sva;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class SuctionActivity_ViewBinding implements Unbinder {
  private SuctionActivity target;

  private View modeOneBtnClick;
  private View modeTwoBtnClick;
  private View modeThreeBtnClick;
  private View modeFourBtnClick;
  private View modeFiveBtnClick;
  private View autoCloseClick;

  public SuctionActivity_ViewBinding(SuctionActivity target) {
    // The decor view is the root, so lookups cover the whole content set by setContentView, which
    // has to run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public SuctionActivity_ViewBinding(final SuctionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout must declare auto_mode_gif as a GifImageView, since SuctionActivity sets a
    // GifDrawable on it for each mode.
    target.autoModeGif = Utils.findRequiredViewAsType(source, R.id.auto_mode_gif, "field 'autoModeGif'", GifImageView.class);
    target.strongSeek = Utils.findRequiredViewAsType(source, R.id.strong_seek, "field 'strongSeek'", SeekBar.class);
    target.modeLayout1 = Utils.findRequiredViewAsType(source, R.id.mode_layout_1, "field 'modeLayout1'", RadioGroup.class);
    target.modeLayout2 = Utils.findRequiredViewAsType(source, R.id.mode_layout_2, "field 'modeLayout2'", RadioGroup.class);
    target.batteryImg = Utils.findRequiredViewAsType(source, R.id.battery_img, "field 'batteryImg'", ImageView.class);
    target.batteryTxt = Utils.findRequiredViewAsType(source, R.id.battery_txt, "field 'batteryTxt'", TextView.class);
    View view;
    // The mode buttons are fetched only as plain Views because the activity has no field for them.
    // It checks them through modeLayout1 and modeLayout2 by id instead.
    view = Utils.findRequiredView(source, R.id.mode_one_btn, "method 'onViewClicked'");
    modeOneBtnClick = view;
    // Each debounced listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap sends one mode command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_two_btn, "method 'onViewClicked'");
    modeTwoBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_three_btn, "method 'onViewClicked'");
    modeThreeBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_four_btn, "method 'onViewClicked'");
    modeFourBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_five_btn, "method 'onViewClicked'");
    modeFiveBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_close, "method 'onViewClicked'");
    autoCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuctionActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.autoModeGif = null;
    target.strongSeek = null;
    target.modeLayout1 = null;
    target.modeLayout2 = null;
    target.batteryImg = null;
    target.batteryTxt = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it after unbind.
    modeOneBtnClick.setOnClickListener(null);
    modeOneBtnClick = null;
    modeTwoBtnClick.setOnClickListener(null);
    modeTwoBtnClick = null;
    modeThreeBtnClick.setOnClickListener(null);
    modeThreeBtnClick = null;
    modeFourBtnClick.setOnClickListener(null);
    modeFourBtnClick = null;
    modeFiveBtnClick.setOnClickListener(null);
    modeFiveBtnClick = null;
    autoCloseClick.setOnClickListener(null);
    autoCloseClick = null;
  }
}
