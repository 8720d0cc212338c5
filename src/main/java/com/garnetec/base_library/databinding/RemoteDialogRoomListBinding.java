/*
 * Binds the remote_dialog_room_list layout, whose root is a LinearLayout rather than a
 * RelativeLayout. Under it sit an ImageView, three TextViews, a ListView and a RelativeLayout.
 * inflate builds the tree and passes it to bind. bind resolves all six children in order and
 * throws for the first one missing. The finished binding keeps them in final fields and returns
 * the LinearLayout from getRoot.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class RemoteDialogRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final TextView helpBtn;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final ListView roomListView;

  /**
   * titleLayout is a child RelativeLayout found by the title_layout id; it is a different view
   * from the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private; bind is the only caller and only calls it once all six lookups have succeeded.
   */
  private RemoteDialogRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView createButton, @NonNull TextView helpBtn,
      @NonNull TextView joinButton, @NonNull ListView roomListView,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.createButton = createButton;
    this.helpBtn = helpBtn;
    this.joinButton = joinButton;
    this.roomListView = roomListView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers get the root without casting.
    return rootView;
  }

  @NonNull
  public static RemoteDialogRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteDialogRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the new LinearLayout root instead of the
    // parent; the parent, if any, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.remote_dialog_room_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteDialogRoomListBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, report its resource name.
    int id;
    // Assigning id before every lookup means a break always leaves it on the missing child; if
    // create_button is absent, close_btn has already been found and the message names
    // create_button without checking the other four.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.create_button;
      TextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.help_btn;
      TextView helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.join_button;
      TextView joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.room_listView;
      // A view with the room_listView id that is not a ListView fails this assignment with
      // ClassCastException.
      ListView roomListView = ViewBindings.findChildViewById(rootView, id);
      if (roomListView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; a RelativeLayout root here would throw
      // ClassCastException.
      return new RemoteDialogRoomListBinding((LinearLayout) rootView, closeBtn, createButton,
          helpBtn, joinButton, roomListView, titleLayout);
    }
    // Converts the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
