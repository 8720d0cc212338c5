/*
 * Binds the auto_item_grid_single layout: a LinearLayout root with a RelativeLayout and a TextView
 * beneath it. The inflate overloads create the views and hand them to bind. bind finds both
 * children by ID, throwing with the resource name of the first one it cannot find.
 */
package com.garnetec.base_library.databinding;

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

import com.garnetec.base_library.R;

public final class AutoItemGridSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout modeBg;

  @NonNull
  public final TextView modeTxt;

  private AutoItemGridSingleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout modeBg, @NonNull TextView modeTxt) {
    this.rootView = rootView;
    this.modeBg = modeBg;
    this.modeTxt = modeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoItemGridSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoItemGridSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root, not the parent; attaching is
    // handled below.
    View root = inflater.inflate(R.layout.auto_item_grid_single, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoItemGridSingleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.mode_bg;
      // mode_bg is searched first; if it and mode_txt are both absent, only mode_bg is named.
      RelativeLayout modeBg = ViewBindings.findChildViewById(rootView, id);
      if (modeBg == null) {
        break missingId;
      }

      id = R.id.mode_txt;
      TextView modeTxt = ViewBindings.findChildViewById(rootView, id);
      if (modeTxt == null) {
        break missingId;
      }

      // Both children were found; the root cast requires a LinearLayout and throws
      // ClassCastException otherwise.
      return new AutoItemGridSingleBinding((LinearLayout) rootView, modeBg, modeTxt);
    }
    // The resource name of the failed id becomes part of the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
