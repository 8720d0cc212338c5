/*
 * Gives typed access to the mode_layout and root_layout children of the auto_activity_v2 layout.
 * Its lookups mirror AutoActivityBinding, but here the root is a LinearLayout, so getRoot and the
 * cast in bind use that type. inflate builds the tree, and bind checks both children before
 * building the binding.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class AutoActivityV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout modeLayout;

  @NonNull
  public final LinearLayout rootLayout;

  private AutoActivityV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout modeLayout,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.modeLayout = modeLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_activity_v2, parent, false);
    // Attaching is done by hand after inflating with attach set to false, so a null parent with
    // attachToParent true ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoActivityV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mode_layout;
      LinearLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      // A view with this id that is not a LinearLayout fails the assignment with
      // ClassCastException; only a missing one takes the break.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new AutoActivityV2Binding((LinearLayout) rootView, modeLayout, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
