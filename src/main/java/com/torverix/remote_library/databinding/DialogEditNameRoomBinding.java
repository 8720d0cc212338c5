// Replacement for a missing generated file: the view binding of
// layout/dialog_edit_name_room.xml.
package com.torverix.remote_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.remote_library.R;

/**
 * Binds dialog_edit_name_room: the title, the new name field and the buttons.
 */
public final class DialogEditNameRoomBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot needs no cast; bind enforces that type by casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleTxt;

  private DialogEditNameRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull ImageView closeBtn, @NonNull EditText nameEdit, @NonNull TextView okButton,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeBtn = closeBtn;
    this.nameEdit = nameEdit;
    this.okButton = okButton;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNameRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNameRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens at most once, through the
    // optional addView below.
    View root = inflater.inflate(R.layout.dialog_edit_name_room, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNameRoomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so a break leaves it on the first missing view: if
      // only title_txt is absent, the first four lookups pass and the message names title_txt.
      id = R.id.cancel_button;
      // Looks among the root's descendants and gives null when no view has the id.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogEditNameRoomBinding((LinearLayout) rootView, cancelButton, closeBtn,
          nameEdit, okButton, titleTxt);
    }
    // The resource name, rather than the raw number, tells a maintainer which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
