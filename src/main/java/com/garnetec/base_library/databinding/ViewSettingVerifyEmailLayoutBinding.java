/*
 * Wraps the view_setting_verify_email_layout layout: a LinearLayout root with a TextView dzyx_txt,
 * an EditText for the email and a TextView used as the verify button. Each inflate call ends in
 * bind, which looks up the three children in order and builds the holder only when all exist.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

/**
 * Keeps the root and three children as final references, so the EditText read through emailEdit is
 * always the one from the tree passed to bind.
 */
public final class ViewSettingVerifyEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dzyxTxt;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextView verifyBtn;

  private ViewSettingVerifyEmailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dzyxTxt, @NonNull EditText emailEdit, @NonNull TextView verifyBtn) {
    this.rootView = rootView;
    this.dzyxTxt = dzyxTxt;
    this.emailEdit = emailEdit;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingVerifyEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingVerifyEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, so the
    // parent's layout params apply without a second attach.
    View root = inflater.inflate(R.layout.view_setting_verify_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingVerifyEmailLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // The order is dzyx_txt, email_edit, verify_btn; for a tree that lacks email_edit the loop of
    // checks stops there and verify_btn is never looked up.
    missingId: {
      id = R.id.dzyx_txt;
      TextView dzyxTxt = ViewBindings.findChildViewById(rootView, id);
      if (dzyxTxt == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.verify_btn;
      TextView verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast with ClassCastException, after the
      // three lookups have passed.
      return new ViewSettingVerifyEmailLayoutBinding((LinearLayout) rootView, dzyxTxt, emailEdit,
          verifyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
