/*
 * Collects the close image, the create button, the hint and title texts and the EditText of the
 * dialog_remote_create layout into final fields. inflate turns the layout into a view tree and
 * hands its root to bind. bind checks the five ids in declaration order and only then calls the
 * private constructor, so the binding holds either every view or none. Reading inputView's text
 * and attaching click handlers are left to the caller.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class DialogRemoteCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView createBtn;

  @NonNull
  public final TextView hintTxt;

  /**
   * Typed as EditText, so callers can read and change the entered text through this reference
   * without a cast.
   */
  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView titleTxt;

  private DialogRemoteCreateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView createBtn, @NonNull TextView hintTxt, @NonNull EditText inputView,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.createBtn = createBtn;
    this.hintTxt = hintTxt;
    this.inputView = inputView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_remote_create, parent, false);
    // Requires a non-null parent when attachToParent is true. addView is used instead of inflate's
    // attachToRoot so that the returned root stays the RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.create_btn;
      TextView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.hint_txt;
      TextView hintTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintTxt == null) {
        break missingId;
      }

      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new DialogRemoteCreateBinding((RelativeLayout) rootView, closeBtn, createBtn, hintTxt,
          inputView, titleTxt);
    }
    // The message applies getResourceName to the failed id, for example input_view when the first
    // three views are present and the EditText is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
