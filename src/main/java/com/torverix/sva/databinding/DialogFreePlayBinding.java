/*
 * Holds typed references to the close button, image, title and PlayLineView of the
 * dialog_free_play layout, so callers need no per-view lookups. Either inflate overload loads the
 * layout and hands its root to bind. bind resolves the four children and passes them to the
 * private constructor, and it can also wrap a root inflated elsewhere. Every field is final, so an
 * instance is a fixed snapshot of one view tree.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;
import com.torverix.sva.activity.free.views.PlayLineView;

public final class DialogFreePlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView freePlay;

  @NonNull
  public final TextView freeTitle;

  @NonNull
  public final PlayLineView playLineView;

  private DialogFreePlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView freePlay, @NonNull TextView freeTitle,
      @NonNull PlayLineView playLineView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.freePlay = freePlay;
    this.freeTitle = freeTitle;
    this.playLineView = playLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot false lets the root get layout params from the
    // parent without being added yet. The root is added only below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_free_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreePlayBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.free_play;
      ImageView freePlay = ViewBindings.findChildViewById(rootView, id);
      if (freePlay == null) {
        break missingId;
      }

      id = R.id.free_title;
      TextView freeTitle = ViewBindings.findChildViewById(rootView, id);
      if (freeTitle == null) {
        break missingId;
      }

      id = R.id.play_lineView;
      PlayLineView playLineView = ViewBindings.findChildViewById(rootView, id);
      if (playLineView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogFreePlayBinding((RelativeLayout) rootView, closeBtn, freePlay, freeTitle,
          playLineView);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if both
    // free_play and free_title are missing, the message names free_play because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
