/*
 * Binds the view_mode_grid layout, a LinearLayout root with seven typed children: two ImageViews,
 * a ScrollGridView, a SeekBar, a RelativeLayout (seek_bar_layout) and two TextViews. inflate
 * creates the tree unattached, adds it to the parent only if asked, and passes the root to bind.
 * bind looks up each child by id in a fixed order and builds the holder only when every one is
 * found, so every public field on a returned instance is non-null.
 */
package com.torverix.sva.databinding;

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

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.views.ScrollGridView;

public final class ViewModeGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView autoRandom;

  /**
   * Typed as ScrollGridView, so the view under grid_view must be that class or a subclass. The
   * generic result of findChildViewById is cast on assignment, and any other class throws
   * ClassCastException.
   */
  @NonNull
  public final ScrollGridView gridView;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Looked up by its own id like the other children, whether or not seek_bar sits inside it.
   */
  @NonNull
  public final RelativeLayout seekBarLayout;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView vibrateHintLab;

  private ViewModeGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView autoRandom,
      @NonNull ScrollGridView gridView, @NonNull ImageView playBtn, @NonNull SeekBar seekBar,
      @NonNull RelativeLayout seekBarLayout, @NonNull TextView titleTxt,
      @NonNull TextView vibrateHintLab) {
    this.rootView = rootView;
    this.autoRandom = autoRandom;
    this.gridView = gridView;
    this.playBtn = playBtn;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
    this.titleTxt = titleTxt;
    this.vibrateHintLab = vibrateHintLab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mode_grid, parent, false);
    // Adding the root by hand after a detached inflate keeps the returned root as this layout's
    // LinearLayout rather than parent. A true attachToParent still needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModeGridBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    // Lookups go auto_random, grid_view, play_btn, seek_bar, seek_bar_layout, title_txt,
    // vibrate_hint_lab. If seek_bar is present but seek_bar_layout is not, four views are found,
    // id ends as R.id.seek_bar_layout, and the error names that id.
    missingId: {
      id = R.id.auto_random;
      ImageView autoRandom = ViewBindings.findChildViewById(rootView, id);
      if (autoRandom == null) {
        break missingId;
      }

      id = R.id.grid_view;
      ScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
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

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.vibrate_hint_lab;
      TextView vibrateHintLab = ViewBindings.findChildViewById(rootView, id);
      if (vibrateHintLab == null) {
        break missingId;
      }

      return new ViewModeGridBinding((LinearLayout) rootView, autoRandom, gridView, playBtn,
          seekBar, seekBarLayout, titleTxt, vibrateHintLab);
    }
    // Reached only through break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
