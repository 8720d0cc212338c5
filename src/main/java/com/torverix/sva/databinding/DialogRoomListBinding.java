/*
 * Binds the dialog_room_list layout, whose root is a LinearLayout, to six typed children: a close
 * ImageView, three TextViews, a ListView and a RelativeLayout. The inflate overloads create the
 * view tree and delegate to bind, which checks the children in a fixed order and returns a binding
 * only when all six resolve. The first absent child stops the scan and is reported by resource
 * name in a NullPointerException, so a constructed instance never has a null field.
 */
package com.torverix.sva.databinding;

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

import com.torverix.sva.R;

public final class DialogRoomListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that class. A root of another class
   * fails with ClassCastException, and only after all the child lookups have succeeded.
   */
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

  @NonNull
  public final RelativeLayout titleLayout;

  private DialogRoomListBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView createButton, @NonNull TextView helpBtn, @NonNull TextView joinButton,
      @NonNull ListView roomListView, @NonNull RelativeLayout titleLayout) {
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
    return rootView;
  }

  @NonNull
  public static DialogRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a detached tree with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomListBinding bind(@NonNull View rootView) {
    int id;
    // The order matters only for the error. With close_btn and create_button present but help_btn
    // missing, id holds help_btn when the break fires, and that name goes into the message.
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
      ListView roomListView = ViewBindings.findChildViewById(rootView, id);
      if (roomListView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new DialogRoomListBinding((LinearLayout) rootView, closeBtn, createButton, helpBtn,
          joinButton, roomListView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
