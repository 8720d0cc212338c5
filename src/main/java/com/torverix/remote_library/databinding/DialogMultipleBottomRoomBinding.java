// Replacement for a missing generated file: the view binding of
// layout/dialog_multiple_bottom_room.xml.
package com.torverix.remote_library.databinding;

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

import com.garnetec.base_app_library.tools.view.ScrollGridView;
import com.torverix.remote_library.R;

/**
 * Binds dialog_multiple_bottom_room: the member grid, its title and the kick button bar.
 */
public final class DialogMultipleBottomRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView cancelBtn;

  /**
   * ScrollGridView comes from the base app library; bind checks only that a view of this type has
   * the grid_view id.
   */
  @NonNull
  public final ScrollGridView gridView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final ImageView popupDownImg;

  @NonNull
  public final TextView roomNameTxt;

  /**
   * Private, so every instance comes from bind and all six views are non-null.
   */
  private DialogMultipleBottomRoomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView cancelBtn,
      @NonNull ScrollGridView gridView, @NonNull TextView okButton, @NonNull ImageView popupDownImg,
      @NonNull TextView roomNameTxt) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancelBtn = cancelBtn;
    this.gridView = gridView;
    this.okButton = okButton;
    this.popupDownImg = popupDownImg;
    this.roomNameTxt = roomNameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultipleBottomRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultipleBottomRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent; bind then
    // checks it.
    View root = inflater.inflate(R.layout.dialog_multiple_bottom_room, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultipleBottomRoomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id holds the
    // first view that was not found and later views are never searched. For example, with
    // button_layout and cancel_btn present but grid_view absent, the break at the third check
    // leaves id as R.id.grid_view and the message names it.
    missingId: {
      id = R.id.button_layout;
      // findChildViewById looks only inside rootView, so a view elsewhere in the window does not
      // count.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.grid_view;
      ScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.popup_down_img;
      ImageView popupDownImg = ViewBindings.findChildViewById(rootView, id);
      if (popupDownImg == null) {
        break missingId;
      }

      id = R.id.room_name_txt;
      TextView roomNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogMultipleBottomRoomBinding((LinearLayout) rootView, buttonLayout, cancelBtn,
          gridView, okButton, popupDownImg, roomNameTxt);
    }
    // Only reached through a break; the successful path returns inside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
