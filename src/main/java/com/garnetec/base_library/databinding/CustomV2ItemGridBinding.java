/*
 * Binds the custom_v2_item_grid layout. Its LinearLayout root holds a RelativeLayout background, a
 * mode image, a mode text and a setting image, each found by id. Both inflate overloads delegate
 * to bind. Bind checks the four ids in a fixed order and either returns a binding holding all of
 * them or throws a NullPointerException naming the first missing resource. Because the fields are
 * final, a new binding is needed for each inflated item tree.
 */
package com.garnetec.base_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnetec.base_library.R;

public final class CustomV2ItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the RelativeLayout with id mode_bg; the mode image and text are bound as separate
   * fields rather than read through it.
   */
  @NonNull
  public final RelativeLayout modeBg;

  @NonNull
  public final ImageView modeImg;

  @NonNull
  public final TextView modeTxt;

  @NonNull
  public final ImageView settingImg;

  /**
   * This constructor is reachable only through bind, after all four lookups have succeeded.
   */
  private CustomV2ItemGridBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout modeBg, @NonNull ImageView modeImg, @NonNull TextView modeTxt,
      @NonNull ImageView settingImg) {
    this.rootView = rootView;
    this.modeBg = modeBg;
    this.modeImg = modeImg;
    this.modeTxt = modeTxt;
    this.settingImg = settingImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomV2ItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the item root keeps no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomV2ItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the item's XML layout params be resolved without attaching; addView
    // below attaches only on request. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_v2_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomV2ItemGridBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.mode_bg;
      RelativeLayout modeBg = ViewBindings.findChildViewById(rootView, id);
      if (modeBg == null) {
        break missingId;
      }

      id = R.id.mode_img;
      ImageView modeImg = ViewBindings.findChildViewById(rootView, id);
      if (modeImg == null) {
        break missingId;
      }

      id = R.id.mode_txt;
      TextView modeTxt = ViewBindings.findChildViewById(rootView, id);
      if (modeTxt == null) {
        break missingId;
      }

      id = R.id.setting_img;
      ImageView settingImg = ViewBindings.findChildViewById(rootView, id);
      if (settingImg == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new CustomV2ItemGridBinding((LinearLayout) rootView, modeBg, modeImg, modeTxt,
          settingImg);
    }
    // Example: if mode_img is missing, mode_bg was found first, id is R.id.mode_img here, and
    // mode_txt and setting_img are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
