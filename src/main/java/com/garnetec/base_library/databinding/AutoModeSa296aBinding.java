/*
 * Gives typed access to the auto_mode_sa296a layout: a LinearLayout root plus a brightness
 * SeekBar, three TextViews light_mode_1 to light_mode_3, and a projector battery image and text.
 * Either inflate overload feeds the new root to bind, which checks the six ids in order and builds
 * the binding only when all are present, otherwise throwing with the first missing id's name.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class AutoModeSa296aBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar brightnessSeek;

  /**
   * lightMode1 to lightMode3 are TextViews held as separate fields; the binding stores no state
   * beyond these view references.
   */
  @NonNull
  public final TextView lightMode1;

  @NonNull
  public final TextView lightMode2;

  @NonNull
  public final TextView lightMode3;

  /**
   * projectorBatteryImg and projectorBatteryTxt are independent lookups; bind checks only that
   * both exist, not how they are arranged.
   */
  @NonNull
  public final ImageView projectorBatteryImg;

  @NonNull
  public final TextView projectorBatteryTxt;

  private AutoModeSa296aBinding(@NonNull LinearLayout rootView, @NonNull SeekBar brightnessSeek,
      @NonNull TextView lightMode1, @NonNull TextView lightMode2, @NonNull TextView lightMode3,
      @NonNull ImageView projectorBatteryImg, @NonNull TextView projectorBatteryTxt) {
    this.rootView = rootView;
    this.brightnessSeek = brightnessSeek;
    this.lightMode1 = lightMode1;
    this.lightMode2 = lightMode2;
    this.lightMode3 = lightMode3;
    this.projectorBatteryImg = projectorBatteryImg;
    this.projectorBatteryTxt = projectorBatteryTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoModeSa296aBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate only for layout params and adds the root separately, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static AutoModeSa296aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_mode_sa296a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView only, so a root that is not a ViewGroup makes the first lookup,
   * brightness_seek, fail.
   */
  @NonNull
  public static AutoModeSa296aBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.brightness_seek;
      SeekBar brightnessSeek = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeek == null) {
        break missingId;
      }

      id = R.id.light_mode_1;
      TextView lightMode1 = ViewBindings.findChildViewById(rootView, id);
      if (lightMode1 == null) {
        break missingId;
      }

      id = R.id.light_mode_2;
      TextView lightMode2 = ViewBindings.findChildViewById(rootView, id);
      if (lightMode2 == null) {
        break missingId;
      }

      id = R.id.light_mode_3;
      TextView lightMode3 = ViewBindings.findChildViewById(rootView, id);
      if (lightMode3 == null) {
        break missingId;
      }

      id = R.id.projector_battery_img;
      ImageView projectorBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (projectorBatteryImg == null) {
        break missingId;
      }

      id = R.id.projector_battery_txt;
      TextView projectorBatteryTxt = ViewBindings.findChildViewById(rootView, id);
      if (projectorBatteryTxt == null) {
        break missingId;
      }

      return new AutoModeSa296aBinding((LinearLayout) rootView, brightnessSeek, lightMode1,
          lightMode2, lightMode3, projectorBatteryImg, projectorBatteryTxt);
    }
    // If brightness_seek and all three light modes resolve but projector_battery_img does not, id
    // holds that id and the message names it; projector_battery_txt is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
