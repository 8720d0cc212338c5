/*
 * Wraps the view tree of the login_activity_user_info layout in one object whose final fields give
 * typed access to its text views, arrow images, toolbar and avatar. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already-inflated root to bind, and
 * both routes end in bind. bind looks up each child by id, stops at the first one it cannot find
 * and throws; otherwise it passes every view to the private constructor. The object only holds
 * references set once, so reading a field later shows the view's current state.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LoginActivityUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressHint;

  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final TextView ageTxt;

  @NonNull
  public final ImageView arrowImg0;

  @NonNull
  public final ImageView arrowImg1;

  @NonNull
  public final ImageView arrowImg2;

  @NonNull
  public final ImageView arrowImg3;

  @NonNull
  public final ImageView arrowImg5;

  @NonNull
  public final ImageView arrowImg6;

  @NonNull
  public final TextView emailHintTxt;

  @NonNull
  public final TextView emailTxt;

  @NonNull
  public final TextView naviTitleTxt;

  @NonNull
  public final TextView nickShowTxt;

  @NonNull
  public final TextView nickTxt;

  @NonNull
  public final TextView sexTxt;

  @NonNull
  public final TextView signatureHintTxt;

  @NonNull
  public final TextView signatureTxt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView userImgSel;

  /**
   * Typed as the hdodenhof CircleImageView, not a plain ImageView; bind casts the lookup result to
   * this type, so a view of another class under user_logo fails with a ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final CircleImageView userLogo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LoginActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView addressHint,
      @NonNull TextView addressTxt, @NonNull TextView ageTxt, @NonNull ImageView arrowImg0,
      @NonNull ImageView arrowImg1, @NonNull ImageView arrowImg2, @NonNull ImageView arrowImg3,
      @NonNull ImageView arrowImg5, @NonNull ImageView arrowImg6, @NonNull TextView emailHintTxt,
      @NonNull TextView emailTxt, @NonNull TextView naviTitleTxt, @NonNull TextView nickShowTxt,
      @NonNull TextView nickTxt, @NonNull TextView sexTxt, @NonNull TextView signatureHintTxt,
      @NonNull TextView signatureTxt, @NonNull Toolbar toolbar, @NonNull ImageView userImgSel,
      @NonNull CircleImageView userLogo) {
    this.rootView = rootView;
    this.addressHint = addressHint;
    this.addressTxt = addressTxt;
    this.ageTxt = ageTxt;
    this.arrowImg0 = arrowImg0;
    this.arrowImg1 = arrowImg1;
    this.arrowImg2 = arrowImg2;
    this.arrowImg3 = arrowImg3;
    this.arrowImg5 = arrowImg5;
    this.arrowImg6 = arrowImg6;
    this.emailHintTxt = emailHintTxt;
    this.emailTxt = emailTxt;
    this.naviTitleTxt = naviTitleTxt;
    this.nickShowTxt = nickShowTxt;
    this.nickTxt = nickTxt;
    this.sexTxt = sexTxt;
    this.signatureHintTxt = signatureHintTxt;
    this.signatureTxt = signatureTxt;
    this.toolbar = toolbar;
    this.userImgSel = userImgSel;
    this.userLogo = userLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false keeps the
    // return value as the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.login_activity_user_info, parent, false);
    // Attaching is done by hand here, and parent is dereferenced, so it must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityUserInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; after a break it still names the missing one,
    // which the message below reports.
    int id;
    // Each null lookup breaks out of this labelled block, so only a complete set of views reaches
    // the constructor, and checking stops at the first gap in the listed order.
    missingId: {
      id = R.id.address_hint;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches; the result is cast to the declared local type.
      TextView addressHint = ViewBindings.findChildViewById(rootView, id);
      if (addressHint == null) {
        break missingId;
      }

      id = R.id.address_txt;
      TextView addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.age_txt;
      TextView ageTxt = ViewBindings.findChildViewById(rootView, id);
      if (ageTxt == null) {
        break missingId;
      }

      id = R.id.arrow_img_0;
      ImageView arrowImg0 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg0 == null) {
        break missingId;
      }

      id = R.id.arrow_img_1;
      ImageView arrowImg1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg1 == null) {
        break missingId;
      }

      id = R.id.arrow_img_2;
      ImageView arrowImg2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg2 == null) {
        break missingId;
      }

      id = R.id.arrow_img_3;
      ImageView arrowImg3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg3 == null) {
        break missingId;
      }

      id = R.id.arrow_img_5;
      ImageView arrowImg5 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg5 == null) {
        break missingId;
      }

      id = R.id.arrow_img_6;
      ImageView arrowImg6 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg6 == null) {
        break missingId;
      }

      id = R.id.email_hint_txt;
      TextView emailHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailHintTxt == null) {
        break missingId;
      }

      id = R.id.email_txt;
      TextView emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.navi_title_txt;
      TextView naviTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (naviTitleTxt == null) {
        break missingId;
      }

      id = R.id.nick_show_txt;
      TextView nickShowTxt = ViewBindings.findChildViewById(rootView, id);
      if (nickShowTxt == null) {
        break missingId;
      }

      id = R.id.nick_txt;
      TextView nickTxt = ViewBindings.findChildViewById(rootView, id);
      if (nickTxt == null) {
        break missingId;
      }

      id = R.id.sex_txt;
      TextView sexTxt = ViewBindings.findChildViewById(rootView, id);
      if (sexTxt == null) {
        break missingId;
      }

      id = R.id.signature_hint_txt;
      TextView signatureHintTxt = ViewBindings.findChildViewById(rootView, id);
      if (signatureHintTxt == null) {
        break missingId;
      }

      id = R.id.signature_txt;
      TextView signatureTxt = ViewBindings.findChildViewById(rootView, id);
      if (signatureTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_img_sel;
      ImageView userImgSel = ViewBindings.findChildViewById(rootView, id);
      if (userImgSel == null) {
        break missingId;
      }

      id = R.id.user_logo;
      CircleImageView userLogo = ViewBindings.findChildViewById(rootView, id);
      if (userLogo == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; a root of another type passed to bind throws
      // ClassCastException here after every lookup succeeds.
      return new LoginActivityUserInfoBinding((LinearLayout) rootView, addressHint, addressTxt,
          ageTxt, arrowImg0, arrowImg1, arrowImg2, arrowImg3, arrowImg5, arrowImg6, emailHintTxt,
          emailTxt, naviTitleTxt, nickShowTxt, nickTxt, sexTxt, signatureHintTxt, signatureTxt,
          toolbar, userImgSel, userLogo);
    }
    // Reached only through a break. For example, if age_txt is absent, id is R.id.age_txt, and
    // getResourceName yields a name of the form package:id/age_txt that is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
