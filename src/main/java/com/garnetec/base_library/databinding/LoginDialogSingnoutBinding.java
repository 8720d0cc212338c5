/*
 * Gives typed access to the views of the login_dialog_singnout layout: title, cancel and OK text
 * views, and a check box row made of a LinearLayout, a CheckBox and a PrivateLinkTextView. inflate
 * turns the layout into views and delegates to bind. bind checks the six children in declaration
 * order and throws with the first missing id; otherwise it wraps them with the root in a new
 * instance.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.login.views.PrivateLinkTextView;

public final class LoginDialogSingnoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkBoxLayout;

  /**
   * Typed as PrivateLinkTextView from the login.views package; a view of another class under
   * check_box_txt fails with a ClassCastException in bind.
   */
  @NonNull
  public final PrivateLinkTextView checkBoxTxt;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleTxt;

  private LoginDialogSingnoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull CheckBox checkBox, @NonNull LinearLayout checkBoxLayout,
      @NonNull PrivateLinkTextView checkBoxTxt, @NonNull TextView okButton,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkBox = checkBox;
    this.checkBoxLayout = checkBoxLayout;
    this.checkBoxTxt = checkBoxTxt;
    this.okButton = okButton;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogSingnoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogSingnoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_dialog_singnout, parent, false);
    // parent must be non-null here. Adding by hand stands in for inflating with attach true, which
    // would return parent instead of the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogSingnoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run cancel_button, check_box, check_box_layout, check_box_txt, ok_button, title_txt.
    // If both check_box and ok_button are absent, only check_box is reported, because the first
    // null breaks straight to the throw.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_layout;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.check_box_txt;
      PrivateLinkTextView checkBoxTxt = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTxt == null) {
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

      return new LoginDialogSingnoutBinding((LinearLayout) rootView, cancelButton, checkBox,
          checkBoxLayout, checkBoxTxt, okButton, titleTxt);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
