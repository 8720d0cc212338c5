/*
 * Wraps the view_dialog_tips layout: the root RelativeLayout, exposed again as dialogView, holds
 * an ImageView tip_img and a TextView tip_txt. The inflate overloads and direct binding all reach
 * bind, which casts the root and then looks up the two children in order.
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

public final class ViewDialogTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogView;

  @NonNull
  public final ImageView tipImg;

  @NonNull
  public final TextView tipTxt;

  private ViewDialogTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogView, @NonNull ImageView tipImg, @NonNull TextView tipTxt) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.tipImg = tipImg;
    this.tipTxt = tipTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogTipsBinding bind(@NonNull View rootView) {
    // dialogView is the root itself, so it is cast rather than found by id; the cast runs before
    // any lookup, so a root of the wrong type fails with ClassCastException before any missing
    // child could be reported.
    RelativeLayout dialogView = (RelativeLayout) rootView;

    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // tip_img is checked before tip_txt, so if both are absent the exception names tip_img.
    missingId: {
      id = R.id.tip_img;
      ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.tip_txt;
      TextView tipTxt = ViewBindings.findChildViewById(rootView, id);
      if (tipTxt == null) {
        break missingId;
      }

      // dialogView and the stored root are the same object, so either field can be used to show or
      // hide the whole tips view.
      return new ViewDialogTipsBinding((RelativeLayout) rootView, dialogView, tipImg, tipTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
