/*
 * Binds long_distance_view_tools, whose root element is the custom LongDistanceToolsView, exposing
 * six TextViews and two overlay Views below that root. The inflate overloads lead to bind, which
 * checks the ids in order and throws a NullPointerException naming the first one missing.
 * remoteToolsView is not looked up: bind takes it by casting rootView, so that field and getRoot
 * return the same object.
 */
package com.torverix.remote_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.remote_library.R;
import com.torverix.remote_library.views.LongDistanceToolsView;

public final class LongDistanceViewToolsBinding implements ViewBinding {
  /**
   * Typed as LongDistanceToolsView, so getRoot returns the custom type without a cast.
   */
  @NonNull
  private final LongDistanceToolsView rootView;

  /**
   * Named with an Img suffix but typed TextView, so only TextView methods are available without a
   * cast; the same holds for the other five Img fields.
   */
  @NonNull
  public final TextView acceptImg;

  @NonNull
  public final TextView listImg;

  /**
   * The two overlay fields are plain Views found by their own ids, separate from the TextViews
   * beside them.
   */
  @NonNull
  public final View listOverlayView;

  @NonNull
  public final TextView musicImg;

  @NonNull
  public final View musicOverlayView;

  @NonNull
  public final TextView permissionImg;

  /**
   * Holds the same instance as rootView: two fields, one object.
   */
  @NonNull
  public final LongDistanceToolsView remoteToolsView;

  @NonNull
  public final TextView touchImg;

  @NonNull
  public final TextView videoImg;

  /**
   * Called only from bind, after every lookup has succeeded and the root cast has passed.
   */
  private LongDistanceViewToolsBinding(@NonNull LongDistanceToolsView rootView,
      @NonNull TextView acceptImg, @NonNull TextView listImg, @NonNull View listOverlayView,
      @NonNull TextView musicImg, @NonNull View musicOverlayView, @NonNull TextView permissionImg,
      @NonNull LongDistanceToolsView remoteToolsView, @NonNull TextView touchImg,
      @NonNull TextView videoImg) {
    this.rootView = rootView;
    this.acceptImg = acceptImg;
    this.listImg = listImg;
    this.listOverlayView = listOverlayView;
    this.musicImg = musicImg;
    this.musicOverlayView = musicOverlayView;
    this.permissionImg = permissionImg;
    this.remoteToolsView = remoteToolsView;
    this.touchImg = touchImg;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public LongDistanceToolsView getRoot() {
    return rootView;
  }

  @NonNull
  public static LongDistanceViewToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongDistanceViewToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.long_distance_view_tools, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongDistanceViewToolsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // With accept_img and video_img both absent, the error names accept_img, which is checked
      // first.
      id = R.id.accept_img;
      TextView acceptImg = ViewBindings.findChildViewById(rootView, id);
      if (acceptImg == null) {
        break missingId;
      }

      id = R.id.list_img;
      TextView listImg = ViewBindings.findChildViewById(rootView, id);
      if (listImg == null) {
        break missingId;
      }

      id = R.id.list_overlay_view;
      View listOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (listOverlayView == null) {
        break missingId;
      }

      id = R.id.music_img;
      TextView musicImg = ViewBindings.findChildViewById(rootView, id);
      if (musicImg == null) {
        break missingId;
      }

      id = R.id.music_overlay_view;
      View musicOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (musicOverlayView == null) {
        break missingId;
      }

      id = R.id.permission_img;
      TextView permissionImg = ViewBindings.findChildViewById(rootView, id);
      if (permissionImg == null) {
        break missingId;
      }

      // Not found by id, because findChildViewById searches only below the root and cannot match
      // the root's own id. If the root is another type, this throws ClassCastException before
      // touch_img and video_img are checked.
      LongDistanceToolsView remoteToolsView = (LongDistanceToolsView) rootView;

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

      // Casts the same object again; the cast at the earlier step has already checked its type.
      return new LongDistanceViewToolsBinding((LongDistanceToolsView) rootView, acceptImg, listImg,
          listOverlayView, musicImg, musicOverlayView, permissionImg, remoteToolsView, touchImg,
          videoImg);
    }
    // Reached through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
