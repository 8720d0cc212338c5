/*
 * Binds the activity_custom layout to a holder with one final field per view. Its LinearLayout
 * root holds a scrollable grid, a scrollable list, an image, a SeekBar and a value TextView.
 * inflate builds the views from the layout resource and delegates to bind. bind fetches the five
 * children beneath the root and throws NullPointerException naming the first one missing.
 */
package com.torverix.sva.databinding;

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

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.views.ScrollGridView;
import com.torverix.sva.activity.custom.views.ScrollListView;

public final class ActivityCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollGridView gridView;

  @NonNull
  public final ScrollListView listView;

  @NonNull
  public final ImageView progressImg;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView valueTxt;

  private ActivityCustomBinding(@NonNull LinearLayout rootView, @NonNull ScrollGridView gridView,
      @NonNull ScrollListView listView, @NonNull ImageView progressImg, @NonNull SeekBar seekbar,
      @NonNull TextView valueTxt) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.listView = listView;
    this.progressImg = progressImg;
    this.seekbar = seekbar;
    this.valueTxt = valueTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still supplying parent lets the root take parent-derived layout
    // params without being attached twice; the conditional addView does the attaching.
    View root = inflater.inflate(R.layout.activity_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on a break, it records exactly which view was
    // absent. The order of the checks decides which ID is reported when several are missing, with
    // grid_view checked first.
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

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.value_txt;
      TextView valueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes bind is given the root of this layout; another
      // view type fails here with ClassCastException.
      return new ActivityCustomBinding((LinearLayout) rootView, gridView, listView, progressImg,
          seekbar, valueTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
