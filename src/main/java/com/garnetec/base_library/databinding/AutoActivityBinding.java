/*
 * Gives typed access to the two LinearLayout children, mode_layout and root_layout, of the
 * auto_activity layout, whose root is a RelativeLayout. inflate builds the tree and passes its
 * root to bind, which finds both children by id and throws if either is absent.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class AutoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout modeLayout;

  /**
   * Despite its name, this is the child with id root_layout, not the layout root. The root is held
   * in rootView and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private AutoActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout modeLayout,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.modeLayout = modeLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mode_layout;
      LinearLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout. A root of another type fails here
      // with ClassCastException rather than with the missing-view error.
      return new AutoActivityBinding((RelativeLayout) rootView, modeLayout, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
