/*
 * Gives typed access to the item_remote_custom layout: a RelativeLayout root with two TextViews
 * and two ImageViews. It uses the same child ids as the list-free binding, except free_delete_txt.
 * The inflate overloads create the tree and pass the root to bind. bind resolves the four children
 * in order and returns a complete binding, or throws naming the first one missing.
 */
package com.torverix.sva.databinding;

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

import com.torverix.sva.R;

public final class ItemRemoteCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView freeDataTxt;

  @NonNull
  public final ImageView freeImageView;

  @NonNull
  public final TextView freeNameTxt;

  @NonNull
  public final ImageView freePlayImg;

  private ItemRemoteCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView freeDataTxt, @NonNull ImageView freeImageView,
      @NonNull TextView freeNameTxt, @NonNull ImageView freePlayImg) {
    this.rootView = rootView;
    this.freeDataTxt = freeDataTxt;
    this.freeImageView = freeImageView;
    this.freeNameTxt = freeNameTxt;
    this.freePlayImg = freePlayImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoteCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoteCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root; a non-null parent contributes only layout
    // parameters.
    View root = inflater.inflate(R.layout.item_remote_custom, parent, false);
    // Requires parent to be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoteCustomBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id records each lookup before it runs, in the order free_data_txt, free_imageView,
      // free_name_txt, free_play_img. If only free_play_img is absent, id is R.id.free_play_img
      // and that name is reported.
      id = R.id.free_data_txt;
      TextView freeDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (freeDataTxt == null) {
        break missingId;
      }

      id = R.id.free_imageView;
      ImageView freeImageView = ViewBindings.findChildViewById(rootView, id);
      if (freeImageView == null) {
        break missingId;
      }

      id = R.id.free_name_txt;
      TextView freeNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (freeNameTxt == null) {
        break missingId;
      }

      id = R.id.free_play_img;
      // The assignment casts the generic result, so a view with this id that is not an ImageView
      // throws ClassCastException.
      ImageView freePlayImg = ViewBindings.findChildViewById(rootView, id);
      if (freePlayImg == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ItemRemoteCustomBinding((RelativeLayout) rootView, freeDataTxt, freeImageView,
          freeNameTxt, freePlayImg);
    }
    // getResourceName turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
