/*
 * Binds the remote_view_tools layout to four TextViews plus its root, which is a RemoteToolsView.
 * inflate builds the view tree and hands it to bind. bind checks the children in field order and
 * either builds the holder or throws, naming the first id it could not find.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.remote.views.RemoteToolsView;

public final class RemoteViewToolsBinding implements ViewBinding {
  @NonNull
  private final RemoteToolsView rootView;

  @NonNull
  public final TextView listImg;

  @NonNull
  public final TextView musicImg;

  /**
   * Same object as the root returned by getRoot; bind gets it by cast rather than by an id lookup.
   */
  @NonNull
  public final RemoteToolsView remoteToolsView;

  @NonNull
  public final TextView touchImg;

  @NonNull
  public final TextView videoImg;

  private RemoteViewToolsBinding(@NonNull RemoteToolsView rootView, @NonNull TextView listImg,
      @NonNull TextView musicImg, @NonNull RemoteToolsView remoteToolsView,
      @NonNull TextView touchImg, @NonNull TextView videoImg) {
    this.rootView = rootView;
    this.listImg = listImg;
    this.musicImg = musicImg;
    this.remoteToolsView = remoteToolsView;
    this.touchImg = touchImg;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public RemoteToolsView getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteViewToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteViewToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching happens below
    // when requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.remote_view_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteViewToolsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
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

      // The cast comes after the list_img and music_img lookups. So a root that lacks list_img
      // reports that id before a wrong root type could throw ClassCastException here.
      RemoteToolsView remoteToolsView = (RemoteToolsView) rootView;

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

      return new RemoteViewToolsBinding((RemoteToolsView) rootView, listImg, musicImg,
          remoteToolsView, touchImg, videoImg);
    }
    // id holds the last id tried, which is the one whose lookup returned null. getResourceName
    // turns it into package:type/entry text, so the message ends in id/touch_img when only that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
