/*
 * Holds typed references to the three required children of the activity_auto layout, two
 * ImageViews and an inner LinearLayout, under a LinearLayout root. inflate creates the hierarchy
 * and hands it to bind. bind checks the children in a fixed order and either builds the holder or
 * throws, naming the first missing ID.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class ActivityAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView modeGif;

  @NonNull
  public final LinearLayout modeLayout;

  @NonNull
  public final ImageView suckGif;

  private ActivityAutoBinding(@NonNull LinearLayout rootView, @NonNull ImageView modeGif,
      @NonNull LinearLayout modeLayout, @NonNull ImageView suckGif) {
    this.rootView = rootView;
    this.modeGif = modeGif;
    this.modeLayout = modeLayout;
    this.suckGif = suckGif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. For example, if mode_gif and mode_layout exist but suck_gif does not, the
    // exception names suck_gif.
    missingId: {
      id = R.id.mode_gif;
      ImageView modeGif = ViewBindings.findChildViewById(rootView, id);
      if (modeGif == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      LinearLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.suck_gif;
      ImageView suckGif = ViewBindings.findChildViewById(rootView, id);
      if (suckGif == null) {
        break missingId;
      }

      // The unchecked cast means the root passed to bind must itself be a LinearLayout; otherwise
      // this throws ClassCastException.
      return new ActivityAutoBinding((LinearLayout) rootView, modeGif, modeLayout, suckGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
