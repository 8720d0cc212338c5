/*
 * Exposes the views of the remote_dialog_create layout: an ImageView, three TextViews and an
 * EditText under a RelativeLayout root. Instances are built only through the static methods.
 * inflate creates the view tree, adds it to the parent when asked, and then calls bind. bind finds
 * the five children in a fixed order, throwing a NullPointerException with the resource name of
 * the first missing one. A returned binding therefore always has all five references set.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class RemoteDialogCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView createBtn;

  @NonNull
  public final TextView hintTxt;

  /**
   * An EditText, so the view under input_view must be an EditText or a subclass for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView titleTxt;

  private RemoteDialogCreateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView createBtn, @NonNull TextView hintTxt, @NonNull EditText inputView,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.createBtn = createBtn;
    this.hintTxt = hintTxt;
    this.inputView = inputView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteDialogCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root that the caller must add to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteDialogCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; the addView below attaches explicitly, and bind then runs on
    // that same root.
    View root = inflater.inflate(R.layout.remote_dialog_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteDialogCreateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // close_btn is tried first and title_txt last. With both missing, the error names close_btn,
    // since the first break skips all remaining lookups.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.create_btn;
      TextView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.hint_txt;
      TextView hintTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintTxt == null) {
        break missingId;
      }

      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new RemoteDialogCreateBinding((RelativeLayout) rootView, closeBtn, createBtn, hintTxt,
          inputView, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
