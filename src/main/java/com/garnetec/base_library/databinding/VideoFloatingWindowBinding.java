/*
 * Wraps the video_floating_window layout, whose root FrameLayout is itself exposed as
 * floatingContainer. No child lookups take place, so bind only checks for null and casts.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnetec.base_library.R;

public final class VideoFloatingWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout floatingContainer;

  private VideoFloatingWindowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout floatingContainer) {
    this.rootView = rootView;
    this.floatingContainer = floatingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFloatingWindowBinding bind(@NonNull View rootView) {
    // The cast below would accept null, so this check makes a null root fail at once with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // floatingContainer is the root itself, not a child found by id; both fields refer to one
    // object, and a root of another type throws ClassCastException here.
    FrameLayout floatingContainer = (FrameLayout) rootView;

    return new VideoFloatingWindowBinding((FrameLayout) rootView, floatingContainer);
  }
}
