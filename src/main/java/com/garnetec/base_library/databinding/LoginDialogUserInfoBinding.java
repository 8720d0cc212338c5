/*
 * Binds the login_dialog_user_info layout to typed final fields: a LinearLayout root carrying
 * title, content, cancel and OK text views and a LoginEditView. Its fields, lookups and id order
 * match the nickname edit dialog binding; only the inflated layout differs. Views come from
 * inflate or from an existing root given to bind, which throws on the first missing child.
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

public final class LoginDialogUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final LoginEditView editView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleTxt;

  /**
   * Private; bind is the only caller and passes references it has already checked against null.
   */
  private LoginDialogUserInfoBinding(@NonNull LinearLayout rootView,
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
  public static LoginDialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.login_dialog_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in declaration order. The first null breaks out with id naming that view, such as
    // R.id.ok_button when only the OK button is missing, and later views are not checked.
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

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LoginDialogUserInfoBinding((LinearLayout) rootView, cancelButton, contentTxt,
          editView, okButton, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
