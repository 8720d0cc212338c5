/*
 * Gives typed access to the twenty-one required views of the auto_dialog_color_picker layout under
 * a RelativeLayout root. These include a SeekBar, a CheckBox, a ColorPickerView, a ColorTextView,
 * five ImageViews colorPreset1 to colorPreset5 and several plain View fields. inflate builds the
 * tree and hands its root to bind. bind looks each view up by id in a fixed order and leaves at
 * the first one not found with an exception naming it. It passes the full set to the private
 * constructor only when every lookup succeeded, so every field of a returned binding is non-null.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;
import com.garnetec.base_library.auto.modes.light.ColorPickerView;
import com.garnetec.base_library.auto.modes.light.ColorTextView;

public final class AutoDialogColorPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar brightnessSeek;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView colorClose;

  @NonNull
  public final RelativeLayout colorLayout;

  @NonNull
  public final View colorLine;

  @NonNull
  public final View colorLine2;

  @NonNull
  public final View colorLine3;

  @NonNull
  public final ImageView colorOpenBtn;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final ImageView colorPreset1;

  @NonNull
  public final ImageView colorPreset2;

  @NonNull
  public final ImageView colorPreset3;

  @NonNull
  public final ImageView colorPreset4;

  @NonNull
  public final ImageView colorPreset5;

  @NonNull
  public final LinearLayout colorPresetLayout;

  @NonNull
  public final TextView colorTitle;

  @NonNull
  public final ColorTextView colorTxt;

  /**
   * colorView, like colorLine, colorLine2 and colorLine3, is a plain View, so bind accepts any
   * view class under that id.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final ImageView endImg;

  @NonNull
  public final RelativeLayout seekBarLayout;

  @NonNull
  public final ImageView startImg;

  /**
   * Takes twenty-two positional parameters, the root first, with runs of the same type (five
   * ImageView presets, three View lines). The call at the end of bind must pass them in this exact
   * order, since a swap between same-typed arguments still compiles.
   */
  private AutoDialogColorPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar brightnessSeek, @NonNull CheckBox checkBox, @NonNull ImageView colorClose,
      @NonNull RelativeLayout colorLayout, @NonNull View colorLine, @NonNull View colorLine2,
      @NonNull View colorLine3, @NonNull ImageView colorOpenBtn,
      @NonNull ColorPickerView colorPicker, @NonNull ImageView colorPreset1,
      @NonNull ImageView colorPreset2, @NonNull ImageView colorPreset3,
      @NonNull ImageView colorPreset4, @NonNull ImageView colorPreset5,
      @NonNull LinearLayout colorPresetLayout, @NonNull TextView colorTitle,
      @NonNull ColorTextView colorTxt, @NonNull View colorView, @NonNull ImageView endImg,
      @NonNull RelativeLayout seekBarLayout, @NonNull ImageView startImg) {
    // Fields are final and assigned once here, so a binding's references never change, though the
    // views they point to stay mutable.
    this.rootView = rootView;
    this.brightnessSeek = brightnessSeek;
    this.checkBox = checkBox;
    this.colorClose = colorClose;
    this.colorLayout = colorLayout;
    this.colorLine = colorLine;
    this.colorLine2 = colorLine2;
    this.colorLine3 = colorLine3;
    this.colorOpenBtn = colorOpenBtn;
    this.colorPicker = colorPicker;
    this.colorPreset1 = colorPreset1;
    this.colorPreset2 = colorPreset2;
    this.colorPreset3 = colorPreset3;
    this.colorPreset4 = colorPreset4;
    this.colorPreset5 = colorPreset5;
    this.colorPresetLayout = colorPresetLayout;
    this.colorTitle = colorTitle;
    this.colorTxt = colorTxt;
    this.colorView = colorView;
    this.endImg = endImg;
    this.seekBarLayout = seekBarLayout;
    this.startImg = startImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout parameters. Attachment
    // happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.auto_dialog_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoDialogColorPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All lookups share this labeled block: each sets id first, and a break jumps past the return
    // to the throw with id still naming the failed lookup. The local String declared after the
    // block reuses the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    missingId: {
      id = R.id.brightness_seek;
      SeekBar brightnessSeek = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeek == null) {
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

      id = R.id.color_open_btn;
      ImageView colorOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorOpenBtn == null) {
        break missingId;
      }

      id = R.id.color_picker;
      // A view found under this id that is not a ColorPickerView raises ClassCastException on
      // assignment; that exception is not caught and bypasses the missing-view message.
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // The five preset lookups run in numeric order. If several are missing and all earlier views
      // were found, the lowest missing number is the one reported.
      id = R.id.color_preset_1;
      ImageView colorPreset1 = ViewBindings.findChildViewById(rootView, id);
      if (colorPreset1 == null) {
        break missingId;
      }

      id = R.id.color_preset_2;
      ImageView colorPreset2 = ViewBindings.findChildViewById(rootView, id);
      if (colorPreset2 == null) {
        break missingId;
      }

      id = R.id.color_preset_3;
      ImageView colorPreset3 = ViewBindings.findChildViewById(rootView, id);
      if (colorPreset3 == null) {
        break missingId;
      }

      id = R.id.color_preset_4;
      ImageView colorPreset4 = ViewBindings.findChildViewById(rootView, id);
      if (colorPreset4 == null) {
        break missingId;
      }

      id = R.id.color_preset_5;
      ImageView colorPreset5 = ViewBindings.findChildViewById(rootView, id);
      if (colorPreset5 == null) {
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

      id = R.id.color_txt;
      // The same rule holds for ColorTextView: a wrong class means ClassCastException, and absence
      // means the break.
      ColorTextView colorTxt = ViewBindings.findChildViewById(rootView, id);
      if (colorTxt == null) {
        break missingId;
      }

      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.end_img;
      ImageView endImg = ViewBindings.findChildViewById(rootView, id);
      if (endImg == null) {
        break missingId;
      }

      id = R.id.seek_bar_layout;
      RelativeLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.start_img;
      ImageView startImg = ViewBindings.findChildViewById(rootView, id);
      if (startImg == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all twenty-one children were found, so a
      // root of another type fails here with ClassCastException, not with the missing-view
      // message.
      return new AutoDialogColorPickerBinding((RelativeLayout) rootView, brightnessSeek, checkBox,
          colorClose, colorLayout, colorLine, colorLine2, colorLine3, colorOpenBtn, colorPicker,
          colorPreset1, colorPreset2, colorPreset3, colorPreset4, colorPreset5, colorPresetLayout,
          colorTitle, colorTxt, colorView, endImg, seekBarLayout, startImg);
    }
    // Example: if brightness_seek and check_box are found but color_close is absent, id equals
    // R.id.color_close. getResourceName gives its full name in package:id/color_close form, and
    // the exception message is that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
