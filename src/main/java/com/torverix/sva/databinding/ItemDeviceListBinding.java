/*
 * Gives typed access to the item_device_list layout: a RelativeLayout root holding a TextView and
 * an ImageView. The inflate overloads create the tree and pass its root to bind. bind looks up
 * both children by id and returns a complete binding, or throws with the resource name of the
 * first one missing.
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

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bleName;

  @NonNull
  public final ImageView connectImg;

  private ItemDeviceListBinding(@NonNull RelativeLayout rootView, @NonNull TextView bleName,
      @NonNull ImageView connectImg) {
    this.rootView = rootView;
    this.bleName = bleName;
    this.connectImg = connectImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root is unattached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root itself; a non-null parent still shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // ble_name is checked before connect_img, so when both are missing only ble_name is
      // reported.
      id = R.id.ble_name;
      TextView bleName = ViewBindings.findChildViewById(rootView, id);
      if (bleName == null) {
        break missingId;
      }

      id = R.id.connect_img;
      ImageView connectImg = ViewBindings.findChildViewById(rootView, id);
      if (connectImg == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a RelativeLayout.
      return new ItemDeviceListBinding((RelativeLayout) rootView, bleName, connectImg);
    }
    // id still holds the lookup that failed, and getResourceName turns it into text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
