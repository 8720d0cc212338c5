/*
 * Binds the popup_permission_long_distance layout, which holds a list, a time entry field with min
 * and max buttons, and a confirm button, to typed final fields. inflate builds the tree and passes
 * it to bind. bind finds each required child by id and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torverix.remote_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.remote_library.R;

public final class PopupPermissionLongDistanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View line1;

  /**
   * Bound only as a ListView. Its adapter and items are left for callers to set.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView maxBtn;

  @NonNull
  public final TextView minBtn;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final EditText timeEdit;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so bind is the only path in, and it passes views already checked
   * for null.
   */
  private PopupPermissionLongDistanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull View line1, @NonNull ListView listView,
      @NonNull TextView maxBtn, @NonNull TextView minBtn, @NonNull TextView okButton,
      @NonNull EditText timeEdit, @NonNull LinearLayout timeLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.line1 = line1;
    this.listView = listView;
    this.maxBtn = maxBtn;
    this.minBtn = minBtn;
    this.okButton = okButton;
    this.timeEdit = timeEdit;
    this.timeLayout = timeLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPermissionLongDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPermissionLongDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so it returns this layout's root for bind, while
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.popup_permission_long_distance, parent, false);
    // attachToParent true needs a non-null parent. The no-argument inflate passes false, so it
    // never reaches this add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout root of this layout. That is confirmed only by the cast once
   * all nine children are found.
   */
  @NonNull
  public static PopupPermissionLongDistanceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    // Ids are tried in a fixed order. If time_edit and ok_button are both absent, the block exits
    // at ok_button, and the error names only that id.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.max_btn;
      TextView maxBtn = ViewBindings.findChildViewById(rootView, id);
      if (maxBtn == null) {
        break missingId;
      }

      id = R.id.min_btn;
      TextView minBtn = ViewBindings.findChildViewById(rootView, id);
      if (minBtn == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.time_edit;
      EditText timeEdit = ViewBindings.findChildViewById(rootView, id);
      if (timeEdit == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. A root of another class throws
      // ClassCastException at this cast.
      return new PopupPermissionLongDistanceBinding((RelativeLayout) rootView, closeBtn, line1,
          listView, maxBtn, minBtn, okButton, timeEdit, timeLayout, titleText);
    }
    // Only a break reaches here. getResourceName yields the id's package:type/name text so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
