/*
 * Binds the dialog_remote_touch layout, a RelativeLayout root holding a close ImageView and a
 * PlayView, to typed fields. Both inflate overloads inflate the layout and pass the root to bind.
 * bind resolves the two children by id and builds the instance only if both exist; otherwise it
 * throws a NullPointerException naming the absent view.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;
import com.torverix.sva.activity.free.views.PlayView;

public final class DialogRemoteTouchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final PlayView playView;

  private DialogRemoteTouchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull PlayView playView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.playView = playView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment, if requested, happens through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_remote_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteTouchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the throw after this block reports whichever of
    // close_btn or play_view was missing first.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.play_view;
      PlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      return new DialogRemoteTouchBinding((RelativeLayout) rootView, closeBtn, playView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
