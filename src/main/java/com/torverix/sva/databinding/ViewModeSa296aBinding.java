/*
 * Binds the view_mode_sa296a layout to typed fields: a brightness seek bar, three light-mode text
 * views, and a projector battery image and text. inflate builds the tree from that layout and
 * hands it to bind. bind finds each child by id and stops at the first one missing, so a returned
 * binding always has all six views set along with the LinearLayout root.
 */
package com.torverix.sva.databinding;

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

import com.torverix.sva.R;

/**
 * Holds only view references fixed at construction; nothing here reads or changes what the views
 * display.
 */
public final class ViewModeSa296aBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar brightnessSeek;

  @NonNull
  public final TextView lightMode1;

  @NonNull
  public final TextView lightMode2;

  @NonNull
  public final TextView lightMode3;

  @NonNull
  public final ImageView projectorBatteryImg;

  @NonNull
  public final TextView projectorBatteryTxt;

  private ViewModeSa296aBinding(@NonNull LinearLayout rootView, @NonNull SeekBar brightnessSeek,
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
  public static ViewModeSa296aBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModeSa296aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it separately when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_mode_sa296a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModeSa296aBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // brightness_seek is checked first, so when several ids are absent the message names the
      // earliest in this order, for example brightness_seek before light_mode_2.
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

      // The cast to LinearLayout happens only after all six lookups succeed, and it fails with
      // ClassCastException for any other root type.
      return new ViewModeSa296aBinding((LinearLayout) rootView, brightnessSeek, lightMode1,
          lightMode2, lightMode3, projectorBatteryImg, projectorBatteryTxt);
    }
    // Every failed lookup ends here with the resource name of the id that was being tried when the
    // break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
