/*
 * Binds the auto_mode_au11 layout, giving typed access to an ImageView, a SeekBar and the
 * LinearLayout root. The inflate overloads create the tree and pass it to bind. bind finds the two
 * children by ID and throws on the first one missing. The root is exposed twice, through getRoot
 * and through rootModeView.
 */
package com.garnetec.base_library.databinding;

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

import com.garnetec.base_library.R;

public final class AutoModeAu11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paiPlay;

  @NonNull
  public final SeekBar paiSeek;

  /**
   * Holds the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout rootModeView;

  private AutoModeAu11Binding(@NonNull LinearLayout rootView, @NonNull ImageView paiPlay,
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
  public static AutoModeAu11Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoModeAu11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the LinearLayout root that bind expects; attaching
    // is done below when asked.
    View root = inflater.inflate(R.layout.auto_mode_au11, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoModeAu11Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.pai_play;
      // pai_play is looked up before pai_seek, so it is reported first when both are absent.
      ImageView paiPlay = ViewBindings.findChildViewById(rootView, id);
      if (paiPlay == null) {
        break missingId;
      }

      id = R.id.pai_seek;
      SeekBar paiSeek = ViewBindings.findChildViewById(rootView, id);
      if (paiSeek == null) {
        break missingId;
      }

      // No ID lookup is done for this field: it is the root itself, cast to LinearLayout. A root
      // of another type throws ClassCastException here.
      LinearLayout rootModeView = (LinearLayout) rootView;

      // rootView and rootModeView are the same view, so both constructor arguments carry the same
      // reference.
      return new AutoModeAu11Binding((LinearLayout) rootView, paiPlay, paiSeek, rootModeView);
    }
    // Only the two child lookups can reach this point; id holds whichever of them failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
