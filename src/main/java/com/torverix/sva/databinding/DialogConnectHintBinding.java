/*
 * Binds the dialog_connect_hint layout, giving typed fields for three TextViews and an ImageView
 * under a LinearLayout root. Whether the layout is inflated here or an existing root is passed to
 * bind, the same four ordered lookups run. The private constructor is reached only once all four
 * have succeeded.
 */
package com.torverix.sva.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.sva.R;

public final class DialogConnectHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintBleTxt;

  /**
   * The only field that is not a TextView; declared as ImageView, so the view with hint_close_img
   * must be one.
   */
  @NonNull
  public final ImageView hintCloseImg;

  @NonNull
  public final TextView hintLocalTxt;

  @NonNull
  public final TextView hintPermissionTxt;

  private DialogConnectHintBinding(@NonNull LinearLayout rootView, @NonNull TextView hintBleTxt,
      @NonNull ImageView hintCloseImg, @NonNull TextView hintLocalTxt,
      @NonNull TextView hintPermissionTxt) {
    this.rootView = rootView;
    this.hintBleTxt = hintBleTxt;
    this.hintCloseImg = hintCloseImg;
    this.hintLocalTxt = hintLocalTxt;
    this.hintPermissionTxt = hintPermissionTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching, so the returned view is the dialog's own root;
    // the explicit addView afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_connect_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id. If hint_local_txt were absent, hint_ble_txt and hint_close_img
   * are found, the exception names hint_local_txt, and hint_permission_txt is never checked.
   */
  @NonNull
  public static DialogConnectHintBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.hint_ble_txt;
      TextView hintBleTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintBleTxt == null) {
        break missingId;
      }

      id = R.id.hint_close_img;
      ImageView hintCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (hintCloseImg == null) {
        break missingId;
      }

      id = R.id.hint_local_txt;
      TextView hintLocalTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintLocalTxt == null) {
        break missingId;
      }

      id = R.id.hint_permission_txt;
      TextView hintPermissionTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintPermissionTxt == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new DialogConnectHintBinding((LinearLayout) rootView, hintBleTxt, hintCloseImg,
          hintLocalTxt, hintPermissionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
