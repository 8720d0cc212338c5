/*
 * Binds the custom_v2_delete_dialog layout: a RelativeLayout root holding three TextViews, for
 * cancel, content and ok. Both inflate overloads end in bind, which checks the three ids in order
 * and either returns a binding with all of them or throws a NullPointerException naming the first
 * missing resource.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class CustomV2DeleteDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The cancel and ok buttons are plain TextViews, not Button widgets; any click handling must be
   * set on these fields.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final TextView okButton;

  /**
   * The constructor is private, and bind supplies it only non-null views.
   */
  private CustomV2DeleteDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView contentTxt, @NonNull TextView okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentTxt = contentTxt;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomV2DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means no container layout params are applied to the dialog root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomV2DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching is manual. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_v2_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomV2DeleteDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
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

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new CustomV2DeleteDialogBinding((RelativeLayout) rootView, cancelButton, contentTxt,
          okButton);
    }
    // Example: if content_txt is absent, cancel_button has already been found, id is
    // R.id.content_txt, and ok_button is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
