/*
 * Gives typed access to the item_custom_list layout: a RelativeLayout root with two ImageViews, a
 * TextView and a PlayStateView. Every path to an instance goes through bind, reached either from
 * one of the inflate overloads or directly with an already inflated tree. bind only succeeds when
 * all four child ids are found, so a binding never holds a null field. The fields are final and
 * set once, so an instance always refers to the views it was built from.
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
import com.garnetec.base_library.custom.views.PlayStateView;

public final class ItemCustomListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customItemBtn;

  @NonNull
  public final TextView customItemName;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final PlayStateView playStateView;

  private ItemCustomListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView customItemBtn,
      @NonNull TextView customItemName, @NonNull ImageView deleteImg,
      @NonNull PlayStateView playStateView) {
    this.rootView = rootView;
    this.customItemBtn = customItemBtn;
    this.customItemName = customItemName;
    this.deleteImg = deleteImg;
    this.playStateView = playStateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, which leaves the returned tree detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root, which bind expects; when attachToParent is
    // true the caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_custom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView, and id records which view is being
      // looked for in case it is missing.
      id = R.id.custom_item_btn;
      ImageView customItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (customItemBtn == null) {
        break missingId;
      }

      id = R.id.custom_item_name;
      TextView customItemName = ViewBindings.findChildViewById(rootView, id);
      if (customItemName == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      // The order of lookups only decides which id the error reports: with both delete_img and
      // play_state_view absent, the break happens at delete_img and the message names that one.
      id = R.id.play_state_view;
      PlayStateView playStateView = ViewBindings.findChildViewById(rootView, id);
      if (playStateView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even after
      // every child has been found.
      return new ItemCustomListBinding((RelativeLayout) rootView, customItemBtn, customItemName,
          deleteImg, playStateView);
    }
    // id still holds the lookup that failed, and getResourceName gives its readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
