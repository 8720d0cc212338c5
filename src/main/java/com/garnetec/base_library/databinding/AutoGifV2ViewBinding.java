/*
 * Binds the auto_gif_v2_view layout, giving typed access to its RelativeLayout root, an ImageView
 * and a HintRelativeLayout. The inflate overloads build the tree and pass it to bind, which finds
 * both children by ID or throws naming the first one absent.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.views.HintRelativeLayout;

public final class AutoGifV2ViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView modeGif;

  /**
   * Found by ID like the other child, so the view with ID remote_hint must be a
   * HintRelativeLayout, or the lookup throws ClassCastException.
   */
  @NonNull
  public final HintRelativeLayout remoteHint;

  private AutoGifV2ViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView modeGif,
      @NonNull HintRelativeLayout remoteHint) {
    this.rootView = rootView;
    this.modeGif = modeGif;
    this.remoteHint = remoteHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoGifV2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoGifV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that inflate returns the layout root; when attachToParent is true,
    // the root is added to the non-null parent below.
    View root = inflater.inflate(R.layout.auto_gif_v2_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoGifV2ViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.mode_gif;
      // mode_gif is checked before remote_hint, so if both are absent, mode_gif is the one
      // reported.
      ImageView modeGif = ViewBindings.findChildViewById(rootView, id);
      if (modeGif == null) {
        break missingId;
      }

      id = R.id.remote_hint;
      HintRelativeLayout remoteHint = ViewBindings.findChildViewById(rootView, id);
      if (remoteHint == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast still requires a RelativeLayout.
      return new AutoGifV2ViewBinding((RelativeLayout) rootView, modeGif, remoteHint);
    }
    // id holds whichever lookup failed last, and that ID's resource name goes into the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
