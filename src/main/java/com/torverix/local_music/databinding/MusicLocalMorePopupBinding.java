/*
 * Binds the local music "more" popup, whose root is a LinearLayout holding a cancel text and four
 * option rows, each a RelativeLayout. The static inflate methods build the root view, and bind
 * resolves the five children by id once, so callers attach listeners through fields rather than
 * lookups. A layout missing any of these ids makes bind throw a NullPointerException naming the
 * first absent one. The ids are checked in the order cancel, check, delete, lover, up.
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

public final class MusicLocalMorePopupBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final RelativeLayout musicLocalMoreCheck;

  @NonNull
  public final RelativeLayout musicLocalMoreDelete;

  @NonNull
  public final RelativeLayout musicLocalMoreLover;

  @NonNull
  public final RelativeLayout musicLocalMoreUp;

  private MusicLocalMorePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTxt,
      @NonNull RelativeLayout musicLocalMoreCheck, @NonNull RelativeLayout musicLocalMoreDelete,
      @NonNull RelativeLayout musicLocalMoreLover, @NonNull RelativeLayout musicLocalMoreUp) {
    this.rootView = rootView;
    this.cancelTxt = cancelTxt;
    this.musicLocalMoreCheck = musicLocalMoreCheck;
    this.musicLocalMoreDelete = musicLocalMoreDelete;
    this.musicLocalMoreLover = musicLocalMoreLover;
    this.musicLocalMoreUp = musicLocalMoreUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicLocalMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent. The view is inflated first with attach
   * false and only then added, so bind receives the inflated root.
   */
  @NonNull
  public static MusicLocalMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_local_more_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicLocalMorePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.music_local_more_delete;
      RelativeLayout musicLocalMoreDelete = ViewBindings.findChildViewById(rootView, id);
      if (musicLocalMoreDelete == null) {
        break missingId;
      }

      id = R.id.music_local_more_lover;
      RelativeLayout musicLocalMoreLover = ViewBindings.findChildViewById(rootView, id);
      if (musicLocalMoreLover == null) {
        break missingId;
      }

      id = R.id.music_local_more_up;
      RelativeLayout musicLocalMoreUp = ViewBindings.findChildViewById(rootView, id);
      if (musicLocalMoreUp == null) {
        break missingId;
      }

      // The cast matches the declared root type. If the layout's root element were another class,
      // this line would throw ClassCastException after all five lookups had succeeded.
      return new MusicLocalMorePopupBinding((LinearLayout) rootView, cancelTxt,
          musicLocalMoreCheck, musicLocalMoreDelete, musicLocalMoreLover, musicLocalMoreUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
