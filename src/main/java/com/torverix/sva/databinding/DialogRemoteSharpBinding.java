/*
 * Holds typed references to the views of the dialog_remote_sharp layout: a RelativeLayout root
 * with a close ImageView and four TextViews. Both inflate overloads funnel into bind, which can
 * also be given an already inflated root. bind resolves each child by id and constructs the
 * binding only once all five are found, so no public field is ever null. A missing child raises a
 * NullPointerException naming its resource.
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

public final class DialogRemoteSharpBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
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

  private DialogRemoteSharpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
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
  public static DialogRemoteSharpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteSharpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params and the method returns
    // the layout's own root. Attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_remote_sharp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteSharpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first view not found. For example,
    // if create_hint is absent, close_btn has already resolved and the message carries
    // create_hint's name.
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

      return new DialogRemoteSharpBinding((RelativeLayout) rootView, closeBtn, createHint,
          createTitle, roomTxt, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
