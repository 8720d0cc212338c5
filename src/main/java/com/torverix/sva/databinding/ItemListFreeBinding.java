/*
 * Gives typed access to the item_list_free layout: a LinearLayout root holding three TextViews and
 * two ImageViews. The inflate methods create the tree and call bind. bind resolves the five
 * children one after another and returns a binding with all of them set. It stops and throws at
 * the first one missing, naming it.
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

public final class ItemListFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView freeDataTxt;

  @NonNull
  public final TextView freeDeleteTxt;

  @NonNull
  public final ImageView freeImageView;

  @NonNull
  public final TextView freeNameTxt;

  @NonNull
  public final ImageView freePlayImg;

  private ItemListFreeBinding(@NonNull LinearLayout rootView, @NonNull TextView freeDataTxt,
      @NonNull TextView freeDeleteTxt, @NonNull ImageView freeImageView,
      @NonNull TextView freeNameTxt, @NonNull ImageView freePlayImg) {
    this.rootView = rootView;
    this.freeDataTxt = freeDataTxt;
    this.freeDeleteTxt = freeDeleteTxt;
    this.freeImageView = freeImageView;
    this.freeNameTxt = freeNameTxt;
    this.freePlayImg = freePlayImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the row root; a given parent affects only
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_list_free, parent, false);
    // attachToParent being true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFreeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups go free_data_txt, free_delete_txt, free_imageView, free_name_txt, free_play_img.
      // If the first two resolve and free_imageView does not, id is left at R.id.free_imageView,
      // that name is reported, and the last two are never searched.
      id = R.id.free_data_txt;
      TextView freeDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (freeDataTxt == null) {
        break missingId;
      }

      id = R.id.free_delete_txt;
      TextView freeDeleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (freeDeleteTxt == null) {
        break missingId;
      }

      id = R.id.free_imageView;
      // The generic lookup result is cast on assignment; a view with this id that is not an
      // ImageView throws ClassCastException rather than breaking out.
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
      ImageView freePlayImg = ViewBindings.findChildViewById(rootView, id);
      if (freePlayImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new ItemListFreeBinding((LinearLayout) rootView, freeDataTxt, freeDeleteTxt,
          freeImageView, freeNameTxt, freePlayImg);
    }
    // getResourceName converts the id left by the break into its full resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
