/*
 * Holds typed references to the thirteen child views of the login_activity layout, whose root is a
 * LinearLayout. inflate builds the layout and hands its root to bind. bind looks up each child in
 * alphabetical ID order, from check_box to toolbar, and throws a NullPointerException naming the
 * first one absent. A returned binding therefore never has a null field, and because the fields
 * are final each always points at the same view. Several fields use custom view classes, and the
 * layout must declare matching classes under those IDs.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.login.views.LoginEditView;
import com.garnetec.base_library.login.views.PrivateLinkTextView;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkBoxLayout;

  /**
   * Typed as the custom text view class. A layout declaring a plain TextView under check_box_txt
   * makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PrivateLinkTextView checkBoxTxt;

  /**
   * Typed as the custom edit view, as pswEdit is. Declaring any other view class under email_edit
   * or psw_edit makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LoginEditView emailEdit;

  @NonNull
  public final ImageView emailEditClean;

  @NonNull
  public final ImageView eyeBtn;

  @NonNull
  public final TextView forgetPsw;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView naviTitleTxt;

  @NonNull
  public final LoginEditView pswEdit;

  @NonNull
  public final ImageView pswEditClean;

  @NonNull
  public final TextView registerBtn;

  /**
   * This is the AndroidX Toolbar, so the layout must use that class under toolbar for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout checkBoxLayout, @NonNull PrivateLinkTextView checkBoxTxt,
      @NonNull LoginEditView emailEdit, @NonNull ImageView emailEditClean,
      @NonNull ImageView eyeBtn, @NonNull TextView forgetPsw, @NonNull TextView loginBtn,
      @NonNull TextView naviTitleTxt, @NonNull LoginEditView pswEdit,
      @NonNull ImageView pswEditClean, @NonNull TextView registerBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxLayout = checkBoxLayout;
    this.checkBoxTxt = checkBoxTxt;
    this.emailEdit = emailEdit;
    this.emailEditClean = emailEditClean;
    this.eyeBtn = eyeBtn;
    this.forgetPsw = forgetPsw;
    this.loginBtn = loginBtn;
    this.naviTitleTxt = naviTitleTxt;
    this.pswEdit = pswEdit;
    this.pswEditClean = pswEditClean;
    this.registerBtn = registerBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and gets no container layout params until a caller places it in
    // a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. The explicit addView below does the attaching, and
    // calling with attachToParent true and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up ID so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before its null check, so after a break id is exactly the failing
    // lookup. For example, if email_edit_clean and eye_btn are both missing, the message names
    // email_edit_clean and the remaining eight lookups are skipped.
    missingId: {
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

      id = R.id.email_edit;
      LoginEditView emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.email_edit_clean;
      ImageView emailEditClean = ViewBindings.findChildViewById(rootView, id);
      if (emailEditClean == null) {
        break missingId;
      }

      id = R.id.eye_btn;
      ImageView eyeBtn = ViewBindings.findChildViewById(rootView, id);
      if (eyeBtn == null) {
        break missingId;
      }

      id = R.id.forget_psw;
      TextView forgetPsw = ViewBindings.findChildViewById(rootView, id);
      if (forgetPsw == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // navi_title_txt and toolbar are the same R.id constants used by the about and
      // change-password bindings. Reusing them works because each lookup searches only below the
      // given root.
      id = R.id.navi_title_txt;
      TextView naviTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (naviTitleTxt == null) {
        break missingId;
      }

      id = R.id.psw_edit;
      LoginEditView pswEdit = ViewBindings.findChildViewById(rootView, id);
      if (pswEdit == null) {
        break missingId;
      }

      id = R.id.psw_edit_clean;
      ImageView pswEditClean = ViewBindings.findChildViewById(rootView, id);
      if (pswEditClean == null) {
        break missingId;
      }

      id = R.id.register_btn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Even after all thirteen children were found, the root cast throws ClassCastException when
      // bind gets a view that is not a LinearLayout.
      return new LoginActivityBinding((LinearLayout) rootView, checkBox, checkBoxLayout,
          checkBoxTxt, emailEdit, emailEditClean, eyeBtn, forgetPsw, loginBtn, naviTitleTxt,
          pswEdit, pswEditClean, registerBtn, toolbar);
    }
    // getResourceName turns the failing ID into its full package:type/entry name, so the exception
    // text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
