/*
 * Binds the auto_item_grid_view layout, a LinearLayout root holding one ImageView and one
 * TextView. Either inflate overload builds the tree and calls bind, and bind can also take an
 * existing view. The object is created only when both IDs resolve.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class AutoItemGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridImg;

  @NonNull
  public final TextView gridText;

  private AutoItemGridViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridImg,
      @NonNull TextView gridText) {
    this.rootView = rootView;
    this.gridImg = gridImg;
    this.gridText = gridText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoItemGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoItemGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root for bind, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.auto_item_grid_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoItemGridViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.grid_img;
      // If the view with ID grid_img is not an ImageView, the generic lookup throws
      // ClassCastException at this assignment.
      ImageView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.grid_text;
      TextView gridText = ViewBindings.findChildViewById(rootView, id);
      if (gridText == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null; the root must be a LinearLayout for the
      // cast.
      return new AutoItemGridViewBinding((LinearLayout) rootView, gridImg, gridText);
    }
    // If grid_img is present but grid_text is not, id equals R.id.grid_text and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
