/*
 * Gives typed access to the auto_mode_grid layout: a RelativeLayout root and thirteen required
 * children, including a ScrollGridView, an AutoRandomImageView, a SeekBar and several TextViews
 * and ImageViews. Inflation passes the new root to bind, which resolves the thirteen ids one by
 * one in declaration order and builds the binding only if none is missing. The view fields are
 * final public references set once by the private constructor, so callers read them directly and
 * cannot swap a view after binding.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_app_library.tools.view.ScrollGridView;
import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.v2.view.AutoRandomImageView;

public final class AutoModeGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AutoRandomImageView, so the view with id auto_random must be of that class or a
   * subclass, since the generic result of findChildViewById is cast on assignment.
   */
  @NonNull
  public final AutoRandomImageView autoRandom;

  @NonNull
  public final LinearLayout gridRootLayout;

  /**
   * The same rule holds for grid_view: a view of another class under that id fails in bind with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final ScrollGridView gridView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final SeekBar seekBar;

  /**
   * seekBarLayout and seekBar are looked up independently; bind does not check that one contains
   * the other.
   */
  @NonNull
  public final RelativeLayout seekBarLayout;

  @NonNull
  public final ImageView slBatteryImg;

  @NonNull
  public final LinearLayout slBatteryLayout;

  @NonNull
  public final TextView slBatteryTxt;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView totalHintLab;

  @NonNull
  public final TextView vibrateHintLab;

  private AutoModeGridBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoRandomImageView autoRandom, @NonNull LinearLayout gridRootLayout,
      @NonNull ScrollGridView gridView, @NonNull View overlayView, @NonNull ImageView playBtn,
      @NonNull SeekBar seekBar, @NonNull RelativeLayout seekBarLayout,
      @NonNull ImageView slBatteryImg, @NonNull LinearLayout slBatteryLayout,
      @NonNull TextView slBatteryTxt, @NonNull TextView titleTxt, @NonNull TextView totalHintLab,
      @NonNull TextView vibrateHintLab) {
    this.rootView = rootView;
    this.autoRandom = autoRandom;
    this.gridRootLayout = gridRootLayout;
    this.gridView = gridView;
    this.overlayView = overlayView;
    this.playBtn = playBtn;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
    this.slBatteryImg = slBatteryImg;
    this.slBatteryLayout = slBatteryLayout;
    this.slBatteryTxt = slBatteryTxt;
    this.titleTxt = titleTxt;
    this.totalHintLab = totalHintLab;
    this.vibrateHintLab = vibrateHintLab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoModeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root afterwards when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static AutoModeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_mode_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below rootView, so rootView's own id is never matched and a root that is
   * not a ViewGroup fails at auto_random.
   */
  @NonNull
  public static AutoModeGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.auto_random;
      AutoRandomImageView autoRandom = ViewBindings.findChildViewById(rootView, id);
      if (autoRandom == null) {
        break missingId;
      }

      id = R.id.grid_root_layout;
      LinearLayout gridRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridRootLayout == null) {
        break missingId;
      }

      id = R.id.grid_view;
      ScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_layout;
      RelativeLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.sl_battery_img;
      ImageView slBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (slBatteryImg == null) {
        break missingId;
      }

      id = R.id.sl_battery_layout;
      LinearLayout slBatteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (slBatteryLayout == null) {
        break missingId;
      }

      id = R.id.sl_battery_txt;
      TextView slBatteryTxt = ViewBindings.findChildViewById(rootView, id);
      if (slBatteryTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.total_hint_lab;
      TextView totalHintLab = ViewBindings.findChildViewById(rootView, id);
      if (totalHintLab == null) {
        break missingId;
      }

      id = R.id.vibrate_hint_lab;
      TextView vibrateHintLab = ViewBindings.findChildViewById(rootView, id);
      if (vibrateHintLab == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all thirteen lookups succeed, so a wrong
      // root type surfaces as ClassCastException rather than as a missing-view error.
      return new AutoModeGridBinding((RelativeLayout) rootView, autoRandom, gridRootLayout, gridView,
          overlayView, playBtn, seekBar, seekBarLayout, slBatteryImg, slBatteryLayout, slBatteryTxt,
          titleTxt, totalHintLab, vibrateHintLab);
    }
    // id keeps the value of the lookup that broke out: with the first twelve views present and
    // vibrate_hint_lab absent, the message names vibrate_hint_lab; with several missing, only the
    // earliest in order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
