/*
 * Binds the remote_dialog_sharp layout: a RelativeLayout root with one ImageView and four
 * TextViews. Both inflate methods delegate to bind, and bind can also be called on a tree the
 * caller already has. bind resolves the five children in order and stores them through the private
 * constructor. It throws on the first absent id, so a binding exists only when the whole set was
 * found.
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

public final class RemoteDialogSharpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView createHint;

  @NonNull
  public final TextView createTitle;

  @NonNull
  public final TextView roomTxt;

  @NonNull
  public final TextView shareButton;

  /**
   * Private; only bind creates instances, and only after every child was found.
   */
  private RemoteDialogSharpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView createHint, @NonNull TextView createTitle, @NonNull TextView roomTxt,
      @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.createHint = createHint;
    this.createTitle = createTitle;
    this.roomTxt = roomTxt;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteDialogSharpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteDialogSharpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because it would then return the parent; the explicit addView
    // below does the attaching so the inflated root is always what reaches bind.
    View root = inflater.inflate(R.layout.remote_dialog_sharp, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteDialogSharpBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, report its resource name.
    int id;
    // Writing id before each lookup keeps it on the first child that comes back null; if
    // create_title is absent, close_btn and create_hint have been found, and the message names
    // create_title without checking room_txt or share_button.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.create_hint;
      TextView createHint = ViewBindings.findChildViewById(rootView, id);
      if (createHint == null) {
        break missingId;
      }

      id = R.id.create_title;
      TextView createTitle = ViewBindings.findChildViewById(rootView, id);
      if (createTitle == null) {
        break missingId;
      }

      id = R.id.room_txt;
      TextView roomTxt = ViewBindings.findChildViewById(rootView, id);
      if (roomTxt == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException at this
      // cast.
      return new RemoteDialogSharpBinding((RelativeLayout) rootView, closeBtn, createHint,
          createTitle, roomTxt, shareButton);
    }
    // Looks up the package:id/entry name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
