/*
 * Binds the item_room_list layout: a RelativeLayout root holding two ImageViews (room_arrow,
 * room_delete) and two TextViews (room_code, room_name). inflate always inflates detached,
 * attaches only on request, and sends the root through bind. bind looks up the four children in a
 * fixed order before it builds the holder. A missing child stops the lookups at that point, so a
 * holder exists only when all four views were found.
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

public final class ItemRoomListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView roomArrow;

  @NonNull
  public final TextView roomCode;

  @NonNull
  public final ImageView roomDelete;

  @NonNull
  public final TextView roomName;

  private ItemRoomListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView roomArrow,
      @NonNull TextView roomCode, @NonNull ImageView roomDelete, @NonNull TextView roomName) {
    this.rootView = rootView;
    this.roomArrow = roomArrow;
    this.roomCode = roomCode;
    this.roomDelete = roomDelete;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still applies the parent's layout params to the root. The
    // attach is done by hand so the returned root stays the inflated view.
    View root = inflater.inflate(R.layout.item_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its id.
    int id;
    // Lookups go arrow, code, delete, name, and id always holds the last id tried. For example, if
    // room_arrow exists but room_code does not, the block breaks with id = R.id.room_code. The
    // error names room_code, and room_delete and room_name are never looked up.
    missingId: {
      id = R.id.room_arrow;
      ImageView roomArrow = ViewBindings.findChildViewById(rootView, id);
      if (roomArrow == null) {
        break missingId;
      }

      id = R.id.room_code;
      TextView roomCode = ViewBindings.findChildViewById(rootView, id);
      if (roomCode == null) {
        break missingId;
      }

      id = R.id.room_delete;
      ImageView roomDelete = ViewBindings.findChildViewById(rootView, id);
      if (roomDelete == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      return new ItemRoomListBinding((RelativeLayout) rootView, roomArrow, roomCode, roomDelete,
          roomName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
