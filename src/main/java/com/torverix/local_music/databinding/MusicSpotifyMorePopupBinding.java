/*
 * Binds a popup layout whose root is a LinearLayout. inflate builds it, optionally adds it to a
 * parent, and hands it to bind, which finds one TextView and two RelativeLayout rows by ID. The
 * results sit in public final fields, so callers can attach listeners to them without further
 * lookups.
 */
package com.torverix.local_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.local_music.R;

public final class MusicSpotifyMorePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final RelativeLayout musicLocalMoreCheck;

  @NonNull
  public final RelativeLayout musicLocalMoreLover;

  /**
   * Private, so bind's null checks are the only way to reach this constructor.
   */
  private MusicSpotifyMorePopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTxt, @NonNull RelativeLayout musicLocalMoreCheck,
      @NonNull RelativeLayout musicLocalMoreLover) {
    this.rootView = rootView;
    this.cancelTxt = cancelTxt;
    this.musicLocalMoreCheck = musicLocalMoreCheck;
    this.musicLocalMoreLover = musicLocalMoreLover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSpotifyMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSpotifyMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.music_spotify_more_popup, parent, false);
    // A true attachToParent with a null parent fails here, so a parent must be supplied in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSpotifyMorePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first absent view, leaving its ID in id. If
    // cancel_txt is absent, neither row is looked up.
    missingId: {
      id = R.id.cancel_txt;
      TextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.music_local_more_check;
      RelativeLayout musicLocalMoreCheck = ViewBindings.findChildViewById(rootView, id);
      if (musicLocalMoreCheck == null) {
        break missingId;
      }

      id = R.id.music_local_more_lover;
      RelativeLayout musicLocalMoreLover = ViewBindings.findChildViewById(rootView, id);
      if (musicLocalMoreLover == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new MusicSpotifyMorePopupBinding((LinearLayout) rootView, cancelTxt,
          musicLocalMoreCheck, musicLocalMoreLover);
    }
    // Turns the stored ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
