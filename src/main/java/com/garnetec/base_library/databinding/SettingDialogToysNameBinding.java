/*
 * Binds the setting_dialog_toys_name layout, a RelativeLayout root with six required children:
 * three TextViews, an EditText, a plain View and an ImageView. inflate builds the tree and calls
 * bind. bind looks up the children in field order and either builds the immutable holder or
 * throws, naming the first absent id. Callers then reach the views through the public fields and
 * the root through getRoot.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class SettingDialogToysNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText editView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final ImageView toysBackImg;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private SettingDialogToysNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelButton, @NonNull EditText editView, @NonNull View lineView,
      @NonNull TextView okButton, @NonNull TextView titleTxt, @NonNull ImageView toysBackImg) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.editView = editView;
    this.lineView = lineView;
    this.okButton = okButton;
    this.titleTxt = titleTxt;
    this.toysBackImg = toysBackImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDialogToysNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDialogToysNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done below when asked for, and then
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.setting_dialog_toys_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDialogToysNameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first failure. If line_view and title_txt are
    // both absent, id is left at line_view and only that name is reported.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_view;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.toys_back_img;
      ImageView toysBackImg = ViewBindings.findChildViewById(rootView, id);
      if (toysBackImg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new SettingDialogToysNameBinding((RelativeLayout) rootView, cancelButton, editView,
          lineView, okButton, titleTxt, toysBackImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
