/*
 * Binds the view_emoji_hud layout, a LinearLayout root holding contentText and emojiText
 * TextViews. The views come either from inflate, which passes to bind after attaching if asked, or
 * from calling bind on an existing tree. bind looks up content_text, then emoji_text, and fails
 * with the first missing id.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class ViewEmojiHudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView emojiText;

  private ViewEmojiHudBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull TextView emojiText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmojiHudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmojiHudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root. With attach true it would return
    // the parent instead, which is why the add to parent is done separately below.
    View root = inflater.inflate(R.layout.view_emoji_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmojiHudBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.emoji_text;
      TextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      // Both children were found. The root is cast to LinearLayout and all three views are stored
      // for the binding's lifetime.
      return new ViewEmojiHudBinding((LinearLayout) rootView, contentText, emojiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
