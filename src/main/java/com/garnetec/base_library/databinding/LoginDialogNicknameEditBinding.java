/*
 * Binds the login_dialog_nickname_edit layout to typed final fields: a LinearLayout root holding
 * title, content, cancel and OK text views plus a LoginEditView. Both inflate overloads lead into
 * bind. bind resolves the five children by id in a fixed order and either builds the object
 * through the private constructor or throws, naming the first missing id.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.login.views.LoginEditView;

public final class LoginDialogNicknameEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView contentTxt;

  /**
   * Custom input view from the login.views package; bind casts the lookup result to LoginEditView,
   * so the layout must use that class under edit_view.
   */
  @NonNull
  public final LoginEditView editView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleTxt;

  private LoginDialogNicknameEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView contentTxt,
      @NonNull LoginEditView editView, @NonNull TextView okButton, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentTxt = contentTxt;
    this.editView = editView;
    this.okButton = okButton;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogNicknameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogNicknameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching, if requested, happens on the next line, so
    // the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.login_dialog_nickname_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogNicknameEditBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw below with id still set to that lookup's
    // resource, such as R.id.edit_view when the edit view is absent.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_txt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.edit_view;
      LoginEditView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other type throws ClassCastException.
      return new LoginDialogNicknameEditBinding((LinearLayout) rootView, cancelButton, contentTxt,
          editView, okButton, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
