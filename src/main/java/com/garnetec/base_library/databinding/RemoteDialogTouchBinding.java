/*
 * Binds the remote_dialog_touch layout: a RelativeLayout root holding an ImageView and a PlayView
 * from this library's views package. inflate builds the tree and passes it to bind. bind resolves
 * the two children and throws if either is absent. The binding then exposes them as final fields
 * alongside the root from getRoot.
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
import com.garnetec.base_library.free.views.PlayView;

public final class RemoteDialogTouchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final PlayView playView;

  /**
   * Private; bind calls it only after both children were found.
   */
  private RemoteDialogTouchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull PlayView playView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.playView = playView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteDialogTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteDialogTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and bound;
    // attaching happens on the next line when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.remote_dialog_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteDialogTouchBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, report its resource name.
    int id;
    // id is set before each of the two lookups, so a missing close_btn is reported before
    // play_view is checked.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.play_view;
      // The result of the generic lookup is cast to PlayView on assignment, so a play_view element
      // of another class fails here with ClassCastException.
      PlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      return new RemoteDialogTouchBinding((RelativeLayout) rootView, closeBtn, playView);
    }
    // Reports the missing id by its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
