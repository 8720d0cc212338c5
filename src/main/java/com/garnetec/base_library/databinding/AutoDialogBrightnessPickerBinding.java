/*
 * Gives typed access to the fifteen required views of the auto_dialog_brightness_picker layout,
 * whose root is a RelativeLayout. These include a BrightnessPickerView, a CheckBox, five
 * ImageViews text1Img to text5Img and three plain View lines. inflate builds the tree and passes
 * its root to bind. bind searches for each view by id in declaration order, stops at the first one
 * not found and throws with its resource name, and otherwise hands all fifteen to the private
 * constructor for callers to use through the public final fields.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.light.BrightnessPickerView;

public final class AutoDialogBrightnessPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView brightnessOpen;

  @NonNull
  public final BrightnessPickerView brightnessPicker;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView colorClose;

  @NonNull
  public final RelativeLayout colorLayout;

  /**
   * colorLine, colorLine2 and colorLine3 are typed as plain View, so any view class under those
   * ids binds without a type mismatch.
   */
  @NonNull
  public final View colorLine;

  @NonNull
  public final View colorLine2;

  @NonNull
  public final View colorLine3;

  @NonNull
  public final LinearLayout colorPresetLayout;

  @NonNull
  public final TextView colorTitle;

  @NonNull
  public final ImageView text1Img;

  @NonNull
  public final ImageView text2Img;

  @NonNull
  public final ImageView text3Img;

  @NonNull
  public final ImageView text4Img;

  @NonNull
  public final ImageView text5Img;

  /**
   * Parameters are positional and many share a type, so swapping two ImageView or View arguments
   * in the call at the end of bind still compiles but binds the wrong views. Keep that call in
   * step with this order.
   */
  private AutoDialogBrightnessPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView brightnessOpen, @NonNull BrightnessPickerView brightnessPicker,
      @NonNull CheckBox checkBox, @NonNull ImageView colorClose,
      @NonNull RelativeLayout colorLayout, @NonNull View colorLine, @NonNull View colorLine2,
      @NonNull View colorLine3, @NonNull LinearLayout colorPresetLayout,
      @NonNull TextView colorTitle, @NonNull ImageView text1Img, @NonNull ImageView text2Img,
      @NonNull ImageView text3Img, @NonNull ImageView text4Img, @NonNull ImageView text5Img) {
    this.rootView = rootView;
    this.brightnessOpen = brightnessOpen;
    this.brightnessPicker = brightnessPicker;
    this.checkBox = checkBox;
    this.colorClose = colorClose;
    this.colorLayout = colorLayout;
    this.colorLine = colorLine;
    this.colorLine2 = colorLine2;
    this.colorLine3 = colorLine3;
    this.colorPresetLayout = colorPresetLayout;
    this.colorTitle = colorTitle;
    this.text1Img = text1Img;
    this.text2Img = text2Img;
    this.text3Img = text3Img;
    this.text4Img = text4Img;
    this.text5Img = text5Img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoDialogBrightnessPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoDialogBrightnessPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only shapes layout parameters. addView
    // below attaches only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.auto_dialog_brightness_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoDialogBrightnessPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so when any check breaks out of this block, id still
    // names the view that was not found. A return from inside the block means all fifteen were
    // present.
    missingId: {
      id = R.id.brightness_open;
      ImageView brightnessOpen = ViewBindings.findChildViewById(rootView, id);
      if (brightnessOpen == null) {
        break missingId;
      }

      id = R.id.brightness_picker;
      // If the view with this id is not a BrightnessPickerView, the assignment throws
      // ClassCastException instead of taking the break.
      BrightnessPickerView brightnessPicker = ViewBindings.findChildViewById(rootView, id);
      if (brightnessPicker == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.color_close;
      ImageView colorClose = ViewBindings.findChildViewById(rootView, id);
      if (colorClose == null) {
        break missingId;
      }

      id = R.id.color_layout;
      RelativeLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.color_line;
      View colorLine = ViewBindings.findChildViewById(rootView, id);
      if (colorLine == null) {
        break missingId;
      }

      id = R.id.color_line_2;
      View colorLine2 = ViewBindings.findChildViewById(rootView, id);
      if (colorLine2 == null) {
        break missingId;
      }

      id = R.id.color_line_3;
      View colorLine3 = ViewBindings.findChildViewById(rootView, id);
      if (colorLine3 == null) {
        break missingId;
      }

      id = R.id.color_preset_layout;
      LinearLayout colorPresetLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorPresetLayout == null) {
        break missingId;
      }

      id = R.id.color_title;
      TextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
        break missingId;
      }

      // text_1_img through text_5_img are checked in numeric order. With several of them missing,
      // and every earlier view found, only the lowest-numbered one is reported.
      id = R.id.text_1_img;
      ImageView text1Img = ViewBindings.findChildViewById(rootView, id);
      if (text1Img == null) {
        break missingId;
      }

      id = R.id.text_2_img;
      ImageView text2Img = ViewBindings.findChildViewById(rootView, id);
      if (text2Img == null) {
        break missingId;
      }

      id = R.id.text_3_img;
      ImageView text3Img = ViewBindings.findChildViewById(rootView, id);
      if (text3Img == null) {
        break missingId;
      }

      id = R.id.text_4_img;
      ImageView text4Img = ViewBindings.findChildViewById(rootView, id);
      if (text4Img == null) {
        break missingId;
      }

      id = R.id.text_5_img;
      ImageView text5Img = ViewBindings.findChildViewById(rootView, id);
      if (text5Img == null) {
        break missingId;
      }

      return new AutoDialogBrightnessPickerBinding((RelativeLayout) rootView, brightnessOpen,
          brightnessPicker, checkBox, colorClose, colorLayout, colorLine, colorLine2, colorLine3,
          colorPresetLayout, colorTitle, text1Img, text2Img, text3Img, text4Img, text5Img);
    }
    // Example: with brightness_open found but brightness_picker absent, id holds
    // R.id.brightness_picker and the message names it in package:id/brightness_picker form.
    // check_box and every later id are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
