/*
 * Binds item_list_long_distance, a RelativeLayout root with two ImageViews and three TextViews, to
 * final fields. The inflate overloads pass the inflated root to bind, which checks the five ids in
 * a fixed order and throws a NullPointerException naming the first one absent. On success the
 * private constructor stores all of them, and the fields never change afterwards.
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

public final class ItemListLongDistanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain ImageView; the binding attaches no click handling to it, so any listener is set by
   * callers.
   */
  @NonNull
  public final ImageView itemMoreImg;

  /**
   * The three room TextViews come from separate ids, so writing text to one leaves the other two
   * unchanged.
   */
  @NonNull
  public final TextView itemRoomData;

  @NonNull
  public final TextView itemRoomName;

  @NonNull
  public final TextView itemRoomNum;

  @NonNull
  public final ImageView roomItemIcon;

  /**
   * bind is the only caller shown, and it calls this constructor only after all five lookups
   * succeeded.
   */
  private ItemListLongDistanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemMoreImg, @NonNull TextView itemRoomData,
      @NonNull TextView itemRoomName, @NonNull TextView itemRoomNum,
      @NonNull ImageView roomItemIcon) {
    this.rootView = rootView;
    this.itemMoreImg = itemMoreImg;
    this.itemRoomData = itemRoomData;
    this.itemRoomName = itemRoomName;
    this.itemRoomNum = itemRoomNum;
    this.roomItemIcon = roomItemIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLongDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLongDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only supplies layout params, and attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.item_list_long_distance, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLongDistanceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // With item_more_img and room_item_icon both missing, the message names item_more_img, since
      // it is tried first.
      id = R.id.item_more_img;
      ImageView itemMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreImg == null) {
        break missingId;
      }

      id = R.id.item_room_data;
      TextView itemRoomData = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomData == null) {
        break missingId;
      }

      id = R.id.item_room_name;
      TextView itemRoomName = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomName == null) {
        break missingId;
      }

      id = R.id.item_room_num;
      TextView itemRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomNum == null) {
        break missingId;
      }

      id = R.id.room_item_icon;
      ImageView roomItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomItemIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemListLongDistanceBinding((RelativeLayout) rootView, itemMoreImg, itemRoomData,
          itemRoomName, itemRoomNum, roomItemIcon);
    }
    // Converts the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
