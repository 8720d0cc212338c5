/*
 * Wraps the auto_dialog_tx640a_strong_picker layout and exposes its RelativeLayout root and six
 * child views as final fields. Both inflate overloads pass their result to bind. Callers that
 * already hold an inflated view can call bind on it directly. bind looks up every child by ID in a
 * fixed order and builds the object only once all of them are found, so no field is ever null.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class AutoDialogTx640aStrongPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View colorLine3;

  @NonNull
  public final RadioButton gao;

  @NonNull
  public final RadioButton low;

  @NonNull
  public final RadioButton medium;

  @NonNull
  public final RadioGroup strongRadioGroup;

  /**
   * Private, so every instance comes from bind, which has already checked each view against null.
   */
  private AutoDialogTx640aStrongPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull View colorLine3, @NonNull RadioButton gao,
      @NonNull RadioButton low, @NonNull RadioButton medium,
      @NonNull RadioGroup strongRadioGroup) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.colorLine3 = colorLine3;
    this.gao = gao;
    this.low = low;
    this.medium = medium;
    this.strongRadioGroup = strongRadioGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoDialogTx640aStrongPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoDialogTx640aStrongPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to it. Passing false for attach
    // makes inflate return the layout's own root rather than the parent, so attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.auto_dialog_tx640a_strong_picker, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoDialogTx640aStrongPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.check_box;
      // findChildViewById is generic, so if the view with this ID is not a CheckBox, the
      // assignment throws ClassCastException instead of going to the missing-view path.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.color_line_3;
      View colorLine3 = ViewBindings.findChildViewById(rootView, id);
      if (colorLine3 == null) {
        break missingId;
      }

      id = R.id.gao;
      RadioButton gao = ViewBindings.findChildViewById(rootView, id);
      if (gao == null) {
        break missingId;
      }

      id = R.id.low;
      RadioButton low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      id = R.id.medium;
      RadioButton medium = ViewBindings.findChildViewById(rootView, id);
      if (medium == null) {
        break missingId;
      }

      id = R.id.strong_radioGroup;
      RadioGroup strongRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (strongRadioGroup == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new AutoDialogTx640aStrongPickerBinding((RelativeLayout) rootView, checkBox, colorLine3,
          gao, low, medium, strongRadioGroup);
    }
    // id still holds the last ID tried. If check_box is found but color_line_3 is not, the message
    // names color_line_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
