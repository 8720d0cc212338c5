/*
 * Holds typed references to the four child views of the item_room_list layout, whose root must be
 * a RelativeLayout. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up each child by ID in a fixed order and throws on the first one that is absent, so a
 * returned binding never holds a null view. Callers may also call bind directly on a root inflated
 * elsewhere.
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

  /**
   * Leaves the row detached, so the root gets no layout params from a container at this point.
   */
  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // while the adding is left to the next step. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up ID so a missing view can be reported by name.
    int id;
    // Example: if room_arrow and room_code are found but room_delete is not, the break leaves id
    // at R.id.room_delete. The message then names that resource, and room_name is never looked up.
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

      // Even when all four children were found, this cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new ItemRoomListBinding((RelativeLayout) rootView, roomArrow, roomCode, roomDelete,
          roomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
