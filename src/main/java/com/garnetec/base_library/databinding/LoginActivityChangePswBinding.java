/*
 * Binds the login_activity_change_psw layout, a LinearLayout root with three LoginEditView fields,
 * six ImageViews, two TextViews and a Toolbar, to typed fields. inflate creates the layout and
 * delegates to bind. bind resolves all twelve children by ID in alphabetical order and throws a
 * NullPointerException naming the first absent one. A returned binding thus never carries a null
 * field, and the final fields keep the same view instances for the binding's life. Several IDs are
 * shared with the login layout, but every lookup is confined to this binding's root.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LoginActivityChangePswBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eyeBtn;

  @NonNull
  public final TextView naviTitleTxt;

  @NonNull
  public final ImageView newEyeBtn;

  @NonNull
  public final LoginEditView newPswEdit;

  @NonNull
  public final ImageView newPswEditClean;

  /**
   * The three edit fields (pswEdit, newPswEdit and reNewPswEdit) share the custom class. Each of
   * psw_edit, new_psw_edit and re_new_psw_edit must be declared with that class in the layout, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoginEditView pswEdit;

  @NonNull
  public final ImageView pswEditClean;

  @NonNull
  public final ImageView reNewEyeBtn;

  @NonNull
  public final LoginEditView reNewPswEdit;

  @NonNull
  public final ImageView reNewPswEditClean;

  /**
   * The AndroidX Toolbar type means a framework Toolbar under this ID fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView xgBtn;

  private LoginActivityChangePswBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView eyeBtn, @NonNull TextView naviTitleTxt, @NonNull ImageView newEyeBtn,
      @NonNull LoginEditView newPswEdit, @NonNull ImageView newPswEditClean,
      @NonNull LoginEditView pswEdit, @NonNull ImageView pswEditClean,
      @NonNull ImageView reNewEyeBtn, @NonNull LoginEditView reNewPswEdit,
      @NonNull ImageView reNewPswEditClean, @NonNull Toolbar toolbar, @NonNull TextView xgBtn) {
    this.rootView = rootView;
    this.eyeBtn = eyeBtn;
    this.naviTitleTxt = naviTitleTxt;
    this.newEyeBtn = newEyeBtn;
    this.newPswEdit = newPswEdit;
    this.newPswEditClean = newPswEditClean;
    this.pswEdit = pswEdit;
    this.pswEditClean = pswEditClean;
    this.reNewEyeBtn = reNewEyeBtn;
    this.reNewPswEdit = reNewPswEdit;
    this.reNewPswEditClean = reNewPswEditClean;
    this.toolbar = toolbar;
    this.xgBtn = xgBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityChangePswBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no container layout params; a caller must place it before it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attaching happens in the addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.login_activity_change_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityChangePswBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up ID so a missing view can be reported by name.
    int id;
    // Example: if re_new_psw_edit is the only missing view, the eight lookups before it succeed
    // and id is left at R.id.re_new_psw_edit. re_new_psw_edit_clean, toolbar and xg_btn are then
    // never searched.
    missingId: {
      // eye_btn, navi_title_txt, psw_edit, psw_edit_clean and toolbar are the same R.id constants
      // the login layout uses. This causes no clash because each lookup looks only at descendants
      // of this root.
      id = R.id.eye_btn;
      ImageView eyeBtn = ViewBindings.findChildViewById(rootView, id);
      if (eyeBtn == null) {
        break missingId;
      }

      id = R.id.navi_title_txt;
      TextView naviTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (naviTitleTxt == null) {
        break missingId;
      }

      id = R.id.new_eye_btn;
      ImageView newEyeBtn = ViewBindings.findChildViewById(rootView, id);
      if (newEyeBtn == null) {
        break missingId;
      }

      id = R.id.new_psw_edit;
      LoginEditView newPswEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPswEdit == null) {
        break missingId;
      }

      id = R.id.new_psw_edit_clean;
      ImageView newPswEditClean = ViewBindings.findChildViewById(rootView, id);
      if (newPswEditClean == null) {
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

      id = R.id.re_new_eye_btn;
      ImageView reNewEyeBtn = ViewBindings.findChildViewById(rootView, id);
      if (reNewEyeBtn == null) {
        break missingId;
      }

      id = R.id.re_new_psw_edit;
      LoginEditView reNewPswEdit = ViewBindings.findChildViewById(rootView, id);
      if (reNewPswEdit == null) {
        break missingId;
      }

      id = R.id.re_new_psw_edit_clean;
      ImageView reNewPswEditClean = ViewBindings.findChildViewById(rootView, id);
      if (reNewPswEditClean == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xg_btn;
      TextView xgBtn = ViewBindings.findChildViewById(rootView, id);
      if (xgBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives a view that is not a
      // LinearLayout, even after all twelve children were found.
      return new LoginActivityChangePswBinding((LinearLayout) rootView, eyeBtn, naviTitleTxt,
          newEyeBtn, newPswEdit, newPswEditClean, pswEdit, pswEditClean, reNewEyeBtn, reNewPswEdit,
          reNewPswEditClean, toolbar, xgBtn);
    }
    // getResourceName renders the ID left by the break as package:type/entry, so the message names
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
