/*
 * Holds typed references to the views of the video_activity layout: a RelativeLayout handle area,
 * two FrameLayout containers named local and remote, an ImageView and four TextViews. The two
 * inflate overloads call bind, which looks up the eight children in declaration order and either
 * builds the holder or throws naming the first absent id. The holder keeps no state beyond these
 * final references, so a new tree needs a new bind.
 */
package com.garnetec.base_library.databinding;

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

import com.garnetec.base_library.R;

/**
 * Several fields with Img in their names are typed TextView rather than ImageView; callers must
 * use them through the TextView API they are declared with.
 */
public final class VideoActivityBinding implements ViewBinding {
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

  @NonNull
  public final FrameLayout remoteLayout;

  @NonNull
  public final TextView videoMuteImg;

  @NonNull
  public final TextView videoSpeakerImg;

  @NonNull
  public final TextView videoSwitchImg;

  private VideoActivityBinding(@NonNull RelativeLayout rootView,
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
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout params without attaching; addView then attaches
    // once when requested, so the root never ends up added twice.
    View root = inflater.inflate(R.layout.video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // The lookups run in field order; the first null jumps past the return to the exception code
    // with id still set, so for a tree missing both local_layout and remote_layout the message
    // names local_layout.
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

      // All eight children were found at this point; a root that is not a RelativeLayout still
      // fails on this cast with ClassCastException.
      return new VideoActivityBinding((RelativeLayout) rootView, handleLayout, handleUpImg,
          localLayout, minimizeImg, remoteLayout, videoMuteImg, videoSpeakerImg, videoSwitchImg);
    }
    // Resolves the remembered id to its resource name so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
