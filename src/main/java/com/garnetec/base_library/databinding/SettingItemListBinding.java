/*
 * Binds the setting_item_list layout, a RelativeLayout root with eight required children, to typed
 * public fields. inflate creates the view tree and hands it to bind. bind finds each child by id
 * in field order and either builds the holder or throws, naming the first id it could not find.
 * Every field is final and set once in the private constructor, so a holder always refers to the
 * tree it was bound from.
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

public final class SettingItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final ImageView newImg;

  /**
   * A LinearLayout within the item. ota_new_img and ota_ver_txt are looked up from the root like
   * every other child, not from this layout.
   */
  @NonNull
  public final LinearLayout otaLayout;

  @NonNull
  public final ImageView otaNewImg;

  @NonNull
  public final TextView otaVerTxt;

  @NonNull
  public final TextView versionTxt;

  private SettingItemListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImg,
      @NonNull ImageView iconImg, @NonNull TextView nameTxt, @NonNull ImageView newImg,
      @NonNull LinearLayout otaLayout, @NonNull ImageView otaNewImg, @NonNull TextView otaVerTxt,
      @NonNull TextView versionTxt) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.iconImg = iconImg;
    this.nameTxt = nameTxt;
    this.newImg = newImg;
    this.otaLayout = otaLayout;
    this.otaNewImg = otaNewImg;
    this.otaVerTxt = otaVerTxt;
    this.versionTxt = versionTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent. addView below attaches it only when attachToParent is true, and the parent must then
    // not be null.
    View root = inflater.inflate(R.layout.setting_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set, so only the first missing child is
    // reported. For a layout lacking new_img and version_txt, the message names new_img.
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.new_img;
      ImageView newImg = ViewBindings.findChildViewById(rootView, id);
      if (newImg == null) {
        break missingId;
      }

      id = R.id.ota_layout;
      LinearLayout otaLayout = ViewBindings.findChildViewById(rootView, id);
      if (otaLayout == null) {
        break missingId;
      }

      id = R.id.ota_new_img;
      ImageView otaNewImg = ViewBindings.findChildViewById(rootView, id);
      if (otaNewImg == null) {
        break missingId;
      }

      id = R.id.ota_ver_txt;
      TextView otaVerTxt = ViewBindings.findChildViewById(rootView, id);
      if (otaVerTxt == null) {
        break missingId;
      }

      id = R.id.version_txt;
      TextView versionTxt = ViewBindings.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // all eight lookups have passed.
      return new SettingItemListBinding((RelativeLayout) rootView, arrowImg, iconImg, nameTxt,
          newImg, otaLayout, otaNewImg, otaVerTxt, versionTxt);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
