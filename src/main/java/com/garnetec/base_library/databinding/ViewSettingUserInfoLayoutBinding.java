/*
 * Wraps the view_setting_user_info_layout layout: a RelativeLayout root, also exposed as
 * roundLoginLayout, holding an arrow ImageView, a login TextView, name and email TextViews and a
 * CircleImageView. bind performs five id lookups with the root cast placed between them, and any
 * missing child stops the binding with a named NullPointerException.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so bind is the only way to get a holder; bind always supplies the
 * same root object for rootView and roundLoginLayout.
 */
public final class ViewSettingUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final RelativeLayout roundLoginLayout;

  @NonNull
  public final TextView userEmail;

  /**
   * Typed as CircleImageView, so the user_logo view in the layout must be that class or a
   * subclass, or the assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView userLogo;

  @NonNull
  public final TextView userName;

  private ViewSettingUserInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImg, @NonNull TextView loginBtn,
      @NonNull RelativeLayout roundLoginLayout, @NonNull TextView userEmail,
      @NonNull CircleImageView userLogo, @NonNull TextView userName) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.loginBtn = loginBtn;
    this.roundLoginLayout = roundLoginLayout;
    this.userEmail = userEmail;
    this.userLogo = userLogo;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_setting_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingUserInfoLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // Cast here, between the lookups, because roundLoginLayout is the root itself; a root that
      // is not a RelativeLayout throws ClassCastException at this point, after arrow_img and
      // login_btn were found but before the later ids are checked.
      RelativeLayout roundLoginLayout = (RelativeLayout) rootView;

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_logo;
      CircleImageView userLogo = ViewBindings.findChildViewById(rootView, id);
      if (userLogo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Both the first and fourth arguments are the same root object, cast once again for the
      // rootView field.
      return new ViewSettingUserInfoLayoutBinding((RelativeLayout) rootView, arrowImg, loginBtn,
          roundLoginLayout, userEmail, userLogo, userName);
    }
    // id can only be one of the five looked-up ids here, since the root cast never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
