/*
 * Binds the view_mode_au11 layout: a LinearLayout root with pai_play (ImageView) and pai_seek
 * (SeekBar) children. inflate builds the tree, attaches it if asked, and passes it to bind. bind
 * checks pai_play and then pai_seek and stores them. rootModeView is not a separate child but the
 * root itself, so it and getRoot return the same LinearLayout.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class ViewModeAu11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paiPlay;

  @NonNull
  public final SeekBar paiSeek;

  /**
   * Another reference to the root view; no id lookup backs it.
   */
  @NonNull
  public final LinearLayout rootModeView;

  private ViewModeAu11Binding(@NonNull LinearLayout rootView, @NonNull ImageView paiPlay,
      @NonNull SeekBar paiSeek, @NonNull LinearLayout rootModeView) {
    this.rootView = rootView;
    this.paiPlay = paiPlay;
    this.paiSeek = paiSeek;
    this.rootModeView = rootModeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModeAu11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModeAu11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mode_au11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModeAu11Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.pai_play;
      ImageView paiPlay = ViewBindings.findChildViewById(rootView, id);
      if (paiPlay == null) {
        break missingId;
      }

      id = R.id.pai_seek;
      SeekBar paiSeek = ViewBindings.findChildViewById(rootView, id);
      if (paiSeek == null) {
        break missingId;
      }

      // Assigned only after both child lookups succeed, so a missing child is reported before the
      // root is ever cast. This cast throws ClassCastException for a root that is not a
      // LinearLayout.
      LinearLayout rootModeView = (LinearLayout) rootView;

      return new ViewModeAu11Binding((LinearLayout) rootView, paiPlay, paiSeek, rootModeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
