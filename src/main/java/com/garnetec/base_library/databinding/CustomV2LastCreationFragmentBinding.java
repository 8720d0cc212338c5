/*
 * Inflates the custom_v2_last_creation_fragment layout and holds typed references to its
 * RelativeLayout root and the LinearLayout with ID mode_layout. Both inflate overloads lead to
 * bind, which looks up that child and, if it is absent, throws a NullPointerException naming the
 * resource; otherwise it builds the immutable binding through the private constructor.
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

public final class CustomV2LastCreationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout modeLayout;

  private CustomV2LastCreationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout modeLayout) {
    this.rootView = rootView;
    this.modeLayout = modeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomV2LastCreationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomV2LastCreationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_v2_last_creation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomV2LastCreationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.mode_layout;
      LinearLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing mode_layout is reported
      // before a root that is not a RelativeLayout fails with ClassCastException.
      return new CustomV2LastCreationFragmentBinding((RelativeLayout) rootView, modeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
