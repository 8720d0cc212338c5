/*
 * Binds the custom_v2_mode_grid layout, whose root is a LinearLayout, to typed fields for a
 * ScrollGridView, a CA755BAutoImageView, a SeekBar and three TextViews. inflate inflates the
 * layout without attaching, optionally adds it to the parent, and passes the root to bind. bind
 * casts the root first, then resolves six children in a fixed order and leaves the labelled block
 * at the first null, so the thrown message names that ID. The root is exposed twice, as getRoot()
 * and as gridRootLayout.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_app_library.tools.view.ScrollGridView;
import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.v2.view.CA755BAutoImageView;

public final class CustomV2ModeGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up by ID: bind fills it with the root view itself, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout gridRootLayout;

  @NonNull
  public final ScrollGridView gridView;

  @NonNull
  public final CA755BAutoImageView productImg;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView totalHintLab;

  @NonNull
  public final TextView vibrateHintLab;

  private CustomV2ModeGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gridRootLayout, @NonNull ScrollGridView gridView,
      @NonNull CA755BAutoImageView productImg, @NonNull SeekBar seekBar,
      @NonNull TextView titleTxt, @NonNull TextView totalHintLab,
      @NonNull TextView vibrateHintLab) {
    this.rootView = rootView;
    this.gridRootLayout = gridRootLayout;
    this.gridView = gridView;
    this.productImg = productImg;
    this.seekBar = seekBar;
    this.titleTxt = titleTxt;
    this.totalHintLab = totalHintLab;
    this.vibrateHintLab = vibrateHintLab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomV2ModeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomV2ModeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the result is the layout root and not
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_v2_mode_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomV2ModeGridBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child is present.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The lookups run in constructor-parameter order; if both seek_bar and title_txt are absent,
      // the error names seek_bar.
      id = R.id.grid_view;
      ScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.product_img;
      CA755BAutoImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      // The same LinearLayout is passed twice, once as the binding root and once as
      // gridRootLayout.
      return new CustomV2ModeGridBinding((LinearLayout) rootView, rootLayout, gridView, productImg,
          seekBar, titleTxt, totalHintLab, vibrateHintLab);
    }
    // getResourceName turns the integer ID left by the last assignment into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
