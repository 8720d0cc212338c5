/*
 * Holds typed references to the five image views of the music background layout, looked up once
 * when the binding is created so callers need no repeated id lookups. Both inflate overloads
 * funnel into bind. bind checks each required view in a fixed order and fails fast with the
 * resource name of the first one that is absent. The root is cast to RelativeLayout, so the
 * layout's top element must be of that type.
 */
package com.torverix.local_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.local_music.R;

public final class MusicBackgroundViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerImg;

  @NonNull
  public final ImageView musicBack;

  @NonNull
  public final ImageView musicNext;

  @NonNull
  public final ImageView musicPlay;

  @NonNull
  public final ImageView musicPre;

  private MusicBackgroundViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView centerImg, @NonNull ImageView musicBack, @NonNull ImageView musicNext,
      @NonNull ImageView musicPlay, @NonNull ImageView musicPre) {
    this.rootView = rootView;
    this.centerImg = centerImg;
    this.musicBack = musicBack;
    this.musicNext = musicNext;
    this.musicPlay = musicPlay;
    this.musicPre = musicPre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicBackgroundViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied until the
    // caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually afterwards, so bind receives the layout's own
    // root rather than the parent. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.music_background_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicBackgroundViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing view breaks out of the labeled block with id still holding the one just looked
    // up. For example, if music_next is absent, id is R.id.music_next and the exception names that
    // resource.
    missingId: {
      id = R.id.center_img;
      ImageView centerImg = ViewBindings.findChildViewById(rootView, id);
      if (centerImg == null) {
        break missingId;
      }

      id = R.id.music_back;
      ImageView musicBack = ViewBindings.findChildViewById(rootView, id);
      if (musicBack == null) {
        break missingId;
      }

      id = R.id.music_next;
      ImageView musicNext = ViewBindings.findChildViewById(rootView, id);
      if (musicNext == null) {
        break missingId;
      }

      id = R.id.music_play;
      ImageView musicPlay = ViewBindings.findChildViewById(rootView, id);
      if (musicPlay == null) {
        break missingId;
      }

      id = R.id.music_pre;
      ImageView musicPre = ViewBindings.findChildViewById(rootView, id);
      if (musicPre == null) {
        break missingId;
      }

      return new MusicBackgroundViewBinding((RelativeLayout) rootView, centerImg, musicBack,
          musicNext, musicPlay, musicPre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
