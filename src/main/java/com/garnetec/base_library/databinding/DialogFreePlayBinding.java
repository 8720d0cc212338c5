/*
 * Binds the dialog_free_play layout, a RelativeLayout root with two ImageViews, a TextView and a
 * PlayLineView, and exposes each as a field. inflate resolves the layout and hands its root to
 * bind. bind looks up close_btn, free_play, free_title and play_lineView in that order and throws
 * naming the first one absent.
 */
package com.garnetec.base_library.databinding;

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

import com.garnetec.base_library.R;
import com.garnetec.base_library.free.views.PlayLineView;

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

  /**
   * Private; bind is the only caller, and it calls this only after all four lookups return views.
   */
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

  /**
   * attachToParent true with a null parent throws NullPointerException at addView; with
   * attachToParent false, parent only shapes the root's layout parameters.
   */
  @NonNull
  public static DialogFreePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_free_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreePlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If only play_lineView is missing, the first three lookups succeed and id is
    // R.id.play_lineView at the break, so the message names it.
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
      // The view under play_lineView must be a PlayLineView, or the assignment cast throws
      // ClassCastException.
      PlayLineView playLineView = ViewBindings.findChildViewById(rootView, id);
      if (playLineView == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root happens only after all four views are found.
      return new DialogFreePlayBinding((RelativeLayout) rootView, closeBtn, freePlay, freeTitle,
          playLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
