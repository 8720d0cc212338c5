/*
 * Binds the view_remote_tools layout, a LinearLayout root holding four text views found as
 * list_img, music_img, touch_img and video_img. inflate builds the tree and hands it to bind. The
 * root itself is also exposed as remoteToolsView, so that field and getRoot return the same
 * object.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class ViewRemoteToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listImg;

  @NonNull
  public final TextView musicImg;

  @NonNull
  public final LinearLayout remoteToolsView;

  @NonNull
  public final TextView touchImg;

  @NonNull
  public final TextView videoImg;

  private ViewRemoteToolsBinding(@NonNull LinearLayout rootView, @NonNull TextView listImg,
      @NonNull TextView musicImg, @NonNull LinearLayout remoteToolsView, @NonNull TextView touchImg,
      @NonNull TextView videoImg) {
    this.rootView = rootView;
    this.listImg = listImg;
    this.musicImg = musicImg;
    this.remoteToolsView = remoteToolsView;
    this.touchImg = touchImg;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoteToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoteToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is deferred to the addView below, which runs
    // only on request.
    View root = inflater.inflate(R.layout.view_remote_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoteToolsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups go list, music, touch, video; the first one missing becomes the id reported in the
      // exception.
      id = R.id.list_img;
      TextView listImg = ViewBindings.findChildViewById(rootView, id);
      if (listImg == null) {
        break missingId;
      }

      id = R.id.music_img;
      TextView musicImg = ViewBindings.findChildViewById(rootView, id);
      if (musicImg == null) {
        break missingId;
      }

      // No lookup here: remoteToolsView is the root cast to LinearLayout. Because this cast
      // follows the first two lookups, a missing list_img or music_img is reported before a root
      // of the wrong type would be.
      LinearLayout remoteToolsView = (LinearLayout) rootView;

      id = R.id.touch_img;
      TextView touchImg = ViewBindings.findChildViewById(rootView, id);
      if (touchImg == null) {
        break missingId;
      }

      id = R.id.video_img;
      TextView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as remoteToolsView.
      return new ViewRemoteToolsBinding((LinearLayout) rootView, listImg, musicImg,
          remoteToolsView, touchImg, videoImg);
    }
    // Reached only by a break, so id is always one of the four looked-up ids and never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
