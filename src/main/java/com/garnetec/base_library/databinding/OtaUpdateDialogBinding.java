/*
 * Gives typed access to the views of the ota_update_dialog layout: two ImageViews, three TextViews
 * and a plain View under a RelativeLayout root. Callers either inflate the layout through one of
 * the two inflate overloads, which end by calling bind, or pass an existing root straight to bind.
 * bind resolves the six child ids one after another. It throws on the first id that has no view
 * and otherwise builds the binding through the private constructor. The references are final, so a
 * binding always points at the same views as the tree it was built from.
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

public final class OtaUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView contentText;

  /**
   * Held as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final TextView titleText;

  private OtaUpdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView contentText, @NonNull View lineView, @NonNull TextView progressTxt,
      @NonNull ImageView resultImg, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentText = contentText;
    this.lineView = lineView;
    this.progressTxt = progressTxt;
    this.resultImg = resultImg;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtaUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtaUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params while leaving the
    // actual addView to the branch below.
    View root = inflater.inflate(R.layout.ota_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtaUpdateDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // close_btn is checked first, so if several ids are missing the message names close_btn. Each
    // later id is reported only when all the ids before it were found.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new OtaUpdateDialogBinding((RelativeLayout) rootView, closeBtn, contentText, lineView,
          progressTxt, resultImg, titleText);
    }
    // getResourceName gives the full resource name for the failing id, which goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
