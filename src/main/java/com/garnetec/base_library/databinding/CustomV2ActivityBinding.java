/*
 * Binds the custom_v2_activity layout. It inflates the layout or takes an existing tree, and
 * resolves eight views by id: a grid, a list, a progress image, a hint text beside the seek bar,
 * the seek bar itself, a strong_layout container, a tab layout and a value text. The root is a
 * LinearLayout. Both inflate overloads delegate to bind, which checks the ids in a fixed order and
 * stops at the first one not found. A successful binding therefore always holds all eight views,
 * and a failure is a NullPointerException naming the missing resource.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.garnetec.base_app_library.tools.view.ScrollGridView;
import com.garnetec.base_library.R;
import com.garnetec.base_library.custom.views.ScrollListView;

public final class CustomV2ActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollGridView gridView;

  @NonNull
  public final ScrollListView listView;

  @NonNull
  public final ImageView progressImg;

  /**
   * This TextView is separate from the SeekBar below and is found by its own id, seek_bar_hint.
   */
  @NonNull
  public final TextView seekBarHint;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout strongLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView valueTxt;

  /**
   * Only bind reaches this constructor, and it does so with every view already confirmed non-null.
   */
  private CustomV2ActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollGridView gridView, @NonNull ScrollListView listView,
      @NonNull ImageView progressImg, @NonNull TextView seekBarHint, @NonNull SeekBar seekbar,
      @NonNull LinearLayout strongLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView valueTxt) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.listView = listView;
    this.progressImg = progressImg;
    this.seekBarHint = seekBarHint;
    this.seekbar = seekbar;
    this.strongLayout = strongLayout;
    this.tabLayout = tabLayout;
    this.valueTxt = valueTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomV2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomV2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the explicit addView does the attaching. With
    // attachToParent true, the parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_v2_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomV2ActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.grid_view;
      ScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.listView;
      ScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progress_img;
      ImageView progressImg = ViewBindings.findChildViewById(rootView, id);
      if (progressImg == null) {
        break missingId;
      }

      // seek_bar_hint is checked before seekbar, so if both are missing, the hint is the one
      // reported.
      id = R.id.seek_bar_hint;
      TextView seekBarHint = ViewBindings.findChildViewById(rootView, id);
      if (seekBarHint == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.strong_layout;
      LinearLayout strongLayout = ViewBindings.findChildViewById(rootView, id);
      if (strongLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.value_txt;
      TextView valueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // after all eight lookups have succeeded.
      return new CustomV2ActivityBinding((LinearLayout) rootView, gridView, listView, progressImg,
          seekBarHint, seekbar, strongLayout, tabLayout, valueTxt);
    }
    // Example: if strong_layout is absent, the first five lookups succeed and id is
    // R.id.strong_layout here. The error names that entry, and tab_layout and value_txt are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
