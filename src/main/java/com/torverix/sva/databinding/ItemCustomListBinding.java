/*
 * Gives typed access to the item_custom_list layout: a RelativeLayout root with two ImageViews, a
 * TextView and a PlayStateView below it. The inflate overloads create the views and pass the root
 * to bind. bind resolves the four children in a fixed order and builds the binding only when all
 * are present; otherwise it throws with the missing view's resource name.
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
import com.torverix.sva.activity.custom.views.PlayStateView;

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
    // Delegates with no parent and no attaching, so the result is a detached root without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the return value the item's own root; a non-null
    // parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.item_custom_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in the order button, name, delete image, play state view. If the first three
      // exist but play_state_view does not, id is left at R.id.play_state_view, and that is the
      // name reported.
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

      id = R.id.play_state_view;
      // findChildViewById is generic, so the assignment casts the found view to PlayStateView; a
      // view with this id but a different class throws ClassCastException.
      PlayStateView playStateView = ViewBindings.findChildViewById(rootView, id);
      if (playStateView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemCustomListBinding((RelativeLayout) rootView, customItemBtn, customItemName,
          deleteImg, playStateView);
    }
    // getResourceName converts the last stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
