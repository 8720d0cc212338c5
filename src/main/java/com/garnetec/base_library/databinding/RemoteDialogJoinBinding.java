/*
 * Binds the remote_dialog_join layout: a RelativeLayout root holding an ImageView, an EditText and
 * three TextViews. inflate creates the tree and hands it to bind, which resolves the five children
 * in order and either builds the binding or throws for the first absent id. The resulting instance
 * is immutable: its fields are final and getRoot returns the root it was bound to.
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

public final class RemoteDialogJoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView hintTxt;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView joinBtn;

  @NonNull
  public final TextView titleTxt;

  /**
   * Private; instances come only from bind, after all five lookups have returned non-null views.
   */
  private RemoteDialogJoinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView hintTxt, @NonNull EditText inputView, @NonNull TextView joinBtn,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.hintTxt = hintTxt;
    this.inputView = inputView;
    this.joinBtn = joinBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteDialogJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not applied until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteDialogJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent; the parent
    // argument is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.remote_dialog_join, parent, false);
    if (attachToParent) {
      // Callers passing true with a null parent get a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteDialogJoinBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, report its resource name.
    int id;
    // Every step writes id before looking the view up, so any break leaves id naming the first
    // missing child; with close_btn and hint_txt present but input_view absent, the message names
    // input_view.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.hint_txt;
      TextView hintTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintTxt == null) {
        break missingId;
      }

      id = R.id.input_view;
      // findChildViewById is generic, so a view with this id that is not an EditText fails with
      // ClassCastException on this assignment rather than returning null.
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.join_btn;
      TextView joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Requires the root element to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new RemoteDialogJoinBinding((RelativeLayout) rootView, closeBtn, hintTxt, inputView,
          joinBtn, titleTxt);
    }
    // Turns the stored integer id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
