/*
 * View binding for the h5_game_list_item layout with a RelativeLayout root. inflate loads the
 * layout and bind looks up five required views by ID: two images and three text views. They are
 * stored as final fields, and bind throws if any one is missing.
 */
package com.torverix.h5_game.databinding;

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

import com.torverix.h5_game.R;

public final class H5GameListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView openNumTxt;

  private H5GameListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerImg,
      @NonNull TextView contentTxt, @NonNull ImageView iconImg, @NonNull TextView nameTxt,
      @NonNull TextView openNumTxt) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.contentTxt = contentTxt;
    this.iconImg = iconImg;
    this.nameTxt = nameTxt;
    this.openNumTxt = openNumTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5GameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5GameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the item root; the optional add to the parent happens
    // just after.
    View root = inflater.inflate(R.layout.h5_game_list_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true cannot be handled here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5GameListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write. This is done to
    // optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so after a break it names the first view that was not
    // found.
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.content_txt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.open_num_txt;
      TextView openNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (openNumTxt == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout for this cast to succeed.
      return new H5GameListItemBinding((RelativeLayout) rootView, bannerImg, contentTxt, iconImg,
          nameTxt, openNumTxt);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
