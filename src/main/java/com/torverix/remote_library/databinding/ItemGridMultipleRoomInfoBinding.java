/*
 * Binds the item_grid_multiple_room_info layout, a RelativeLayout root with six required children,
 * to final fields. The inflate overloads end in bind, which looks the ids up in a fixed order and
 * throws a NullPointerException naming the first one absent. Otherwise the private constructor
 * stores every view once, and the binding holds only view references, no other state.
 */
package com.torverix.remote_library.databinding;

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

import com.torverix.remote_library.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGridMultipleRoomInfoBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the inflated root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CircleImageView from the hdodenhof library, not a plain ImageView, so code that sets its
   * image gets the circle crop that class draws.
   */
  @NonNull
  public final CircleImageView headerImage;

  /**
   * Found by id below the root, so it is a separate view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView houseOwner;

  /**
   * A plain ImageView; any checked look it shows is set by callers, since the binding keeps no
   * selection state.
   */
  @NonNull
  public final ImageView multipleItemCheck;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View onlineState;

  @NonNull
  public final TextView userNameTxt;

  private ItemGridMultipleRoomInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView headerImage, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView houseOwner, @NonNull ImageView multipleItemCheck, @NonNull View onlineState,
      @NonNull TextView userNameTxt) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.houseOwner = houseOwner;
    this.multipleItemCheck = multipleItemCheck;
    this.onlineState = onlineState;
    this.userNameTxt = userNameTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridMultipleRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridMultipleRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachment off gives the root layout params from the parent while
    // leaving it detached.
    View root = inflater.inflate(R.layout.item_grid_multiple_room_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridMultipleRoomInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // With header_image and house_owner both absent, the error names header_image, because it is
      // tried first.
      id = R.id.header_image;
      CircleImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.house_owner;
      ImageView houseOwner = ViewBindings.findChildViewById(rootView, id);
      if (houseOwner == null) {
        break missingId;
      }

      id = R.id.multiple_item_check;
      ImageView multipleItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (multipleItemCheck == null) {
        break missingId;
      }

      id = R.id.online_state;
      View onlineState = ViewBindings.findChildViewById(rootView, id);
      if (onlineState == null) {
        break missingId;
      }

      id = R.id.user_name_txt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new ItemGridMultipleRoomInfoBinding((RelativeLayout) rootView, headerImage,
          headerLayout, houseOwner, multipleItemCheck, onlineState, userNameTxt);
    }
    // id still holds the id that failed when this line is reached through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
