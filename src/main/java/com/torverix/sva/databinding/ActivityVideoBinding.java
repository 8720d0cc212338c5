/*
 * Binds the activity_video layout: a RelativeLayout root with eight typed children, namely two
 * FrameLayouts, a RelativeLayout, an ImageView and four TextViews. Both inflate overloads and
 * direct calls to bind go through the same ordered id lookup, and the private constructor stores
 * the references only once all eight are found. Field types follow the layout, so handleUpImg,
 * videoMuteImg, videoSpeakerImg and videoSwitchImg are TextViews, not ImageViews.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout handleLayout;

  @NonNull
  public final TextView handleUpImg;

  @NonNull
  public final FrameLayout localLayout;

  @NonNull
  public final ImageView minimizeImg;

  /**
   * Uses R.id.remote_layout, the same id ActivityRemoteBinding binds; ids are shared across
   * layouts, and each lookup searches only its own root, so the two do not interfere.
   */
  @NonNull
  public final FrameLayout remoteLayout;

  @NonNull
  public final TextView videoMuteImg;

  @NonNull
  public final TextView videoSpeakerImg;

  @NonNull
  public final TextView videoSwitchImg;

  private ActivityVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout handleLayout, @NonNull TextView handleUpImg,
      @NonNull FrameLayout localLayout, @NonNull ImageView minimizeImg,
      @NonNull FrameLayout remoteLayout, @NonNull TextView videoMuteImg,
      @NonNull TextView videoSpeakerImg, @NonNull TextView videoSwitchImg) {
    this.rootView = rootView;
    this.handleLayout = handleLayout;
    this.handleUpImg = handleUpImg;
    this.localLayout = localLayout;
    this.minimizeImg = minimizeImg;
    this.remoteLayout = remoteLayout;
    this.videoMuteImg = videoMuteImg;
    this.videoSpeakerImg = videoSpeakerImg;
    this.videoSwitchImg = videoSwitchImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root; parent supplies
    // layout params and must be non-null when attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight ids in the listed order and stops at the first missing one. For example,
   * without minimize_img, handle_layout, handle_up_img and local_layout are found, the exception
   * names minimize_img, and the remaining ids are never looked up.
   */
  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.handle_layout;
      RelativeLayout handleLayout = ViewBindings.findChildViewById(rootView, id);
      if (handleLayout == null) {
        break missingId;
      }

      id = R.id.handle_up_img;
      TextView handleUpImg = ViewBindings.findChildViewById(rootView, id);
      if (handleUpImg == null) {
        break missingId;
      }

      id = R.id.local_layout;
      FrameLayout localLayout = ViewBindings.findChildViewById(rootView, id);
      if (localLayout == null) {
        break missingId;
      }

      id = R.id.minimize_img;
      ImageView minimizeImg = ViewBindings.findChildViewById(rootView, id);
      if (minimizeImg == null) {
        break missingId;
      }

      id = R.id.remote_layout;
      FrameLayout remoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteLayout == null) {
        break missingId;
      }

      id = R.id.video_mute_img;
      TextView videoMuteImg = ViewBindings.findChildViewById(rootView, id);
      if (videoMuteImg == null) {
        break missingId;
      }

      id = R.id.video_speaker_img;
      TextView videoSpeakerImg = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeakerImg == null) {
        break missingId;
      }

      id = R.id.video_switch_img;
      TextView videoSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (videoSwitchImg == null) {
        break missingId;
      }

      // Every local is non-null here; the root cast throws ClassCastException if the top element
      // is not a RelativeLayout.
      return new ActivityVideoBinding((RelativeLayout) rootView, handleLayout, handleUpImg,
          localLayout, minimizeImg, remoteLayout, videoMuteImg, videoSpeakerImg, videoSwitchImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
